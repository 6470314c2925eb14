package com.renteto.parents.x.wrapper.ui.base.upgrade;

/**
 * A screen with a verification-code button that counts seconds down after a code is sent.
 */
public interface BaseSecondsView extends BaseView {
    void startSeconds();

    void stopSeconds();
}
