/*
 * Turns pages about the vertical axis through their vertical middle, like the outside of a cube.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

/**
 * Cube Out Transformation
 */
public class CubeOutTransformer extends ABaseTransformer {


    @Override
    protected void onTransform(View view, float position) {
        // Left pages pivot on their right edge and other pages on their left edge. The angle is 90
        // times position, so -1 gives -90°.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * .5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
