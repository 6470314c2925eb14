/*
 * Shows a star rating by changing the selected state of the star views inside the inflated row.
 * setStarLevel first unselects the stars, then selects the first starLevel children.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renteto.parents.x.R;

public class SmartStarLevelBar extends LinearLayout {

    public SmartStarLevelBar(Context context) {
        this(context, null);
    }
    public SmartStarLevelBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SmartStarLevelBar(Context contxt, AttributeSet attrs, int defStyleAttr) {
        super(contxt, attrs, defStyleAttr);
        LayoutInflater.from(contxt).inflate(R.layout.widget_star_level_smart, this, true);
    }


    public void setStarLevel(int starLevel) {
        zeroStars();
        starLevels(starLevel);
    }

    //清空
    private void zeroStars() {
        // Expects the first child of this view, the inflated layout root, to be the LinearLayout
        // that holds the stars.
        LinearLayout starBox = (LinearLayout) this.getChildAt(0);
        for(int i=0;i<starBox.getChildCount()-1;i++)  {
            starBox.getChildAt(i).setSelected(false);
        }
    }

    //设置级别
    private void starLevels(int starLevel) {
        LinearLayout starBox = (LinearLayout) this.getChildAt(0);
        // Levels above five are capped at five, and a level of zero or below selects nothing. For
        // example, a level of 3 selects children 0, 1 and 2.
        if (starLevel > 5) starLevel = 5;
        for(int i=0;i<starLevel;i++)  {
            starBox.getChildAt(i).setSelected(true);
        }
    }
}
