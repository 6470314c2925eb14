/*
 * Lists course categories in one column through CourseCategoryAdapter. onViewCreated asks the
 * presenter for cached categories and then fresh ones. fillCategories accepts repeated calls: the
 * first builds the adapter and layout manager, and later calls replace the adapter's data.
 * Choosing a category opens SearchListActivity with the filter that the adapter built.
 */
package com.renteto.parents.x.ui.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.ui.category.presenter.CourseCategoryPresenter;
import com.renteto.parents.x.ui.category.view.CourseCategoryView;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class CategoryVariantActivity extends BaseMvpActivity<CourseCategoryView, CourseCategoryPresenter> implements CourseCategoryView {
    private static final String TAG = "CategoryVariantActivity";
    @Bind(R.id.rv_category)
    RecyclerView rv_category;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, CategoryVariantActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected CourseCategoryPresenter createPresenter() {
        return new CourseCategoryPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Cached categories are requested before fresh ones, and fillCategories copes with data
        // arriving more than once.
        _presenter.loadCachedCategories();
        _presenter.loadCategories();
    }

    public
    @Override
    void fillCategories(ArrayList<MultiItemEntity> tempCategories) {
        if (adapter == null) {
            adapter = new CourseCategoryAdapter(tempCategories, new CourseCategoryAdapter.OnCourseSearchListener() {
                // Only the filter is used; the category name and the isChooseAll flag are ignored.
                @Override public void onCourseSearch(SearchFilter searchFilter, String categoryName, boolean isChooseAll) {
                    SearchListActivity.startFrom(CategoryVariantActivity.this, searchFilter);
                }
            });
            // A span count of 1 puts one item per row, giving a plain vertical list.
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            rv_category.setLayoutManager(manager);
            rv_category.setAdapter(adapter);
        } else {
            // Later calls keep the adapter and its listener and only swap the list.
            adapter.setNewData(tempCategories);
        }
    }

    /**
     * Null until fillCategories first runs; its null check drives adapter creation.
     */
    private CourseCategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_category;
    }
}
