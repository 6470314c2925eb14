/*
 * Reserves one pixel under every row and paints it with a single colour, spanning the list between
 * its left and right padding.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin light grey line (1 px) between the rows of a vertical list.
 */
public class LightHorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public LightHorizontalItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Matches the 1 px strip that onDraw paints at each child's bottom.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the list's width minus its padding, not just each child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
