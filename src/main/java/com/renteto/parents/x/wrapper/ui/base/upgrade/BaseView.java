/*
 * Extends the framework view contract with a host query for implementing screens.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import com.renteto.parents.common.framework.View;

public interface BaseView extends View {
    String host();
}
