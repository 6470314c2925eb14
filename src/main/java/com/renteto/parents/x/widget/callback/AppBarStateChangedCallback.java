/*
 * Turns the stream of AppBarLayout offsets into callbacks that fire only on a change of state.
 * Each offset is classed as expanded, collapsed or in between. The matching callback fires only
 * when that class differs from the one kept in lastState.
 */
package com.renteto.parents.x.widget.callback;

import android.support.design.widget.AppBarLayout;

/**
 * CoordinatorLayout嵌套AppBarLayout滚动状态回调
 */
public abstract class AppBarStateChangedCallback implements AppBarLayout.OnOffsetChangedListener {

    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset in the middle fires nothing, while a first offset of 0 or
     * at full range fires onExpanded or onCollapsed right away.
     */
    private State lastState = State.IDLE;

    /*** 是否处于展开状态
     * @param appBarLayout*/

    public abstract void onExpanded(AppBarLayout appBarLayout, int verticalOffset);

    /*** 是否处于收缩状态
     * @param appBarLayout*/

    public abstract void onCollapsed(AppBarLayout appBarLayout, int verticalOffset);

    /*** 中间状态，一般用不到
     * @param appBarLayout*/

    public void onIdle(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (lastState != State.EXPANDED) {
                onExpanded(appBarLayout, verticalOffset);
            }
            lastState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (lastState != State.COLLAPSED) {
                onCollapsed(appBarLayout, verticalOffset);
            }
            lastState = State.COLLAPSED;
        } else {
            if (lastState != State.IDLE) {
                onIdle(appBarLayout, verticalOffset);
            }
            lastState = State.IDLE;
        }
    }
}
