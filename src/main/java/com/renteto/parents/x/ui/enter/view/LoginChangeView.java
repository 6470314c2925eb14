/*
 * View contract whose only addition is reporting the LoginActivity.Target the screen serves.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface LoginChangeView extends BaseView{
    LoginActivity.Target getTarget();
}
