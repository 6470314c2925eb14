/*
 * Shrinks pages as they leave the centre, pivoting on their outer edge.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

/**
 * ScaleInOut Transformer
 */
public class ScaleInOutTransformer extends ABaseTransformer {


    @Override
    protected void onTransform(View view, float position) {
        // Left pages pivot on their left edge and right pages on their right edge.
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0f);
        // Both branches equal 1 - |position|, so a page at 0.25 or -0.25 scales to 0.75.
        float scale = position < 0 ? position + 1.0f : 1.0f - position;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
