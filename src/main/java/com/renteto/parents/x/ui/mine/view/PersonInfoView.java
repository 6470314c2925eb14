package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface PersonInfoView extends BaseView {

    /**
     * The parent's info has changed; show it again.
     */
    void refreshPerson();
}
