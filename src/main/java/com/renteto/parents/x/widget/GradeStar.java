/*
 * Builds a horizontal row of tappable star text views in code and keeps the current score.
 * setStars clamps the score and recolours every star. Each star's click calls setStars with that
 * star's own position, so taps and code share one path.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of {@value #MAX_STARS} stars the parent taps to give a score (1 to 5); the tapped star and
 * those before it light up.
 */
public class GradeStar extends LinearLayout {
    private static final int MAX_STARS = 5;
    private static final int ON = Color.parseColor("#FFA726");
    private static final int OFF = Color.parseColor("#D6D6D6");

    private final TextView[] stars = new TextView[MAX_STARS];
    private int currentStars;

    public GradeStar(Context context) {
        this(context, null);
    }

    public GradeStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_STARS; i++) {
            // count is final and one-based, so the listener made in this pass of the loop keeps
            // its own star number: tapping the third star sets 3.
            final int count = i + 1;
            TextView star = new AppCompatTextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setGravity(Gravity.CENTER);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStars(count);
                }
            });
            stars[i] = star;
            addView(star);
        }
        // Starts with no stars lit.
        setStars(0);
    }

    public void setStars(int count) {
        // Clamps the score to 0..MAX_STARS, so 7 becomes 5 and -2 becomes 0. Stars with an index
        // below the score get ON and the rest get OFF.
        currentStars = Math.max(0, Math.min(MAX_STARS, count));
        for (int i = 0; i < MAX_STARS; i++) {
            stars[i].setTextColor(i < currentStars ? ON : OFF);
        }
    }

    public int getCurrentStars() {
        return currentStars;
    }
}
