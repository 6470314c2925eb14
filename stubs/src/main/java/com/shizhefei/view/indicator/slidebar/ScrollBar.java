// Stand-in for the ViewPagerIndicator library (com.shizhefei.view): the mark drawn under the
// current tab.
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar {
    int getColor();

    /** Thickness in pixels. */
    int getHeight();
}
