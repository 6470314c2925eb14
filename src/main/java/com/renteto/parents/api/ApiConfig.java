package com.renteto.parents.api;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.api.dao.core.DbCoreManager;

/**
 * Values every request carries: the merchant, project and brand that BaseParams copies into each
 * params object, and the token that ApiClient adds to each request.
 */
public class ApiConfig {
    public static Context context;
    /**
     * Null until RenteToParent.setToken registers one; requests then go without a token.
     */
    public static ParamsFactory.TokenVisitor tokenVisitor;

    private static String merchantId;
    private static String projectId;
    private static String brandId;

    /**
     * Api初始化：环境地址、数据库、请求参数. debug is accepted for the callers' sake; the client
     * behaves the same either way.
     */
    public static void config(Application application, String merchantId, String projectId,
                              Api.ApiStatus apiStatus, boolean debug, String brandId) {
        ApiConfig.context = application;
        ApiConfig.merchantId = merchantId;
        ApiConfig.projectId = projectId;
        ApiConfig.brandId = brandId;
        Api.init(application, apiStatus);
        ApiClient.reset();
        DbCoreManager.init(application);
    }

    public static void setTokenVisitor(ParamsFactory.TokenVisitor tokenVisitor) {
        ApiConfig.tokenVisitor = tokenVisitor;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static void setMerchantId(String merchantId) {
        ApiConfig.merchantId = merchantId;
    }

    public static String getProjectId() {
        return projectId;
    }

    public static String getBrandId() {
        return brandId;
    }

    public static void setBrandId(String brandId) {
        ApiConfig.brandId = brandId;
    }
}
