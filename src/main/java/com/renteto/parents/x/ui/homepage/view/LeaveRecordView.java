/*
 * Refreshable view that receives a list of leave records plus a flag saying whether another page
 * exists.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface LeaveRecordView extends BaseRefreshableView {

    void fillLeaveRecord(List<LeaveRecordResponse.ResultBean.LeaveRecord> leaveRecords, boolean hasNext);

}
