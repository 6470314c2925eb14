/*
 * Two-pane category browser. onViewCreated asks the presenter to load categories, and
 * displayCategories fills the left list with level-0 categories and selects the first one.
 * Selecting a left row runs displayLevel1Category, which highlights the row, stores it in
 * selectedLevel0Category, sets the "all" label and shows that row's level-1 children on the right.
 * Tapping the label or a level-1 row hands a Category to selectedCallback, which builds a course
 * SearchFilter and opens a result screen chosen by AppConfig.templetStatus. displayCategories must
 * run before any left-row tap, since displayLevel1Category reads the categories field and casts
 * the left adapter.
 */
package com.renteto.parents.x.ui.category.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.LauncherManager;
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
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class CategoryActivity extends BaseMvpActivity<CategoryView, CategoryPresenter> implements CategoryView, StatusBarController {
    private static final String TAG = "CategoryActivity";
    /**
     * Each bound id must exist in activity_category, the layout returned by getLayoutId.
     */
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.level0Categories)
    ListView level0Categories;
    @Bind(R.id.level1Categories)
    ListView level1Categories;
    @Bind(R.id.level0Category)
    TextView level0Category;


    /**
     * Kept from the last displayCategories call; left-row positions index straight into it.
     */
    private List<CategoryResponse.Result.Level0Category> categories;
    /**
     * Null until the first selection, and the label click does nothing while it is null.
     */
    private CategoryResponse.Result.Level0Category selectedLevel0Category;
    /**
     * Shared by the label click and Level1CategoriesAdapter, so level-0 and level-1 choices open
     * the same kind of search.
     */
    private OnCategorySelectedCallback selectedCallback = new OnCategorySelectedCallback() {
        @Override
        public void onCategory(Category category) {
            SearchFilter searchFilter = new SearchFilter.Builder().category(category).buildToCourse();
            // templet001 and templet003 open CourseSearchListTempletFitstActivity; any other value
            // falls through to SearchListActivity.
            switch (AppConfig.templetStatus) {
                case templet001:
                case templet003:
                    CourseSearchListTempletFitstActivity.startFrom(visitActivity(), searchFilter, null);
                    break;
                default:
                    SearchListActivity.startFrom(visitActivity(), searchFilter, null);
            }
        }
    };

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Each click stream is throttled with RxExt.clickThrottle before it acts.
        addViewSubscription(RxView.clicks(toolbar.getRightImageButton()).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                SearchActivity.startFrom(CategoryActivity.this, null);
            }
        }));
        addViewSubscription(RxView.clicks(level0Category).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                if (selectedLevel0Category != null) {
                    // A Level0Category is passed where a Category is expected, so the search
                    // filters on the whole top-level category.
                    selectedCallback.onCategory(selectedLevel0Category);
                }
            }
        }));
        addViewSubscription(RxAdapterView.itemClickEvents(level0Categories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                // The left adapter is built without allEnable, so the row position equals the
                // index into categories.
                displayLevel1Category(adapterViewItemClickEvent.position());
            }
        }));
        // Requested only after all click subscriptions are in place.
        _presenter.loadCategories();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }


    /**
     * Position 0 is selected straight away when the list is not empty.
     */
    @Override
    public void displayCategories(List<CategoryResponse.Result.Level0Category> categories) {
        this.categories = categories;
        // A new adapter starts with selectedIndex 0, so the highlight is rebuilt from scratch on
        // each call.
        level0Categories.setAdapter(new Level0CategoriesAdapter(categories));
        // An empty list skips selection, leaving the label and the right list as they were.
        if (!categories.isEmpty()) {
            displayLevel1Category(0);
        }
    }

    private void displayLevel1Category(int position) {
        // Shown once a row is selected; the cast below holds only because displayCategories
        // installed a Level0CategoriesAdapter.
        level0Category.setVisibility(View.VISIBLE);
        ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(position);
        selectedLevel0Category = categories.get(position);
        // For a category named 音乐 the label reads 全部音乐课程.
        level0Category.setText("全部" + selectedLevel0Category.getName() + "课程");
        // The right adapter is built once with selectedCallback; later selections only refresh its
        // data.
        if (level1Categories.getAdapter() == null) {
            level1Categories.setAdapter(new Level1CategoriesAdapter(categories.get(position).child, selectedCallback));
        } else {
            ((Level1CategoriesAdapter) level1Categories.getAdapter()).refresh(categories.get(position).child);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    /**
     * Calls have no effect in this screen.
     */
    @Override public void toDarkMode() {
    }
}
