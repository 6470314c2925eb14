/*
 * Scales pages about their centre as they move away from it, and hides pages beyond one page away.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

/**
 * Zoom In Transformer
 */
public class ZoomInTransformer extends ABaseTransformer {


    @Override
    protected void onTransform(View view, float position) {
        // Left pages scale to position + 1, so -0.5 gives 0.5. Right pages scale to |1 -
        // position|, so 0.5 gives 0.5.
        float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(view.getHeight() * .5f);
        // Pages outside -1 to 1 get alpha 0.
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }

}
