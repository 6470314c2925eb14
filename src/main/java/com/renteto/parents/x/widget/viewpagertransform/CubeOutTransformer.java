/*
 * Turns each page about a vertical axis, pivoting on the edge shared with its neighbour, for a
 * cube effect.
 */
package com.renteto.parents.x.widget.viewpagertransform;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        // Rotate the fragment on the left or right edge
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY((float) view.getHeight() * 0.5f);
        // The angle is 90 degrees per unit of position: position -0.5 gives -45 degrees about the
        // right edge, and 1 gives 90.
        view.setRotationY(position * 90f);
    }
}
