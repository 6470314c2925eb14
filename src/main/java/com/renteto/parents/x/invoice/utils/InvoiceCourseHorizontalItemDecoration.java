/*
 * Reserves a strip of dividerHeight pixels below every adapter item except the last, and paints it
 * with one Paint. getItemOffsets reserves the space and onDraw fills it. Both skip the same items,
 * so painted strips fall only into reserved gaps.
 */
package com.renteto.parents.x.invoice.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.x.R;

/**
 * A thin line under every course of the invoice course list except the last.
 */
public class InvoiceCourseHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint = new Paint();

    public InvoiceCourseHorizontalItemDecoration(Context context) {
        // The height is half the screen density, truncated, and at least one pixel: density 3.0
        // gives (int) 1.5 = 1, density 4.0 gives 2, and density 1.0 gives 0, which is raised to 1.
        dividerHeight = Math.max(1, (int) (context.getResources().getDisplayMetrics().density / 2));
        paint.setColor(ContextCompat.getColor(context, R.color.color_f0eff5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This is the same rule as getItemOffsets: no strip for a child without an adapter
            // position or for the last item, so an empty or one-item list draws nothing.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
