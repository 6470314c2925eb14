/*
 * Declares one handler per navigation destination that an implementer must provide.
 */
package com.renteto.parents.x.ui.callback;

public interface NavBarActionCallBack {
    void onHomePage();
    void onTimeTable();
    void onService();
    void onCategory();
    void onMall();
    void onMessage();
    void onMine();
}
