/*
 * Holds process-wide static configuration. config stores the context and API environment, then
 * switchAppConfigStatus loads a properties file and copies its keys into private static fields.
 * The getters expose those fields and return null until config has run or when a key is absent.
 * appConfigStatus, templetStatus and personalCenter are public fields that this class never
 * assigns. AppInitialize switches on them, so they must be set before its methods are called.
 */
package com.renteto.parents.x.config;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.api.Api;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.Properties;

public class AppConfig {
    /**
     * DEBUG模式的开启与关闭
     */
    public static boolean DEBUG = false;

    /**
     * 全局的开发与正式产品环境配置
     */
    public static Api.ApiStatus apiNetStatus;
    /**
     * Assigned only by config, from the Application passed in.
     */
    public static Context context;

    /**
     * 机构配置
     */
    public static AppConfigStatus appConfigStatus;

    public enum AppConfigStatus {
        JiaYi, Jerry, TengFei, YiXueTang, Mec, HangXiang, DongSheng, dev, ShangYi, DouXiao, HaiNa, DouMan, TianXu, BaCui, XiaoHe, Paisi, XueZhi, ZhiDa, Default;
    }

    public static TempletStatus templetStatus;

    /**
     * 模板替换（模板预留001-100）
     */
    public enum TempletStatus {
        /**
         * Of these constants, AppInitialize gives distinct branches only to templet001,
         * templet003, templet004, templet005, templet006 and templet008; every other value takes
         * its default branch.
         */
        templet000,
        templet001,
        templet002,
        templet003,
        templet004,
        templet005,
        templet006,
        templet007,
        templet008,
        templet009,
        templet010,
        //预留项，用于多个模板使用
        templet099,
        templet100,

        aiXiaoStart,
        Default,
        ;

    }

    /**
     * 个人中心模板
     */
    public static PersonalCenter personalCenter;

    public enum PersonalCenter {
        personalCenter001,
        personalCenter004,
        personalCenter005,
        personalCenter007,
        personalCenterDefault,
        ;
    }

    //配置参数
    private static Properties properties;
    /**
     * Defaults to true until setOneToOne changes it.
     */
    private static boolean oneToOne = true;

    private static String merchantId;
    private static String projectId;
    private static String JPUSH_APPKEY;
    private static String UMENG_APPKEY;
    private static String APP_ID;
    private static String BUGLY_APPKEY;
    private static String LOGIN_TYPE;

    /**
     * 机构参数
     */
    public static class Merchant {
        public String name;
        public String merchantId;

        public Merchant(String name, String merchantId) {
            this.name = name;
            this.merchantId = merchantId;
        }
    }


    /**
     * 加载配置文件中的参数
     */
    static void switchAppConfigStatus() {
        // The properties are loaded from ParentApplication.getContext(), not from the context
        // field set by config.
        properties = PropertiesUtil.loadAppHomeConfig(ParentApplication.getContext());
        // The merchant ID comes from the stored merchant only when the school is allied and a
        // merchant is stored. An allied school with no stored merchant falls back to
        // App_MERCHANTID. Note that getMerchant is called twice.
        if (PropertiesUtil.IsAlliedSchool() && SpsActions.getMerchant() != null) {
            merchantId = SpsActions.getMerchant().merchant_id;
        } else {
            merchantId = properties.getProperty("App_MERCHANTID");
        }

        projectId = properties.getProperty("App_PROJECTID");
        JPUSH_APPKEY = properties.getProperty("App_JPUSHKEY");
        UMENG_APPKEY = properties.getProperty("App_UMENGKEY");
        APP_ID = properties.getProperty("App_WECHATPAYKEY");
        //崩溃统计key
        BUGLY_APPKEY = properties.getProperty("App_BUGLYKEY");
        //登录方式
        LOGIN_TYPE = properties.getProperty("LOGINFIRST");
    }

    /**
     * The order matters: the context and environment are stored before the properties are loaded.
     * Calling this again reloads every key and overwrites any earlier setMerchantId value.
     */
    public static void config(Application context, Api.ApiStatus apiNetStatus) {
        AppConfig.context = context;
        AppConfig.apiNetStatus = apiNetStatus;
        AppConfig.switchAppConfigStatus();
    }

    /**
     * 获取JPush推送平台key
     *
     * @return JPUSH_APPKEY
     */
    public static String getJpushAppkey() {
        return JPUSH_APPKEY;
    }

    /**
     * 获取微信平台key
     *
     * @return APP_ID
     */
    public static String getAppId() {
        return APP_ID;
    }

    /**
     * 获取Umeng推送平台key
     *
     * @return UMENG_APPKEY
     */
    public static String getUmengAppkey() {
        return UMENG_APPKEY;
    }

    /**
     * 获取崩溃上传平台key
     *
     * @return BUGLY_APPKEY
     */
    public static String getBuglyAppkey() {
        return BUGLY_APPKEY;
    }

    /**
     * 获取登录方式
     *
     * @return LOGIN_TYPE
     */
    public static String getLoginType() {
        return LOGIN_TYPE;
    }

    /**
     * 设置是否开启一对一模式
     *
     * @param oneToOne 是否开启，默认 true
     */
    public static void setOneToOne(boolean oneToOne) {
        AppConfig.oneToOne = oneToOne;
    }

    /**
     * 是否开启一对一模式
     *
     * @return oneToOne
     */
    public static boolean getOneToOne() {
        return oneToOne;
    }

    public static String getProjectId() {
        return projectId;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    /**
     * The override lasts only until the next switchAppConfigStatus call, which resets merchantId
     * from storage or properties.
     */
    public static void setMerchantId(String merchantId) {
        AppConfig.merchantId = merchantId;
    }







}
