/*
 * Provides two pages, one for comments the parent gave and one for comments received, each with a
 * text tab. getViewForTab keeps the two tab TextViews in fields so that refresh can later append a
 * count to a tab's label. refresh has an effect only after the tab strip has created the matching
 * tab.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.ParentCommentsFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class EvaluationsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
{
    /**
     * Set in getViewForTab and null until then, which refresh checks before writing.
     */
    TextView parentComment,teacherComment;
    public EvaluationsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        // Each call stores the latest view for its position and resets its label to the text
        // without a count. A recreated tab therefore shows no count until refresh runs again.
        switch (position) {
            case 0:
                parentComment = textView;
                textView.setText("给出的评价");
                break;
            case 1:
                teacherComment = textView;
                textView.setText("收到的评价");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        switch (position) {
            case 0:
                return new ParentCommentsFragment();
            case 1:
                return new TeacherCommentsFragment();
            default:
                // Not reached while getCount returns 2.
                return null;
        }
    }

    /**
     * currentItem chooses the tab: refresh(1, 5) sets the second tab to "收到的评价(5)". Any other
     * index, or a tab not yet created, leaves the labels unchanged.
     */
    public void refresh(int currentItem,int num) {
        switch (currentItem){
            case 0:
                if(parentComment != null) {
                    parentComment.setText("给出的评价("+ num + ")");
                }
                break;
            case 1:
                if(teacherComment != null){
                    teacherComment.setText("收到的评价("+ num + ")");
                }
                break;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
