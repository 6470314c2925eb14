/*
 * Pager adapter whose pages are fragment classes from AppInitialize.initMainAdapter, each built
 * reflectively on demand; the last page also gets the navigation bar height. Item ids equal
 * positions, and makeTag rebuilds the tag FragmentPagerAdapter gives its fragments, so
 * dispatchEvent can find the page at position 2 and forward touch events to it.
 */
package com.renteto.parents.x.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.fragment.HomePageNewFragment;
import com.renteto.parents.x.ui.timetable.widget.callback.OnTouchEventListener;

import java.lang.reflect.Method;

public class MainAdapter extends FragmentPagerAdapter {
    /**
     * Shared by every instance and set once at class load; getCount, getItem and the last-page
     * check all read it.
     */
    private static Class<? extends Fragment>[] fragmentsClass = AppInitialize.initMainAdapter();
    /**
     * Looked up on the first makeTag call and then cached for every instance.
     */
    private static Method makeFragmentName;
    private int navBarHeight = 0;

    public FragmentManager fm;

    public static int HOME_PAGE;
    public static int CATEGORY;
    public static int TIME_TABLE;
    public static int MESSAGE;
    public static int MINE;
    public static int MALL;
    public static int  SERVICE;


    public MainAdapter(FragmentManager fragmentManager, int navBarHeight) {
        super(fragmentManager);
        this.fm = fragmentManager;
        this.navBarHeight = navBarHeight;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Each class needs an accessible no-argument constructor; any failure, including an
            // out-of-range position, yields a HomePageNewFragment instead.
            Fragment fragment = fragmentsClass[position].newInstance();
            // Only the final page gets navBarHeight; with five classes that is position 4.
            if (position == fragmentsClass.length - 1) {
                Bundle data = new Bundle();
                data.putInt("navBarHeight", navBarHeight);
                fragment.setArguments(data);
            }
            return fragment;
        } catch (Exception e) {
            return new HomePageNewFragment();
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return fragmentsClass.length;
    }

    // Uses FragmentPagerAdapter's private tag builder, falling back to its known format
    public String makeTag(int viewId, long id) {
        try {
            if (makeFragmentName == null) {
                // getSuperclass is FragmentPagerAdapter only while the runtime class is
                // MainAdapter itself; from a subclass the lookup fails and the fallback tag is
                // used.
                makeFragmentName = getClass().getSuperclass().getDeclaredMethod("makeFragmentName", int.class, long.class);
                makeFragmentName.setAccessible(true);
            }
            // The null receiver works because the reflected method is static.
            return (String) makeFragmentName.invoke(null, viewId, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, container id 100 and item id 2 give "android:switcher:100:2".
        return "android:switcher:" + viewId + ":" + id;
    }

    public void dispatchEvent(ViewGroup container, MotionEvent event) {
        // Always looks for the page at position 2 and forwards the event only if that fragment
        // exists and implements OnTouchEventListener.
        Fragment currentFragment = fm.findFragmentByTag(makeTag(container.getId(), getItemId(2)));
        if (currentFragment instanceof OnTouchEventListener) {
            ((OnTouchEventListener) currentFragment).onTouchEvent(event);
        }
    }


    @Override
    public long getItemId(int position) {
        // With id equal to position, makeTag(viewId, position) matches the tag the base class
        // gives each page.
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged, ViewPager treats every page as removed, so each one is
        // destroyed and instantiated again.
        return POSITION_NONE;
    }
}
