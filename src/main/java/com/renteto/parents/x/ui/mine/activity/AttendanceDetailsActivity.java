/*
 * Lists one child's attendance for a course. startFrom packs the course name and the student,
 * goods and merchant ids into the intent. onViewCreated reads them back, sets up the list, sets
 * the title and empty texts, and asks the presenter for the details together with the parent id
 * from RenteToParent. The presenter answers through refreshAttendanceDetails or displayErrorPage,
 * and the status layout's retry repeats the same request.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.AttendanceDetailsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.AttendanceDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.IAttendanceDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

public class AttendanceDetailsActivity extends BaseMvpStatusActivity<IAttendanceDetailsView, AttendanceDetailsPresenter> implements IAttendanceDetailsView {
    private String goodsId;
    private AttendanceDetailsAdapter adapter;
    private String studentId;
    private String merchant_id;
    private String courseName;
    @Bind(R.id.rcyAttendance)RecyclerView rcyAttendance;
    public static void startFrom(Activity activity,String courseName,String studentId,String goodsId, String merchant_id){
        Intent intent=new Intent(activity,AttendanceDetailsActivity.class);
        intent.putExtra("COURSE_NAME",courseName);
        intent.putExtra("GOODS_ID",goodsId);
        intent.putExtra("STUDENT_ID",studentId);
        intent.putExtra("MERCHANT_ID",merchant_id);
        LauncherManager.launcher.launch(activity,intent);
    }
    @Override
    protected void onViewCreated() {
        courseName = getIntent().getStringExtra("COURSE_NAME");
        goodsId = getIntent().getStringExtra("GOODS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        merchant_id = getIntent().getStringExtra("MERCHANT_ID");
        rcyAttendance.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceDetailsAdapter(this);
        rcyAttendance.setAdapter(adapter);
        initTitleBar();
        // initTitleBar runs before the request, so the empty icon and text are already in place if
        // showEmptyData is called.
        _presenter.getAttendanceDetails(RenteToParent.getParentId(),goodsId,studentId,merchant_id);
    }


    @Override
    public void refreshAttendanceDetails(AttendanceDetailsResponse response) {
        // Content is shown first and then replaced by the empty view when the list has no items,
        // so an empty reply ends on the empty page.
        statusLayoutManager.showContent();
        if(!response.result.data.isEmpty()){
            adapter.setData(response.result.data);
        }else{
            statusLayoutManager.showEmptyData();
        }

    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected void initTitleBar() {
        // The title is the course name followed by a fixed suffix; the empty icon and text
        // configure the status layout's empty state.
        setTitleCenter(""+courseName+"-考勤");
        setEmptyIcon(R.mipmap.attendance_empty);
        setEmptyTextNormal("暂时没有该孩子的考勤");
    }

    @Override
    protected void onRetryClick() {
        // Resends the request with the same four ids read in onViewCreated.
        _presenter.getAttendanceDetails(RenteToParent.getParentId(),goodsId,studentId,merchant_id);
    }

    @Override
    protected AttendanceDetailsPresenter createPresenter() {
        return new AttendanceDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_details;
    }
}
