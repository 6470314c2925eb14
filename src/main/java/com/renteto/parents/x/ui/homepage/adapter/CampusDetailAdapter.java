/*
 * Supplies the three pages of a campus screen to a view pager: home, courses and teachers, in that
 * order. Each page is created by reflection when the pager asks for it, and it receives the campus
 * id as a "CAMPUS_ID" argument. Tab titles come from a string array resource and are looked up by
 * the same position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.CampusCoursePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.CampusTeacherPageFragment;

public class CampusDetailAdapter extends FragmentPagerAdapter {
    /**
     * Positions 0, 1 and 2 map to these classes in order. getCount returns this array's length,
     * and getPageTitle reads TITLES at the same position, so the resource array needs at least
     * three entries.
     */
    final Class<? extends Fragment>[] fragments = (Class<? extends Fragment>[]) new Class[]{
            CampusHomePageFragment.class,
            CampusCoursePageFragment.class,
            CampusTeacherPageFragment.class
    };
    final String[] TITLES;

    private String campusId;

    public CampusDetailAdapter(FragmentManager fm, Resources res, String campusId) {
        super(fm);
        this.campusId = campusId;
        TITLES = res.getStringArray(R.array.campus_pages_title);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment = fragments[position].newInstance();
            // When the campus id is null, the fragment gets no arguments bundle at all, not an
            // empty one.
            if (campusId != null) {
                Bundle bundle = new Bundle();
                bundle.putString("CAMPUS_ID", campusId);
                fragment.setArguments(bundle);
            }
            return fragment;
        } catch (Exception e) {
            // fall back to the home page below
        }
        // Reached only when newInstance throws, for example when a class lacks a public
        // no-argument constructor. The home page returned here carries no campus id.
        return new CampusHomePageFragment();
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }


}
