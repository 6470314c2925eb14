/*
 * RecyclerView decoration for a grid. getItemOffsets reserves room for the divider beside and
 * under each cell. onDraw then paints the divider into that room for each child on screen, using
 * the drawable's intrinsic size as its thickness.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable (its intrinsic width and height) between the cells of a grid with
 * spanCount columns: right of every cell but the last column, below every cell.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int spanCount;

    public GridItemDecoration(Context context, int dividerRes, int spanCount) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Adapter positions count from 0, so with spanCount 3 the positions 2, 5 and 8 are last in
        // their row and get no right offset. This assumes every item takes one span.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The first draw covers the strip under the child, widened by the divider width so
            // that it also fills the corner. The second draw covers the strip to its right.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + divider.getIntrinsicWidth(),
                    child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(), child.getBottom());
            divider.draw(c);
        }
    }
}
