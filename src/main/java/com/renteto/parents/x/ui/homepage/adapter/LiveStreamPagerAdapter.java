/*
 * Drives a two-page indicator pager of live-stream lists. getViewForTab labels the two tabs and
 * keeps their TextViews, and getFragmentForPage builds the online or finished fragment, tagging
 * each with a WORKTYPE argument. getCount fixes the page count at two. Any other position would
 * get an unlabelled tab and a null fragment.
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
import com.renteto.parents.x.ui.homepage.fragment.FinishLiveStreamFragment;
import com.renteto.parents.x.ui.homepage.fragment.OnLineLiveStreamFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class LiveStreamPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    TextView onLineLS;
    TextView finishLS;
    private Bundle bundle;

    public LiveStreamPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused; the cast relies on indicator_tab having a TextView as its
        // root. The 20-pixel side padding does not scale with screen density.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                onLineLS = textView;
                textView.setText("在线直播");
                break;
            case 1:
                finishLS = textView;
                textView.setText("结束直播");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Each call builds a new fragment and a new Bundle: page 0 gets WORKTYPE "1" and page 1
        // gets "2". The bundle field holds only the latest one.
        switch (position) {
            case 0:
                OnLineLiveStreamFragment onLineLiveStreamFragment = new OnLineLiveStreamFragment();
                bundle = new Bundle();
                bundle.putString("WORKTYPE","1");
                onLineLiveStreamFragment.setArguments(bundle);
             return onLineLiveStreamFragment;

            case 1:
                FinishLiveStreamFragment finishLiveStreamFragment = new FinishLiveStreamFragment();
                bundle = new Bundle();
                bundle.putString("WORKTYPE","2");
                finishLiveStreamFragment.setArguments(bundle);
                return finishLiveStreamFragment;

        }
        return null;

    }

    @Override
    public int getCount() {
        return 2;
    }
}
