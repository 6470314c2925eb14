/*
 * On a successful parent detail response, empties the parent table and saves response.result in
 * its place, so the stored parent data mirrors the latest response.
 */
package com.renteto.parents.api.observers.actions;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.ParentHelper;
import com.renteto.parents.api.response.ParentDetailResponse;

import rx.functions.Action1;

public class OnParentDetailLoadedAction implements Action1<ParentDetailResponse> {

    @Override
    public void call(ParentDetailResponse response) {
        if (response.status) {
            ParentHelper helper = DbTools.getParentHelper();
            helper.deleteAll();
            helper.save(response.result);
        }
    }
}
