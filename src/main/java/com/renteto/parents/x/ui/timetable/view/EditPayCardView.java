/*
 * A single callback telling the screen whether deleting a pay card succeeded.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface EditPayCardView extends BaseView {
    void deletePayCardStatus(boolean deleteSucceed);
}
