/*
 * Callback with one no-argument method that a caller implements to handle a settings action.
 */
package com.renteto.parents.x.ui.mine.widget;

public interface SettingsClickDelegate {
    void onSetting();
}
