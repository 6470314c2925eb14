/*
 * Drives a two-page indicator pager. getViewForTab labels the two tabs and keeps each tab's
 * TextView, getFragmentForPage builds the courses or comments fragment, and refresh later appends
 * a count to a tab label. refresh has an effect only after getViewForTab has run for that
 * position, because until then the stored view is null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.ChildCoursesFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class LessonAndCommentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    TextView newWork;
    TextView commitWork;
    private Bundle bundle;

    public LessonAndCommentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused; the cast below relies on indicator_tab having a TextView
        // as its root.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        // setPadding takes pixels, so the 20 left and right padding does not scale with screen
        // density. Calling getViewForTab again resets the plain label, without the count.
        textView.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                newWork = textView;
                textView.setText("我的课程");
                break;
            case 1:
                commitWork = textView;
                textView.setText("收到评价");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        switch (position) {
            case 0:
                return ChildCoursesFragment.newInstance(null, null);
            case 1:
                return new TeacherCommentsFragment();

        }
        return null;

    }

    /**
     * Type 0 updates the courses tab and type 1 the comments tab; for example, refresh(1, 3) sets
     * "收到评价(3)". Any other type does nothing.
     */
    public void refresh(int type, int count) {
        switch (type) {
            case 0:
                if (newWork != null) {
                    newWork.setText("我的课程(" + count + ")");
                }
                break;
            case 1:
                if (commitWork != null) {
                    commitWork.setText("收到评价(" + count + ")");
                }
                break;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
