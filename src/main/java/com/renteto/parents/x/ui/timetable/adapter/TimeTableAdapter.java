/*
 * Feeds a tabbed pager with one timetable page per student id, plus an "all" page that is always
 * first. The constructor and reset take an id-to-name map for tab labels and an id-to-timetable
 * map for page data, and buildIds turns the first map's keys into the ordered id list that
 * getCount, getViewForTab and getFragmentForPage index. Pages are ChildTimeTableFragment instances
 * cached per id through weak references, so getChild can return a live page without keeping it
 * alive. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all
 * pages.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.TimeTableResponse.ResultBean.TimeTableCourse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.fragment.ChildTimeTableFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TimeTableAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Page cache keyed by student id; weak references don't stop a fragment from being collected,
     * and cleared entries are rebuilt on demand.
     */
    private Map<String, WeakReference<ChildTimeTableFragment>> fragmentHolder = new HashMap<>();
    private Map<String, String> idToname;
    private Map<String, Map<String, ArrayList<TimeTableCourse>>> timeTables;
    private ArrayList<String> studentIds;

    public TimeTableAdapter(FragmentManager fragmentManager, Map<String, String> idToname, Map<String, Map<String, ArrayList<TimeTableCourse>>> timeTables) {
        super(fragmentManager);
        this.idToname = idToname;
        this.timeTables = timeTables;
        buildIds();
    }

    /**
     * Ids follow the map's key iteration order, then "all" is moved to index 0, or inserted there
     * even if idToname lacks it. With a null map the list is emptied, or stays null on the first
     * build, and getCount gives 0.
     */
    private void buildIds() {
        if (idToname != null) {
            Set<String> keys = idToname.keySet();
            Iterator<String> it = keys.iterator();
            studentIds = new ArrayList<>();
            while (it.hasNext()) {
                studentIds.add(it.next());
            }
            // the "all" tab always comes first
            studentIds.remove("all");
            studentIds.add(0, "all");
        } else {
            if (studentIds != null) {
                studentIds.clear();
            }
        }
    }

    /**
     * Drops cached fragments before swapping the data, so getFragmentForPage builds new pages from
     * the new timetables.
     */
    public void reset(Map<String, String> idToname, Map<String, Map<String, ArrayList<TimeTableCourse>>> timeTables) {
        if (studentIds != null) {
            studentIds.clear();
        }
        fragmentHolder.clear();
        this.idToname = idToname;
        this.timeTables = timeTables;
        buildIds();
        notifyDataSetChanged();
    }

    /**
     * Empties the maps themselves, which are the caller's own objects because the constructor and
     * reset store them without copying.
     */
    public void clear() {
        if (idToname != null) {
            idToname.clear();
        }

        if (timeTables != null) {
            timeTables.clear();
        }
        if (studentIds != null) {
            studentIds.clear();
        }
        fragmentHolder.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return studentIds == null ? 0 : studentIds.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        // Each tab is a third of Utils.getWidth wide, for example 360 when the width is 1080, so
        // three tabs span the width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.getWidth(container.getContext()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setText(idToname.get(studentIds.get(position)));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        String childId = studentIds.get(position);
        // A cached entry whose fragment has been collected is removed, and a new page is built
        // below.
        if (fragmentHolder.containsKey(childId)) {
            if (fragmentHolder.get(childId).get() != null) {
                return fragmentHolder.get(childId).get();
            } else {
                fragmentHolder.remove(childId);
            }
        }
        Bundle bundle = new Bundle();
        // Bundle.putSerializable needs a Serializable value, so this id's timetable map is wrapped
        // in SerializableMap under the CHILD_TIME_TABLE key.
        bundle.putSerializable("CHILD_TIME_TABLE", new SerializableMap(timeTables.get(childId)));
        ChildTimeTableFragment fragment = new ChildTimeTableFragment();
        fragment.setArguments(bundle);
        fragmentHolder.put(childId, new WeakReference<ChildTimeTableFragment>(fragment));
        return fragment;
    }

    public String getChildIdFromPosition(int position) {
        return studentIds.get(position);
    }

    /**
     * Returns the live page for the position, or null if it was never built or has been collected.
     */
    public ChildTimeTableFragment getChild(int position) {
        String childId = studentIds.get(position);
        WeakReference<ChildTimeTableFragment> reference = fragmentHolder.get(childId);
        if (reference != null && reference.get() != null) {
            return reference.get();
        } else {
            return null;
        }
    }


    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Wraps a timetable map so it can go into a Bundle; getMap returns the same map instance it
     * was given.
     */
    public static class SerializableMap implements Serializable {

        Map<String, ArrayList<TimeTableCourse>> map;

        public SerializableMap(Map<String, ArrayList<TimeTableCourse>> map) {
            this.map = map;
        }

        public Map<String, ArrayList<TimeTableCourse>> getMap() {
            return map;
        }
    }
}
