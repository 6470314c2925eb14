/*
 * On a successful campus city response, replaces every stored campus city row with the response
 * data.
 */
package com.renteto.parents.api.observers.actions;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.CampusCityHelper;
import com.renteto.parents.api.response.CampusCityResponse;

import rx.functions.Action1;

public class OnCampusCityAction implements Action1<CampusCityResponse> {

    @Override
    public void call(CampusCityResponse response) {
        if (response.status) {
            CampusCityHelper helper = DbTools.getCampusCityHelper();
            // The table is cleared before the null check, so a successful response with null data
            // leaves it empty.
            helper.deleteAll();
            if (response.result.data != null) {
                helper.save(response.result.data);
            }
        }
    }
}
