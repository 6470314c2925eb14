/*
 * Stacks incoming pages over the current one rather than sliding them.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class StackTransformer  extends ABaseTransformer{


    @Override
    protected void onTransform(View view, float position) {
        // A right page at 0.5 shifts half a width left, while left pages keep zero shift.
        view.setTranslationX(position < 0 ? 0 : -view.getWidth() * position);
    }
}
