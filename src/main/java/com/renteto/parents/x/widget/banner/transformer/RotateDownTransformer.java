/*
 * Swings pages like a pendulum about their bottom-centre point, tilting by an angle proportional
 * to position.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

/**
 * Rotate Down transformation
 */
public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // The two factors combine to 18.75 times position, so the page at position 1 tilts 18.75°
        // and the page at -1 tilts -18.75°.
        final float rotation = ROT_MOD * position * -1.25f;

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

}
