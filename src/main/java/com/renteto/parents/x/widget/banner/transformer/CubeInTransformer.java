/*
 * Rotates pages about the vertical axis like the inside of a cube. The pivot sits on the left edge
 * for pages right of centre, and on the right edge otherwise.
 */
package com.renteto.parents.x.widget.banner.transformer;

import android.view.View;

public class CubeInTransformer extends com.renteto.parents.x.widget.banner.transformer.ABaseTransformer {


    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        // The angle is -90 times position, so a page at 0.5 turns -45°.
        view.setRotationY(-90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

}
