/*
 * Shows a popup, one third of the screen wide, that lists students in a vertical RecyclerView with
 * an extra header row. setData fills the list and uses the RecyclerView looked up in
 * onViewCreated, so that callback must have run first. Tapping a student row or the header hands a
 * Student to the OnChildSelectListener given to the constructor and then dismisses the window.
 * Every dismissal, whatever causes it, calls Utils.becomeNormal on the host activity.
 */
package com.renteto.parents.x.homework.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.ChildSelectAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 选择孩子的popupwindow
 */
public class ChildSelectPopupWindow extends BasePopupWindow implements View.OnClickListener{
    private View content;
    private RecyclerView children;
    private View header;
    private ChildSelectAdapter childSelectAdapter;
    private List<StudentsResponse.Student> result;
    public ChildSelectPopupWindow.OnChildSelectListener onChildSelectListener;

    public ChildSelectPopupWindow(Activity activity,View view,ChildSelectPopupWindow.OnChildSelectListener onChildSelectListener){
        super(activity);
        this.content=view;
        this.onChildSelectListener = onChildSelectListener;
    }
    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_selectchild;
    }

    @Override
    protected void onViewCreated(View contentView) {
        children = (RecyclerView) contentView.findViewById(R.id.children);
    }

    /**
     * The layout manager, adapter and header are built only on the first call and reused
     * afterwards, so later calls just pass the new student id and rows to the adapter. The item
     * click listener is set again on every call, replacing the earlier one.
     */
    public void setData(List<StudentsResponse.Student> result,String studentId) {
        this.result=result;
        if(childSelectAdapter==null){
            LinearLayoutManager mManager = new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false);
            children.setLayoutManager(mManager);
            childSelectAdapter=new ChildSelectAdapter();
            children.setAdapter(childSelectAdapter);
            setHeader(children);
        }
        childSelectAdapter.setStudentId(studentId);
        childSelectAdapter.refresh(result);
        childSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, Object o) {
                StudentsResponse.Student student= (StudentsResponse.Student) o;
                onChildSelectListener.onSelect(student);
                dismiss();
            }
        });
    }

    private void setHeader(RecyclerView view) {
        // Inflated against the RecyclerView with attachToRoot false, so its layout params suit the
        // list without the header being added to it directly; the adapter then shows it as its
        // header.
        header = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.widget_child_item,view,false);
        childSelectAdapter.setHeaderView(header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header has no student behind it, so a new Student whose only assigned field
                // is an empty id is reported instead.
                StudentsResponse.Student student = new StudentsResponse.Student();
                student.id="";
                onChildSelectListener.onSelect(student);
                dismiss();
            }

        });
    }

    @Override
    protected int getWindowWidth() {
        // Integer division: if Utils.getWidth reports 1080, the window is 360 wide; for a width of
        // 1000 it is 333.
        return Utils.getWidth(baseActivity)/3;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void otherAttrs() {
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
        super.otherAttrs();
    }


    public interface OnChildSelectListener{

        void onSelect(StudentsResponse.Student student);
    }

    @Override
    public void onClick(View view) {
    }
}
