/*
 * Supplies the pages of a teacher detail screen to a ViewPager through FragmentPagerAdapter. The
 * constructor creates the page fragments once: introduction and courses, plus comments when
 * hasComment is true. getItem gives the requested fragment a bundle with the campus and teacher
 * ids before returning it, and getCount reports how many pages were created.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCommentPageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCoursePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles are looked up by page position, so teacher_pages_title must list them in the same
     * order as fragmentList.
     */
    final String[] TITLES;
    private String campusId;
    private String teacherId;

    public TeacherDetailAdapter(FragmentManager fm, Resources resources, String teacherId, String campusId,boolean hasComment) {
        super(fm);
        TITLES = resources.getStringArray(R.array.teacher_pages_title);
        fragmentList.add(new TeacherIntroduceFragment());
        fragmentList.add(new TeacherCoursePageFragment());
        if (hasComment){
            fragmentList.add(new TeacherCommentPageFragment());
        }
        this.campusId = campusId;
        this.teacherId = teacherId;
    }

    @Override
    public Fragment getItem(int position) {
        try{
            // If the index falls outside fragmentList, the exception is caught and a new
            // CampusHomePageFragment is returned instead.
            Fragment fragment = fragmentList.get(position);
            // A fresh Bundle is built each time, so each page reads its ids from the arguments
            // under the keys CAMPUS_ID and TEACHER_ID.
            Bundle bundle = new Bundle();
            bundle.putString("CAMPUS_ID",campusId);
            bundle.putString("TEACHER_ID",teacherId);
            fragment.setArguments(bundle);
            return fragment;
        }catch (Exception e){
            return  new CampusHomePageFragment();
        }

    }


    @Override
    public int getCount() {
        // This is 2 without comments and 3 with them; the ViewPager never asks for a position
        // outside this count.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
