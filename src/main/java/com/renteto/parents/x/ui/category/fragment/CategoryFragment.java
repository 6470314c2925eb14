/*
 * Shows a two-pane category browser: a list of level-0 categories, and the level-1 categories of
 * the selected one, each with its level-2 grid. onViewCreated wires throttled clicks and asks the
 * presenter to load; the presenter answers through displayCategories, which stores the list and
 * selects the first entry. displayLevel1Category keeps categories, selectedLevel0Category, the
 * header text and both adapters in step. Every selection path ends in selectedCallback, which
 * builds a course SearchFilter and opens a result screen chosen by AppConfig.templetStatus.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.category.adapter.Level0CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.Level1CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.presenter.CategoryPresenter;
import com.renteto.parents.x.ui.category.view.CategoryView;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class CategoryFragment extends BaseMvpFragment<CategoryView, CategoryPresenter> implements CategoryView, StatusBarController {
    private static final String TAG = "CategoryFragment";

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Bind(R.id.level0Categories)
    ListView level0Categories;
    @Bind(R.id.level1Categories)
    ListView level1Categories;
    @Bind(R.id.level0Category)
    TextView level0Category;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    /**
     * Holds the latest list from the presenter. Positions clicked in level0Categories index into
     * it.
     */
    private List<CategoryResponse.Result.Level0Category> categories;
    /**
     * Stays null until the first displayCategories, so header clicks before data arrive do
     * nothing.
     */
    private CategoryResponse.Result.Level0Category selectedLevel0Category;

    @Override
    public void toDarkMode() {
        // The null check lets toDarkMode run before the views are bound.
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar's right button opens the search screen with no preset query.
        addViewSubscription(
                RxView.clicks(toolbar.getRightImageButton())
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                SearchActivity.startFrom(CategoryFragment.this, null);

                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(level0Category)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (selectedLevel0Category != null) {
                                    selectedCallback.onCategory(selectedLevel0Category);
                                }
                            }
                        })
        );
        addViewSubscription(
                RxAdapterView.itemClickEvents(level0Categories)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent event) {
                                // The click position is used directly as an index into categories.
                                displayLevel1Category(event.position());
                            }
                        })
        );
        // Loading starts only after the click subscriptions exist; results come back through
        // displayCategories.
        _presenter.loadCategories();
    }

    @Override
    public void displayCategories(List<CategoryResponse.Result.Level0Category> categories) {
        // The list must be stored before displayLevel1Category runs, because that method reads
        // categories by position.
        this.categories = categories;
        // A new level-0 adapter is created on each delivery, for example once for cached data and
        // again for network data.
        level0Categories.setAdapter(new Level0CategoriesAdapter(categories));
        // The first entry is selected straight away when the list is not empty.
        if (!categories.isEmpty()) {
            displayLevel1Category(0);
        }
    }

    private void displayLevel1Category(int position) {
        level0Category.setVisibility(View.VISIBLE);
        ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(position);
        selectedLevel0Category = categories.get(position);
        // For a level-0 category named X, the header reads "全部X课程"; tapping it selects X itself.
        level0Category.setText("全部" + selectedLevel0Category.getName() + "课程");
        // The first selection creates the level-1 adapter with the shared callback. Later
        // selections only refresh its data, so the callback is set once.
        if (level1Categories.getAdapter() == null) {
            level1Categories.setAdapter(new Level1CategoriesAdapter(categories.get(position).child, selectedCallback));
        } else {
            ((Level1CategoriesAdapter) level1Categories.getAdapter()).refresh(categories.get(position).child);
        }
    }

    /**
     * Shared by the header and the level-1 rows, so a category picked at any level leads to the
     * same search.
     */
    private OnCategorySelectedCallback selectedCallback = new OnCategorySelectedCallback() {
        @Override
        public void onCategory(Category category) {
            SearchFilter searchFilter = new SearchFilter.Builder().category(category).buildToCourse();
            // templet001 opens its own result activity; every other template uses
            // SearchListActivity.
            switch (AppConfig.templetStatus) {
                case templet001:
                    CourseSearchListTempletFitstActivity.startFrom(visitActivity(), searchFilter, null);
                    return;
                default:
                    SearchListActivity.startFrom(CategoryFragment.this, searchFilter);
                    return;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that arrive with no view yet are only passed to super.
        if (getView() == null) {
            return;
        }
        getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        // Each time the fragment becomes visible it reloads, so displayCategories may run again
        // and reset the selection to the first entry.
        if (isVisibleToUser) {
            _presenter.loadCategories();
        }
    }
}
