/*
 * Supplies a two-page tab strip for the indicator view pager. Each tab is a TextView inflated from
 * indicator_tab and labelled by its position, and each page is a new AuditionsFragment. Only the
 * second page gets an AUDITIONS_STATUS argument of "1". The first page receives an empty Bundle,
 * so its fragment sees no status key.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.AuditionsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class AuditionsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
{
    public AuditionsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused when one is passed in. The cast below assumes the root of
        // indicator_tab is a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        // Positions other than 0 and 1 would keep whatever text the recycled view had. getCount
        // returning 2 keeps them from being requested.
        switch (position) {
            case 0:
                textView.setText("全部");
                break;
            case 1:
                textView.setText("待试听");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {

        Bundle msg = new Bundle();
        switch (position) {
            case 1:
                msg.putString("AUDITIONS_STATUS", "1");
                break;
        }
        AuditionsFragment auditionsFragment = new AuditionsFragment();
        auditionsFragment.setArguments(msg);
        return auditionsFragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the two labels in getViewForTab and the page arguments in
        // getFragmentForPage.
        return 2;
    }
}
