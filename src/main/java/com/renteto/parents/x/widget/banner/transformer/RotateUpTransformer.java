/*
 * Tilts pages about their top-centre point by an angle proportional to position.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

/**
 * Rotate Up transformation
 */
public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        // The angle is -15 times position, so the page at position 1 turns -15°.
        final float rotation = ROT_MOD * position;

        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(0);
        // Clears any horizontal shift, so only the rotation moves the page.
        view.setTranslationX(0);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

}
