/*
 * Shows a rating as five star CheckBoxes, checked or unchecked, with an optional score label.
 * setScore rounds a decimal score to a whole level and calls setStarLevel. setStarLevel clears the
 * stars, then checks the first ones in the row. A flag decides whether the label is visible.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class StarLevelBar extends LinearLayout {

    @Bind(R.id.star1)
    CheckBox star1;
    @Bind(R.id.star2)
    CheckBox star2;
    @Bind(R.id.star3)
    CheckBox star3;
    @Bind(R.id.star4)
    CheckBox star4;
    @Bind(R.id.star5)
    CheckBox star5;
    @Bind(R.id.score)
    TextView score;

    public StarLevelBar(Context context) {
        this(context, null);
    }
    public StarLevelBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public StarLevelBar(Context contxt, AttributeSet attrs, int defStyleAttr) {
        super(contxt, attrs, defStyleAttr);
        LayoutInflater.from(contxt).inflate(R.layout.widget_star_level, this, true);
        ButterKnife.bind(this);
    }


    /***
     * 设置级别
     * @param starLevel
     */
    public void setStarLevel(int starLevel) {
        zeroStars();
        starLevels(starLevel);
    }

    //清空
    private void zeroStars() {
        // Reads the stars from the first child of this view, the root of widget_star_level, and
        // casts each to CheckBox.
        LinearLayout starBox = (LinearLayout) this.getChildAt(0);
        for(int i=0;i<starBox.getChildCount()-1;i++)  {
            ((CheckBox)starBox.getChildAt(i)).setChecked(false);
        }
    }

    //设置
    private void starLevels(int starLevel) {
        LinearLayout starBox = (LinearLayout) this.getChildAt(0);
        // Levels above five are capped at five, and a level of zero or below checks nothing.
        if (starLevel > 5) starLevel = 5;
        for(int i=0;i<starLevel;i++)  {
            ((CheckBox)starBox.getChildAt(i)).setChecked(true);
        }
    }
    //设置分数
    public void setScore(double s) {
            // This overload always hides the score label.
            setScore(s, false);
    }
    //设置
    public void setScore(double s, boolean showScore) {
        // Adds 0.5 and then truncates, so halves round up: 3.5 gives 4 and 3.4 gives 3.
        int starLevel=(int)(s+0.5);
        setStarLevel(starLevel);
        if (showScore) {
            score.setVisibility(VISIBLE);
            // The label uses the level before it is capped, so a score of 7.2 shows 7 while five
            // stars are checked.
            score.setText(String.valueOf(starLevel)+"分");
        } else {
            score.setVisibility(GONE);
        }

    }
}
