/*
 * Screen view contract adding host() and initPresenter(), whose result is annotated non-null.
 */
package com.renteto.parents.x.compat.base;

import android.support.annotation.NonNull;

import com.renteto.parents.common.framework.View;

//desc:mvp模式的基类View
public interface IBaseView extends View {

    String host();

    @NonNull
    BaseCompatPresenter initPresenter();
}
