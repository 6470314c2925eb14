/*
 * Side popup showing a category list in a single-column grid, four fifths of the screen wide and
 * full height, using the AnimationLeftFade style. setData must come after the view is bound, since
 * it uses rv_category. Its first call builds the adapter and layout manager, and later calls only
 * swap the data. Dismissing the popup calls Utils.becomeNormal on the activity.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 精品课全部分类目录
 */

public class CategoryPopupWindow extends BasePopupWindow {
    @Bind(R.id.rv_category)
    RecyclerView rv_category;
    private CourseCategoryAdapter adapter;
    /**
     * Created up front, so this field is never null.
     */
    private CourseFilterPopupWindow.CourseFilter filter = new CourseFilterPopupWindow.CourseFilter();
    CourseCategoryAdapter.OnCourseSearchListener onCourseSearchListener;
    private List<MultiItemEntity> categoriesList;
    private Callback callback;


    public CategoryPopupWindow(Activity baseActivity, CourseCategoryAdapter.OnCourseSearchListener listener) {
        super(baseActivity);
        this.onCourseSearchListener = listener;
    }

    public void setData(List<MultiItemEntity> list) {
        this.categoriesList = list;
        // The first call builds the adapter and layout manager; later calls reuse the adapter and
        // only replace its data through setNewData.
        if (adapter == null) {
            adapter = new CourseCategoryAdapter(categoriesList, onCourseSearchListener);
            // A span count of 1 makes the grid lay items out as a single column.
            GridLayoutManager manager = new GridLayoutManager(ParentApplication.getContext(), 1);
            rv_category.setLayoutManager(manager);
            rv_category.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowWidth() {
        // Example: if Utils.getWidth returns 1080, the width is 1080*4/5 = 864; multiplying first
        // means integer division truncates only once.
        return Utils.getWidth(baseActivity) * 4 / 5;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_category;
    }

    @Override
    protected void onViewCreated(View view) {
        // Fills rv_category; setData relies on this having run first.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.AnimationLeftFade);
        // Runs however the popup is closed, so the activity is always handed to Utils.becomeNormal
        // on dismissal.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void filter(CourseFilterPopupWindow.CourseFilter filter);
    }
}
