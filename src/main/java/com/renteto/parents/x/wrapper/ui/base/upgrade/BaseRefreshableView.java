package com.renteto.parents.x.wrapper.ui.base.upgrade;

/**
 * A screen with a pull-to-refresh / load-more list and empty and error pages.
 */
public interface BaseRefreshableView extends BaseView {
    /**
     * Stops the refresh and load-more indicators.
     */
    void refreshCompleted();

    void displayEmptyPage();

    void displayErrorPage();

    /**
     * The last page has been loaded.
     */
    void displayNoMoreTip();
}
