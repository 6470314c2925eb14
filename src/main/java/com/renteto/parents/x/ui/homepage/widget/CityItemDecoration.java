/*
 * Leaves a gap one divider wide to the right of and below each city cell of a RecyclerView and
 * paints the divider drawable into it, while anchor rows get no gap; getItemOffsets reserves the
 * space and onDraw fills it, and both ask isCity which cells qualify.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.x.ui.homepage.adapter.ChangeCitiesAdapter;

/**
 * Separates the city cells of the change-city grid with the divider drawable (its intrinsic size):
 * right of and below each city cell. Anchor rows get no divider.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public CityItemDecoration(Context context, int dividerRes) {
        divider = ContextCompat.getDrawable(context, dividerRes);
    }

    /**
     * A view counts as a city only when the adapter is set, the view still has an adapter position
     * (views being removed report NO_POSITION) and its view type is ChangeCitiesAdapter.TYPE_CITY.
     */
    private boolean isCity(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && position != RecyclerView.NO_POSITION
                && adapter.getItemViewType(position) == ChangeCitiesAdapter.TYPE_CITY;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isCity(view, parent)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isCity(child, parent)) continue;
            // With a 2×2 divider and a cell spanning x 0–100, y 0–50, the bottom strip covers x
            // 0–102, y 50–52, reaching into the corner so it meets the right strip at x 100–102, y
            // 0–50.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + divider.getIntrinsicWidth(),
                    child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(), child.getBottom());
            divider.draw(c);
        }
    }
}
