/*
 * Builds one tab per student plus a leading tab that covers all children, and each page is a
 * ChildCoursesFragment. Page 0 gets a null student id, and page n gets the id of students[n-1].
 * The same courseStatus, which may be null, is passed to every page.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.ChildCoursesFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class ChildrenCoursesAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<StudentsResponse.Student> students;
    private String courseStatus;

    public ChildrenCoursesAdapter(FragmentManager fragmentManager, List<StudentsResponse.Student> students,@Nullable String courseStatus) {
        super(fragmentManager);
        this.students = students;
        this.courseStatus = courseStatus;
    }

    @Override
    public int getCount() {
        // Adds one page for the combined tab, so three students give 4 pages. A null list gives no
        // pages at all, not even the combined one.
        return students == null ? 0 : students.size() + 1;
    }


    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        // Tab positions are shifted by one against the list: tab 2 shows students.get(1).name.
        textView.setText(position == 0 ? "全部孩子" : students.get(position-1).name);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // The same index shift applies here, and page 0 passes null instead of a student id.
        return ChildCoursesFragment.newInstance(position==0?null:students.get(position-1).id,courseStatus);
    }
}
