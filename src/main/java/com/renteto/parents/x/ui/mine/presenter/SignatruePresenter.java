/*
 * Presenter for the signature view that adds nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.SignatureView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SignatruePresenter extends BasePresenter<SignatureView>{


}
