/*
 * Slides each page left by its width times its position, but only when position is not negative.
 */
package com.renteto.parents.x.widget.viewpagertransform;

import android.view.View;

public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // For example, width 1080 and position 0.5 give translationX -540.
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }
}
