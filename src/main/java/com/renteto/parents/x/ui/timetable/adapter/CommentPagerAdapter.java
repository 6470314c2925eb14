/*
 * Supplies four comment tabs and their pages to an indicator view pager: all, kink, average and
 * violent. Each tab is a styled TextView showing the type's name over its own background selector.
 * Each page is a new CommentFragment whose arguments carry the campus and goods ids and, for every
 * tab but the first, a degree code from CommentType. Positions 0 to 3 must mean the same type in
 * getViewForTab and getFragmentForPage, and getCount must return that count.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;
import com.renteto.parents.x.ui.timetable.source.CommentType;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class CommentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private   String campusId;
    private   String goodsId;

    public CommentPagerAdapter(FragmentManager fragmentManager, String campusId, String goodsId) {
        super(fragmentManager);
        this.campusId=campusId;
        this.goodsId=goodsId;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Recycled tab views are reused as they are, and the cast below needs the root of
        // indicator_tab to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;

        // The margins and padding are raw pixel values, not dp, so their size on screen changes
        // with screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = 30;
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.bottomMargin = 30;
        textView.setPadding(5,0,5,0);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(params);
        // A position outside 0 to 3 keeps this empty title, and a recycled view keeps whatever
        // background it already had.
        String title = "";
        switch (position) {
            case 0:
                title = CommentType.all.getName();
                textView.setBackgroundResource(R.drawable.all_comment_tab_bkg_selector);
                break;
            case 1:
                title = CommentType.kink.getName();
                textView.setBackgroundResource(R.drawable.kind_comment_tab_bkg_selector);
                break;
            case 2:
                title = CommentType.average.getName();
                textView.setBackgroundResource(R.drawable.average_comment_tab_bkg_selector);
                break;
            case 3:
                title = CommentType.violent.getName();
                textView.setBackgroundResource(R.drawable.violent_comment_tab_bkg_selector);
                break;
            default:
                break;
        }
        textView.setText(title);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CAMPUS_ID",campusId);
        bundle.putString("GOODS_ID",goodsId);
        switch (position) {
            // The all tab puts no degree into the bundle, so its fragment gets only the campus and
            // goods ids.
            case 0:
                break;
            case 1:
                bundle.putString("degree", CommentType.kink.getCode());
                break;
            case 2:
                bundle.putString("degree", CommentType.average.getCode());
                break;
            case 3:
                bundle.putString("degree", CommentType.violent.getCode());
                break;
            default:
                break;
        }
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    public int getCount() {
        // This must match the four positions handled by both methods above. A larger count would
        // produce tabs with no title and pages with no degree.
        return 4;
    }
}
