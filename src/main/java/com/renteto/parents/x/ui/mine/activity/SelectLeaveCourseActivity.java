/*
 * Lets the user tick leave classes for one goods item and returns the ticked list to the caller.
 * The caller opens it for a result, passing any earlier list and the goods id. An earlier list is
 * shown as it is, keeping its ticks; otherwise the presenter loads the classes for that goods id.
 * Taps toggle isSelect on the row objects themselves. The toolbar's right button sends back the
 * adapter's getLeaveList result under the same SELECTED_LEAVE key with
 * RESULT_CODE_SELECTED_LEAVE_SUCCESS.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.SelectLeaveAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectLeavePresenter;
import com.renteto.parents.x.ui.mine.view.SelectLeaveView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectLeaveCourseActivity extends BaseMvpActivity<SelectLeaveView, SelectLeavePresenter> implements SelectLeaveView {

    private static final int MYLIVE_MODE_EDIT = 1;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    SelectLeaveAdapter selectCouponAdapter;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Passed once to the adapter before it is attached; 1 is the only value this class uses.
     */
    private int mEditMode = MYLIVE_MODE_EDIT;
    private String goodsId;
    private List<LeaveClassResponse.ResultBean.LeaveClass> leaveClasse;

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a serializable List
     * such as ArrayList, or the cast throws ClassCastException. The caller's onActivityResult has
     * to check REQUEST_CODE_SELECT_LEAVE to receive the result.
     */
    public static void startFrom(Activity activity, List<LeaveClassResponse.ResultBean.LeaveClass> leaveClasse, String goodsId) {
        Intent intent = new Intent(activity, SelectLeaveCourseActivity.class);
        intent.putExtra("SELECTED_LEAVE", (Serializable) leaveClasse);
        intent.putExtra("GOODS_ID", goodsId);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_LEAVE);
    }

    @Override
    protected SelectLeavePresenter createPresenter() {
        return new SelectLeavePresenter();
    }

    @Override
    protected void onViewCreated() {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        // This is null when the caller passed no list, which decides below between loading from
        // the presenter and showing this list.
        leaveClasse = (List) getIntent().getSerializableExtra("SELECTED_LEAVE");
        // The listener reads selectCouponAdapter, which is created just below. That works because
        // a click can only arrive after onViewCreated returns.
        toolbarWrapper.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LeaveClassResponse.ResultBean.LeaveClass> selected = new ArrayList<>();
                selected = selectCouponAdapter.getLeaveList();
                Intent intent = new Intent();
                intent.putExtra("SELECTED_LEAVE", (Serializable) selected);
                setResult(Constants.RESULT_CODE_SELECTED_LEAVE_SUCCESS, intent);
                finish();
            }
        });

        selectCouponAdapter = new SelectLeaveAdapter();
        selectCouponAdapter.setEditMode(mEditMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectCouponAdapter);

        selectCouponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                LeaveClassResponse.ResultBean.LeaveClass leaveClass = (LeaveClassResponse.ResultBean.LeaveClass) data;
                // The flag is flipped on the row object itself. The whole list is then redrawn
                // because only the data object changed, not its view.
                if (!leaveClass.isSelect) {
                    leaveClass.isSelect = true;
                } else {
                    leaveClass.isSelect = false;
                }
                selectCouponAdapter.notifyDataSetChanged();
            }
        });
        if (leaveClasse == null){
            _presenter.loadLeaveClass(goodsId);
        }else{
            fillLeaveCourse(leaveClasse);
        }
    }

    @Override
    public void fillLeaveCourse(List<LeaveClassResponse.ResultBean.LeaveClass> leaveClass) {
        // Reverses displayEmptyPage and displayErrorPage by hiding the empty page and showing the
        // list again.
        emptyPage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        selectCouponAdapter.notifyAdapter(leaveClass, false);
        selectCouponAdapter.refresh(leaveClass);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_leave;
    }

}
