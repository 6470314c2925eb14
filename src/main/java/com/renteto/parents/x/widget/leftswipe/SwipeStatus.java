package com.renteto.parents.x.widget.leftswipe;

/**
 * Swipe states for a list row with a side menu.
 */
public enum SwipeStatus {
    LEFT_SWIPE,     //左滑
    RELEASE_SWIPE,  //松开即可删除
    SWIPING,        //滑动中
    SWIPED         //侧滑菜单是否打开了
}
