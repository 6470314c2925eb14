/*
 * Loads the category tree and passes its level-0 list to the view. A stored update time marks that
 * a cached copy exists. When it is set, the cached categories are shown first. The network request
 * always sends that time, and the view is updated and the new time saved only when the server
 * reports is_update "1". With no stored time, the cached load is skipped and a processing dialog
 * is shown instead.
 */
package com.renteto.parents.x.ui.category.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.ui.category.view.CategoryView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    public CategoryPresenter() {
    }

    public void loadCategories() {
        // Cache first, then network, so stored data can appear while the request is in flight.
        loadCachedCategories();
        loadNetCategories();
    }

    public void loadCachedCategories() {
        // An empty update time means no categories have been cached yet.
        if (!TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) {
            addSubscription(
                    RxHelper.loadCachedCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                        @Override
                        public void onResponse(CategoryResponse response) {
                            displayCategories(response);
                        }
                    })
            );
        }
    }

    public void loadNetCategories() {
        String updateTime = SpsActions.getCategoryUpdateTime();
        if (TextUtils.isEmpty(updateTime)) {
            // On a first load there is nothing to show meanwhile, so a processing dialog is
            // raised.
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
                                // Any other value leaves the cached data on screen. The update
                                // time is saved only after display, so the next request carries
                                // this newer time.
                                if ("1".equals(response.result.is_update)) {
                                    displayCategories(response);
                                    SpsActions.setCategoryUpdateTime(response.result.update_time);
                                }
                            }
                        })
        );

    }

    private void displayCategories(CategoryResponse response) {
        getView().displayCategories(response.result.category);
    }

}
