/*
 * Drives a three-tab indicator pager for course collections. The tabs are class courses,
 * one-to-one courses and a teacher comments page. Each tab's TextView is kept in a field when its
 * tab view is built, so refresh can later add an item count to that tab's label.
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
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchFragment;
import com.renteto.parents.x.ui.homepage.fragment.OtoSearchFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class CourseCollectionAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Bundle bundle;
    TextView course;
    TextView otoCourse;
    TextView rollingCourse;

    public CourseCollectionAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses the indicator's recycled view when there is one. The root of indicator_tab is
        // cast straight to a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        // Each tab view is stored in a field here, so refresh can only change tabs that have
        // already been built. Calling this again resets the label without any count.
        switch (position) {
            case 0:
                this.course = textView;
                textView.setText("班课课程");
                break;
            case 1:
                this.otoCourse = textView;
                textView.setText("VIP个性化辅导");
                break;
            case 2:
                this.rollingCourse = textView;
                textView.setText("随到随学");
                break;
        }

        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        switch (position) {
            case 0:
                return CourseSearchFragment.newInstance(new SearchFilter.Builder().buildToCourse());
            case 1:
                return OtoSearchFragment.newInstance(new SearchFilter.Builder().buildToOneToOne());
            case 2:
                return new TeacherCommentsFragment();
        }
        // Only reached for positions outside 0 to 2, and getCount keeps the pager within that
        // range.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * @param type  tab index,0-->班课课程,1-->VIP个性化辅导,2-->随到随学
     * @param count 数量
     */
    public void refresh(int type, int count) {
        // For example, refresh(1, 12) sets the second tab to "VIP个性化辅导(12)". An unknown type, or a
        // tab that has not been built yet, changes nothing.
        switch (type) {
            case 0:
                if (course != null) course.setText("班课课程(" + count + ")");
                break;
            case 1:
                if (otoCourse != null) otoCourse.setText("VIP个性化辅导(" + count + ")");
                break;
            case 2:
                if (rollingCourse != null) rollingCourse.setText("随到随学(" + count + ")");
                break;
        }
    }
}
