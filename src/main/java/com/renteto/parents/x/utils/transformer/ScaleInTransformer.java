package com.renteto.parents.x.utils.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the neighbouring pages of a pager smaller: the centred page has full size and a page one
 * width away is scaled to {@value #MIN_SCALE}.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        if (position < -1 || position > 1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            return;
        }
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * (position < 0 ? 0.5f + Math.abs(position) / 2f : 0.5f - position / 2f));
    }
}
