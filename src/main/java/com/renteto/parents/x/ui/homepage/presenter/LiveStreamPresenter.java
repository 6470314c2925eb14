/*
 * Presenter for the live stream view, relying only on what BasePresenter provides.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.ILiveStreamView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class LiveStreamPresenter extends BasePresenter<ILiveStreamView> {
}
