/*
 * Loads categories with the same cache marker and update check as CategoryPresenter, but converts
 * the response into an expandable tree of MultiItemEntity. It builds one CourseCategoryLevel0 per
 * level-0 category, holding CourseCategoryLevel1 sub-items, which hold CourseCategoryLevel2
 * sub-items. Only the top-level entities go into the list given to fillCategories; deeper levels
 * hang off them through addSubItem. Cached and network loads are separate public calls here, so
 * the caller picks their order.
 */
package com.renteto.parents.x.ui.category.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.ui.category.view.CourseCategoryView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryPresenter extends BasePresenter<CourseCategoryView> {

    public CourseCategoryPresenter() {
    }

    public void loadCachedCategories() {
        // An empty update time means nothing is cached, so there is nothing to load.
        if (!TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) {
            addSubscription(
                    RxHelper.loadCachedCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                        @Override
                        public void onResponse(CategoryResponse response) {
                            showCategories(response);
                        }
                    })
            );
        }
    }

    public void loadCategories() {
        String updateTime = SpsActions.getCategoryUpdateTime();
        if (TextUtils.isEmpty(updateTime)) {
            // With no cached data, a processing dialog covers the first network load.
            getView().processingDialog();
        }
        addSubscription(
                RequestClient
                        .getCategories(
                                new CategoryParams.Builder()
                                        .updateTime(updateTime)
                                        .build()
                        )
                        .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                            @Override
                            public void onResponse(CategoryResponse response) {
                                // Only an updated tree is rebuilt and shown. Its update_time is
                                // then stored for the next request.
                                if ("1".equals(response.result.is_update)) {
                                    showCategories(response);
                                    SpsActions.setCategoryUpdateTime(response.result.update_time);
                                }
                            }
                        })
        );

    }

    private void showCategories(CategoryResponse response) {
        ArrayList<MultiItemEntity> entities = new ArrayList<>();

        CategoryResponse.Result result = response.result;
        // A null result or an empty level-0 list returns without calling fillCategories, so the
        // view keeps whatever it showed.
        if (result == null) {
            return;
        }

        List<CategoryResponse.Result.Level0Category> result_0List = result.category;
        if (result_0List == null || result_0List.size() <= 0) {
            return;
        }

        for (int i = 0; i < result_0List.size(); i++) {
            List<CategoryResponse.Result.Level0Category.Level1Category> result_1List = result_0List.get(i).child;

            // A null child list and an empty one are treated alike, as no level-1 children.
            boolean isExitSecondChild = false;
            if (result_1List != null && result_1List.size() > 0) {
                isExitSecondChild = true;
            }

            // The second argument is the child count as text; for example, 3 level-1 children give
            // "3" and none give "0".
            CourseCategoryLevel0 categoryLevel0 = new CourseCategoryLevel0(result_0List.get(i).getName(), isExitSecondChild ? (result_1List.size() + "") : "0", result_0List.get(i).getId());

            if (isExitSecondChild) {

                // Every level-1 category is added under its level-0 parent, including those
                // without level-2 children.
                for (int n = 0; n < result_1List.size(); n++) {

                    List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> result_2List = result_1List.get(n).child;
                    boolean isExitThirdChild = false;
                    if (result_2List != null && result_2List.size() > 0) {
                        isExitThirdChild = true;
                    }

                    // The count follows the same rule one level down, with "0" when there are no
                    // level-2 children.
                    CourseCategoryLevel1 categoryLevel1 = new CourseCategoryLevel1(result_1List.get(n).getName(), isExitThirdChild ? (result_2List.size() + "") : "0", result_1List.get(n).getId());

                    if (isExitThirdChild) {
                        for (int m = 0; m < result_2List.size(); m++) {
                            // Level-2 entries carry only the name, with no count or id.
                            CourseCategoryLevel2 categoryLevel2 = new CourseCategoryLevel2(result_2List.get(m).getName());
                            categoryLevel1.addSubItem(categoryLevel2);
                        }
                    }

                    categoryLevel0.addSubItem(categoryLevel1);
                }
            }
            // Each level-0 category is added even with no children, so the list is as long as the
            // level-0 list.
            entities.add(categoryLevel0);
        }

        // The view gets one fresh list per response, never a partial one.
        getView().fillCategories(entities);
    }

}
