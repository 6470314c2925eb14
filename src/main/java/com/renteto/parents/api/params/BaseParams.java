/*
 * Supplies the version, merchant, project and brand values that the params classes inherit, each
 * read from ApiConfig or ApiInternalUtils whenever an instance is created.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.utils.ApiInternalUtils;

public class BaseParams {
    public String version = ApiInternalUtils.currentApkVersionName();
    public String merchant_id = ApiConfig.getMerchantId();
    public String project_id = ApiConfig.getProjectId();
    public String brand_id = ApiConfig.getBrandId();

}
