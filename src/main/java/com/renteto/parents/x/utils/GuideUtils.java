package com.renteto.parents.x.utils;

/**
 * The guide (first launch introduction) pages: images guide_img_1 .. guide_img_N.
 */
public class GuideUtils {

    private static final int GUIDE_PAGE_COUNT = 4;

    public static int getGuidePageCount() {
        return GUIDE_PAGE_COUNT;
    }
}
