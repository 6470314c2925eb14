/*
 * Picks UI resources and behaviour flags for the configured template and institution. Each init
 * method reads AppConfig.templetStatus, appConfigStatus or the login type, then returns a fragment
 * array, layout id, float, URL or boolean. Because Java throws NullPointerException when it
 * switches on a null enum, the switch-based methods require those AppConfig fields to be set
 * first. initMainAdapter also writes the tab indices into MainAdapter's static fields.
 */
package com.renteto.parents.x.config;

import android.support.v4.app.Fragment;

import com.renteto.parents.api.Api;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.fragment.HopeArtWebFragment;
import com.renteto.parents.x.im.ui.fragment.HopeArtWebServiceFragment;
import com.renteto.parents.x.im.ui.fragment.HopeCoinWebFragment;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.homepage.fragment.HopeArtHomePageFragment;
import com.renteto.parents.x.ui.mine.fragment.HopeArtMineFragment;
import com.renteto.parents.x.utils.HybridUtils;

import java.util.ArrayList;
import java.util.List;

public class AppInitialize {
    /**
     * 底部导航
     */
    private static Class<? extends Fragment>[] fragmentsClass;

    /**
     * 底部导航UI切换
     */
    public static Class<? extends Fragment>[] initMainAdapter() {
        // These indices must be assigned before the array is filled, because each slot is
        // addressed by them. The array length of 5 covers the highest index, 4.
        MainAdapter.HOME_PAGE = 0;
        MainAdapter.MALL = 1;
        MainAdapter.TIME_TABLE = 2;
        MainAdapter.MESSAGE = 3;
        MainAdapter.MINE = 4;

        // A new array replaces the static field on every call, and the same array is returned.
        fragmentsClass = new Class[5];
        fragmentsClass[MainAdapter.HOME_PAGE] = HopeArtHomePageFragment.class;
        fragmentsClass[MainAdapter.MALL] = HopeArtWebServiceFragment.class;
        fragmentsClass[MainAdapter.TIME_TABLE] = HopeArtWebFragment.class;
        fragmentsClass[MainAdapter.MESSAGE] = HopeCoinWebFragment.class;
        fragmentsClass[MainAdapter.MINE] = HopeArtMineFragment.class;
        return fragmentsClass;

    }

    /**
     * 搜索页面机构筛选弹框的高度
     */
    public static float initCategoriesPopupWindowHeight() {
        // templet001 yields 0.6f; every other template yields 0.66f.
        switch (AppConfig.templetStatus) {
            case templet001:
                return 0.6f;
            default:
                return 0.66f;
        }
    }

    /**
     * 机构头部搜索层展示（常规可展可搜 true、不可展可搜 false）
     */
    public static boolean initCampusSearchHeadViewVisible() {
        // This method and the next three search-header methods all follow the same rule: true only
        // for templet001.
        switch (AppConfig.templetStatus) {
            case templet001:
                return true;
            default:
                return false;
        }
    }

    /**
     * 课程头部搜索层展示（true、false）
     */
    public static boolean initCourseSearchListHeadViewVisible() {
        switch (AppConfig.templetStatus) {
            case templet001:
                return true;
            default:
                return false;
        }
    }

    /**
     * 一对一头部搜索层展示（常规可展可搜 true、不可展可搜 false）
     */
    public static boolean initOtoSearchListHeadViewVisible() {
        switch (AppConfig.templetStatus) {
            case templet001:
                return true;
            default:
                return false;
        }
    }

    /**
     * 教师头部搜索层展示（常规可展可搜 true、不可展可搜 false）
     */
    public static boolean initTeacherSearchListHeadViewVisible() {
        switch (AppConfig.templetStatus) {
            case templet001:
                return true;
            default:
                return false;
        }
    }

    /**
     * 推荐课程列表模板切换（style 1普通模板）
     */
    public static int initRecommendCourseResource() {
        // styleTemplet starts at 1, and only templet001 sets it to 2. For example, templet003
        // keeps 1 and gets item_recommended_courses.
        int styleTemplet = 1;
        switch (AppConfig.templetStatus) {
            case templet001:
                styleTemplet = 2;
                break;
        }
        if (styleTemplet == 2) {
            return R.layout.item_recommended_courses_templete;
        } else {
            return R.layout.item_recommended_courses;
        }
    }

    /**
     * 机构课程界面样式
     */
    public static int initSearchCoursesAdapterResource(boolean flag) {
        // flag only affects templet001 and templet003. For every other template,
        // widget_course_supported is returned whatever flag is.
        switch (AppConfig.templetStatus) {
            case templet001:
            case templet003:
                if (flag) {
                    return R.layout.widget_course_supported_templete1;
                } else {
                    return R.layout.widget_course_supported;
                }
            default:
                return R.layout.widget_course_supported;
        }

    }

    /**
     * 首页样式模板切换
     */
    public static int initHomePageViewResource() {
        switch (AppConfig.templetStatus) {
            case templet004:
                return R.layout.widget_home_function_004;
            case templet005:
                // templet005 maps to the same layout as the default branch.
                return R.layout.widget_home_function;
            case templet006:
                return R.layout.widget_home_function_006;
            case templet008:
                return R.layout.widget_home_function_008;
            default:
                return R.layout.widget_home_function;

        }
    }

    /**
     * 首页banner图
     */
    public static List<Integer> initHomePageBannerResource() {
        // Always a one-element list holding banner_default, whatever the configuration.
        List<Integer> imageScroll = new ArrayList<>();
        imageScroll.add(R.mipmap.banner_default);
        return imageScroll;

    }

    /**
     * 机构简介页面地址
     */
    public static String initBannerURL() {
        // Jerry and TengFei build their URLs on SHARE_DOMAIN, and the other listed institutions
        // use SHARE_NEWDOMAIN. JiaYi, dev, Paisi, XueZhi, ZhiDa and Default fall to the default
        // branch and get an empty string.
        switch (AppConfig.appConfigStatus) {
            case Jerry:
                return Api.SHARE_DOMAIN + "Guides/agencyIntro/name:jerry";
            case TengFei:
                return Api.SHARE_DOMAIN + "statics/tengfei";
            case YiXueTang:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/yiXueTang.html";
            case Mec:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/MEC.html";
            case HangXiang:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/52017.html";
            case DongSheng:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/dongSheng.html";
            case ShangYi:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/shangYi.html";
            case DouXiao:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/douXiao.html";
            case HaiNa:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/haina.html";
            case DouMan:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/douMan.html";
            case TianXu:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/tianXu.html";
            case BaCui:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/baCui.html";
            case XiaoHe:
                return Api.SHARE_NEWDOMAIN + "view/MerchantIntroduce/xiaoHe.html";
            default:
                return "";
        }
    }

    /**
     * 联系机构电话
     */
    public static String initContactPhone() {
        return HybridUtils.getMerchantPhone();
    }

    /**
     * 机构简介中是否需要显示退费须知
     */
    public static boolean initRefundVisible() {
        // true only for Jerry and TengFei.
        switch (AppConfig.appConfigStatus) {
            case Jerry:
            case TengFei:
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否需要登录
     */
    public static boolean initLoginRequire() {
        // The login type is compared as a string, and only "1" or "3" requires login. For example,
        // "2", or null when the LOGINFIRST key is missing, gives false.
        if ("1".equals(AppConfig.getLoginType()) || "3".equals(AppConfig.getLoginType())) {
            return true;
        } else {
            return false;
        }
    }
}
