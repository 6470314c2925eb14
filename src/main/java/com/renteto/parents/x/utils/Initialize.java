/*
 * Runs the app's startup setup in three stages. init configures logging, toasts, common settings,
 * the map SDK, static AppConfig flags and the API client, then pre-initializes Umeng analytics.
 * lazyInit sets up storage, display metrics, Fresco and full Umeng analytics. initPush sets up
 * JPush and RongIM once per process. initRongIM reads AppConfig.apiNetStatus, which init assigns,
 * so which IM key is used depends on init having run first; both timed stages log their elapsed
 * milliseconds through the logger whose level init sets on its first line.
 */
package com.renteto.parents.x.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.CommonConfig;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.im.ui.module.XhExtensionModule;
import com.renteto.parents.x.im.utils.NLog;
import com.renteto.parents.x.im.utils.SealAppContext;
import com.renteto.parents.x.im.utils.SharedPreferencesContext;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.Config;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.log.LogTools;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mcxiaoke.packer.helper.PackerNg;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightExtensionModule;

import java.util.List;

/**
 * 描述：初始化工具
 */

public class Initialize {

    static final String TAG = "Initialize";

    //init App、Api、BaiduMap、UmengAnalytics
    public static void init(Context context) {
        // Set before anything logs, so the cost lines at the end of init and lazyInit are filtered
        // by Config.LOG_LEVEL.
        Logger.BnhLogger.setLevel(Config.LOG_LEVEL);

        LogTools.init(false, ParentApplication.getContext().getString(R.string.app_name));
        // Timing covers toast setup through ApiConfig; the Umeng pre-init after the measurement is
        // not included in the logged cost.
        long begin = System.currentTimeMillis();
        TipToast.init(context);//初始化吐司
        CommonConfig.config(context, false);//初始化Common
        BaiDuMapSdk.init(context);
        // These static AppConfig fields must be assigned before AppConfig.config and
        // ApiConfig.config below, which receive apiNetStatus; initRongIM later reads the same
        // field.
        AppConfig.appConfigStatus = AppConfig.AppConfigStatus.Default;
        AppConfig.templetStatus = AppConfig.TempletStatus.templet002;     //模板样式
        AppConfig.personalCenter = AppConfig.PersonalCenter.personalCenter005; //我的个人中心
        AppConfig.apiNetStatus = Api.ApiStatus.OnLine;//Api
        // The cast requires the caller to pass an Application instance; any other Context would
        // throw ClassCastException here and at the ApiConfig call.
        AppConfig.config((Application) context, AppConfig.apiNetStatus);
        // Uses an empty string when no brand is saved; otherwise passes the saved brand's brand_id
        // as it is.
        String brandId = SpsActions.getBrand() == null ? "" : SpsActions.getBrand().brand_id;
        ApiConfig.config(((Application) context), AppConfig.getMerchantId(), AppConfig.getProjectId(), AppConfig.apiNetStatus, false, brandId);//Api初始化
        long end = System.currentTimeMillis();
        //Analytics
        long cost = end - begin;
        Logger.BnhLogger.logger.i(TAG, "Initialize cost %sms", cost);
        // The distribution channel read by PackerNg is passed to Umeng's pre-init as the channel
        // argument.
        String chl = PackerNg.getMarket(context);
        //统计SDK预初始化
        UMConfigure.preInit(context, AppConfig.getUmengAppkey(), chl);
    }

    //延迟初始化 Storage、DisplayOpinion、Fresco、Analytics
    public static void lazyInit(Context context) {
        // Any Exception aborts the remaining steps and only prints the stack trace; if Fresco
        // fails, for example, Umeng init and its settings never run.
        try {
            long begin = System.currentTimeMillis();
            //Storage
            UStorage.init(context, null);
            String chl = PackerNg.getMarket(context);
            //DisplayOpinion
            initDisplayOpinion(context);
            //Fresco
            Fresco.initialize(context);
            //Analytics

            UMConfigure.init(context, AppConfig.getUmengAppkey(), chl, UMConfigure.DEVICE_TYPE_PHONE, null);
            /**
             * 设置页面采集模式为自动采集
             */
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            /**
             * 开启进程事件采集
             */
            UMConfigure.setProcessEvent(true);
            //调试模式下打开统计SDK日志
            UMConfigure.setLogEnabled(AppConfig.DEBUG);
            long end = System.currentTimeMillis();
            long cost = end - begin;
            Logger.BnhLogger.logger.i(TAG, "Lazy initialize cost %sms", cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set to true before the work runs, so a second initPush call is skipped even if JPush or
     * RongIM init threw on the first.
     */
    private static boolean isInitPush = false;

    //仅初始化一次 Push、RongIM
    public static void initPush(Context context) {
        if (!isInitPush) {
            isInitPush = true;
            //Push
            JPushInterface.setDebugMode(true);
            JPushInterface.init(context);
            PackerNg.getMarket(context);//渠道
            //RongIM
            initRongIM(context);
        }
    }

    /**
     * Copies the current DisplayMetrics into DisplayUtil's static fields; width and height in dip
     * are derived from the pixel values with DisplayUtil.px2dip.
     */
    public static void initDisplayOpinion(Context context) {
        //设置通用密度
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        DisplayUtil.density = metric.density; //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        DisplayUtil.densityDPI = metric.densityDpi; //屏幕密度dpi（120/160/240/320）

        DisplayUtil.screenWidthPx = metric.widthPixels; //屏幕宽（像素，如：480px）
        DisplayUtil.screenhightPx = metric.heightPixels; //屏幕高（像素，如：800px）
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, metric.widthPixels); //屏幕宽（dip，如：320dip）
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(context, metric.heightPixels); //屏幕高（dip，如：533dip）
    }

    /**
     * The OnLine status uses RongIM.init without an explicit key; other API states read the
     * develop key from manifest meta-data. Only NameNotFoundException is caught, and in that case
     * RongIM is not initialized, yet the remaining setup below still runs.
     */
    private static void initRongIM(Context context) {
        if (AppConfig.apiNetStatus.equals(Api.ApiStatus.OnLine)) {
            RongIM.init(context);
        } else {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA
                );
                String dev_key = appInfo.metaData.getString("RONG_CLOUD_APP_KEY_DEVELOP");
                RongIM.init(context, dev_key);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        // The steps from here on call RongIM.getInstance() and RongExtensionManager, so they stay
        // after the init branch above.
        NLog.setDebug(true);
        SealAppContext.init(context);
        SharedPreferencesContext.init(context);
        setMyExtensionModule();
        openReadCallBack();
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // Replaces the process-wide default uncaught exception handler, so any handler installed
        // earlier is no longer the default.
        Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(context));
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());
    }

    /**
     * Swaps the first DefaultExtensionModule found for an XhExtensionModule; if the module list is
     * null or holds no DefaultExtensionModule, nothing is registered.
     */
    public static void setMyExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new XhExtensionModule());
            }
        }
    }

    /**
     * 设置哪些会话类型，支持消息回执
     */
    public static void openReadCallBack() {
        // Read receipts are enabled only for private and group conversations.
        Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP
        };
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);

    }


}
