/*
 * Supplies the four homework tabs of an indicator view pager, each tab a text label and each page
 * a ChildWorkFragment. getFragmentForPage tells each fragment its list through a "WORKTYPE"
 * argument equal to the position plus one, which is the type string ChildWorkAdapter branches on.
 * getViewForTab keeps each tab's TextView in a field so that refresh can later rewrite that label
 * with a count.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.fragment.ChildWorkFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class ChildWorkPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


    private Bundle bundle;

    public ChildWorkPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    /**
     * These stay null until getViewForTab has built the matching tab, which is why refresh checks
     * each one before use.
     */
    TextView newWork,commentWork,commitWork,unDoWork;


    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled convertView is reused as is, and the layout's root must be a TextView for the
        // cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        // Padding is in pixels: 20 on the left and 20 on the right.
        textView.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                newWork = textView;
                textView.setText("新作业");
                break;
            case 1:
                commitWork = textView;
                textView.setText("已提交");
                break;
            case 2:
                commentWork = textView;
                textView.setText("已批改");
                break;
            case 3:
                unDoWork = textView;
                textView.setText("未完成");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        switch (position) {
            case 0: {
                ChildWorkFragment childWorkFragment = new ChildWorkFragment();
                bundle =new Bundle();
                // Position 0 maps to "1", 1 to "2", 2 to "3" and 3 to "4", so page 2 gets the
                // comment layout in ChildWorkAdapter.
                bundle.putString("WORKTYPE","1");
                childWorkFragment.setArguments(bundle);
                return childWorkFragment;
            }
            case 1: {
                ChildWorkFragment childWorkFragment = new ChildWorkFragment();
                bundle =new Bundle();
                bundle.putString("WORKTYPE","2");
                childWorkFragment.setArguments(bundle);
                return childWorkFragment;
            }
            case 2: {
                ChildWorkFragment childWorkFragment = new ChildWorkFragment();
                bundle =new Bundle();
                bundle.putString("WORKTYPE","3");
                childWorkFragment.setArguments(bundle);
                return childWorkFragment;
            }
            case 3: {
                ChildWorkFragment childWorkFragment = new ChildWorkFragment();
                bundle =new Bundle();
                bundle.putString("WORKTYPE","4");
                childWorkFragment.setArguments(bundle);
                return childWorkFragment;
            }

        }
        // Reached only for positions outside 0 to 3, which getCount keeps the pager from asking
        // for.
        return null;
    }

    /**
     * Rewrites one tab's label with a count in parentheses; for example, refresh(1, 3) sets the
     * second tab to "已提交(3)". Positions outside 0 to 3, and tabs not yet built, are left
     * unchanged.
     */
    public void refresh(int position, int count) {
        switch (position) {
            case 1:
                if (null != commitWork) {
                    commitWork.setText("已提交(" + count + ")");
                }
                break;
            case 2:
                if (null != commentWork) {
                    commentWork.setText("已点评(" + count + ")");
                }
                break;
            case 0:
                if (null != newWork) {
                    newWork.setText("新作业(" + count + ")");
                }
                break;
            case 3:
                if (null != unDoWork) {
                    unDoWork.setText("未完成(" + count + ")");
                }
                break;
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getViewForTab and getFragmentForPage.
        return 4;
    }


}
