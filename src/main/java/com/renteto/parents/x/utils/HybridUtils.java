/*
 * Builds the launch URLs and query strings for the app's hybrid web pages and reads template and
 * branding values from a cached app configuration. Every config getter goes through
 * getConfigration, which returns the in-memory AppConfigResponse or lazily parses appconfig.json
 * from the app's files directory. saveConfigration replaces that cache. The URL builders join a
 * domain from Api, a page path and a query string from getParams or getNewParams, which merge
 * login, token, merchant, student, city and grade values with the caller's extra parameters. The
 * navigation helpers pack identifiers into JSON or arguments and hand them to the web-page
 * activities.
 */
package com.renteto.parents.x.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.CommentTPLConfig;
import com.renteto.parents.api.response.CourseTPLConfig;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.homework.presenter.ParamsMapBuilder;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsWebActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the static appConfig cache; all members are static, so the class is used
 * without instances.
 */
public class HybridUtils {
    /**
     * Mutable static page-path strings with no leading slash or .html suffix.
     */
    public static String artWork = "pages/tabbar/works/works";
    public static String hopeShop = "pages/shop/index";
    public static String hopeCoin = "pages/my/hopeCoin/hopeCoin";
    public static String hopeCoinCurrency = "pages/tabbar/currency/currency";
    public static String sure = "pages/shop/sure";
    public static String camp = "pages/expand/camp/camp";
    public static String camp1 = "pages/expand/camp/limitCamp";
    public static String levelexam = "pages/expand/levelexam/info";
    public static String match = "pages/expand/match/info";

    public static String details = "pages/course/details/offlineCourseDetails";
    public static String offlineCourseDetails = "pages/course/details/offlineCourseDetails";
    public static String activityCourseDetails = "pages/course/details/activityCourseDetails";
    public static String videoCourseDetails = "pages/course/details/videoCourseDetails";
    public static String videoCourseDetails1 = "pages/expand/videoCourseDetails/videoCourseDetails";
    public static String expand = "pages/tabbar/expand/expand";

    public static String notesForClass = "pages/course/notesForClass/notesForClass";//上课笔记
    public static String recommendCourtesy = "pages/recommendCourtesy/recommendCourtesy/recommendCourtesy";
    public static String activityCourseList = "pages/course/list/list";

    public static String taskDetails = "pages/hopeCoin/taskDetails";

    public static String messageList = "pages/my/message/list";//消息中心

    public static String subscribe = "pages/activity/subscribe/index";
    public static String hopeMedal = "pages/medal/index";
    public static String help = "pages/activity/help/index";
    public static String voucher = "pages/activity/voucher/index";

    public static String hopecourse = "pages/my/course/course";//课程
    public static String myActivity = "pages/my/course/activity";//活动
    public static String orderGroup = "pages/my/order/group";//拼团
    public static String card = "pages/my/course/card";
    public static String weeklyShare = "pages/my/weeklySharing/details";//周分享

    public static String havepaid = "pages/my/order/havepaid";//已支付订单


    /**
     * These already carry their directory and .html suffix, so they fit a builder that appends
     * nothing, such as buildClassCircleUrl, rather than buildLoadUrl, which adds a slash and .html
     * itself.
     */
    public static final String classCircleHTML = "view/ClassCircle/ClassCircle.html";
    public static final String classCircleDetailHTML = "view/ClassCircle/ClassCircleDetail.html";
    public static final String messageHTML = "view/ClassCircle/message.html";
    public static final String serviceProtocol = "view/PrivacyPolicy/serviceProtocol.html";
    public static final String privateProtocol = "view/PrivacyPolicy/privateProtocol.html";

    /**
     * Cached configuration shared by every getter; null means not yet loaded or the last load
     * failed, in which case the next getConfigration call retries the file.
     */
    static AppConfigResponse appConfig;
    public static final String admissionInfo = "admissionInfo";
    public static String defaultURL = "1";
    public static String AiXiaoStartPage = "0";
    public static String PageIndx = "page-index";

    public static String FullTimeList = "page-fullTime";
    public static String FullTimeDetails = "page-fullTimeDetail";

    public static String TeacherList = "page-teacherList";
    public static String TeacherDetails = "page-teacherDetailIntroduce";

    public static String CampusList = "page-schoolList";
    public static String CampusDetails = "page-schoolDetailMain";
    public static String CampusComments = "page-schoolDetailEvaluation";

    public static String RollingList = "page-scrollClassList";
    public static String RollingDetails = "page-scrollClassDetail";

    public static String OtoList = "page-oneToOneList";
    public static String OtoDetails = "page-oneToOneDetail";

    public static String CourseList = "page-classList";
    public static String CourseDetails = "courseDetails";

    public static String TimeTable = "courseTable";
    public static String campeDetails = "campeDetails";
    public static String perennialClass = "perennialClass";
    public static String shortPeriodClass = "shortPeriodClass";

    public static String examDetails = "examDetails";
    public static String matchDetails = "matchDetails";

    public static String AboutUs = "page-systemAboutUs";
    public static String LessonComment = "page-classEvaluationMyClass";

    public static String CommentOnCourse = "page-classEvaluationWriteEvaluation";
    public static String AttendanceDetails = "page-classEvaluationAttendance";
    public static String CommentSuccess = "page-classEvaluationSuccess";
    public static String CommentCourseSelect = "page-classEvaluationEvaluation";
    public static String LessonTeacherComment = "page-classEvaluationReceive";
    public static String ParentComments = "page-classEvaluationRecord";

    public static String MessageList = "messageAssistant";
    public static String MyAudition = "page-myListenAll";

    /**
     * Returns the code of the goods_otm template, or an empty string when no configuration exists
     * or any link in result.template.goods_otm is null.
     */
    public static String getCourseTemplete() {
        try {
            String templete = "";
            // The second getConfigration call returns the same cached object, because the first
            // call stored it in appConfig.
            if (getConfigration() != null) {
                templete = getConfigration().result.template.goods_otm.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        // Reached only when the try block throws, for example a NullPointerException from a null
        // result or template field.
        return "";
    }

    /**
     * Always returns null, so callers must cope with a null home config.
     */
    public static AppConfigResponse.ResultBean.TemplateBean.HomeBean getHomePageConfig() {
        return null;
    }

    /**
     * 课程获取配置接口
     */
    public static String getCourseTPLConfig() {
        try {
            // Unlike the code getters there is no null check here; a missing configuration throws
            // a NullPointerException, which the catch turns into an empty string.
            AppConfigResponse.ResultBean.TemplateBean.GoodsOtmBean course = getConfigration().result.template.goods_otm;
            CourseTPLConfig config = new CourseTPLConfig();
            config.setGoods_otm(course);
            // The wrapper object is serialized so the web page receives the whole goods_otm
            // template as JSON, not just its code.
            return JsonParser.toJson(config);
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getMerchantPhone() {
        try {
            // Returns the raw merchant_phone value, which may itself be null if the config lacks
            // it; only a missing configuration or result yields the empty string.
            String phone = getConfigration().result.merchant_phone;
            return phone;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getCommentTPLConfig() {
        try {
            // Same pattern as getCourseTPLConfig, but wraps the course_comment template in a
            // CommentTPLConfig.
            AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean comment = getConfigration().result.template.course_comment;
            CommentTPLConfig config = new CommentTPLConfig();
            config.setComment(comment);
            return JsonParser.toJson(config);
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Each remaining template getter follows getCourseTemplete, differing only in the template
     * field read: campus here, then goods_oto, teacher, system_setup, my_auditions,
     * course_comment, goods_roll, news and schedule.
     */
    public static String getCampusTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.campus.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getOtoTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.goods_oto.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getTeacherTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.teacher.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getSystemTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.system_setup.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getAuditionTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.my_auditions.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getCourseCommentTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.course_comment.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getRollingTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.goods_roll.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getMessageTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.news.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getTimeTableTemplete() {
        try {
            String templete = "";
            if (getConfigration() != null) {
                templete = getConfigration().result.template.schedule.code;
            }
            return templete;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getThemeColor() {
        try {
            String color = "";
            // A null configuration throws here and the method returns an empty string.
            if (getConfigration().result.theme_color != null) {
                color = getConfigration().result.theme_color;
            }
            if (!TextUtils.isEmpty(color)) {

                // Removes every '#' so the colour travels as bare hex, for example "#FF6600"
                // becomes "FF6600".
                if (color.contains("#")) {
                    color = color.replace("#", "");
                }
            }
            return color;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Replaces only the in-memory cache; appconfig.json is left as it is, so after a process
     * restart getConfigration reads the file again.
     */
    public static void saveConfigration(AppConfigResponse response) {
        appConfig = response;
    }

    /**
     * Builds the full query string for web pages: fixed keys first, then the caller's params, each
     * value URL-encoded with Uri.encode.
     */
    public static String getParams(Map<String, String> params) {
        String loginKey = "";
        String token = "";
        String parentId = "";
        boolean hasLogined = RenteToParent.hasLogined();
        // parent_id stays an empty string for guests, so the key is still sent.
        if (hasLogined) {
            parentId = RenteToParent.getParentId();
        }
        // Without a token visitor both token_key and token_val are sent as empty strings.
        if (ApiConfig.tokenVisitor != null) {
            loginKey = ApiConfig.tokenVisitor.key();
        }
        if (ApiConfig.tokenVisitor != null) {
            token = ApiConfig.tokenVisitor.value();
        }
        // The theme colour comes from getThemeColor, so the page gets it without '#'; a null value
        // would be written as the text "null" by String.valueOf below.
        ParamsMapBuilder<String> common_params = new ParamsMapBuilder<String>()
                .map("merchant_id", ApiConfig.getMerchantId())
                .map("project_id", ApiConfig.getProjectId())
                .map("version", Utils.currentApkVersionName())
                .map("brand_id", ApiConfig.getBrandId())
                .map("student_id", SpsActions.getStudent().student_id)
                .map("theme_color",getThemeColor())
                .map("token_key", loginKey)
                .map("token_val", token)
                .map("parent_id", parentId)
                .map("campusName", SpsActions.getCurrentCity().getName())
                .map("campus_id", SpsActions.getCurrentCity().getId())
                .map("gradeId", SpsActions.getGrade().id)
                .map("gradeName", SpsActions.getGrade().name)
                .map("userName", SpsActions.getStudent().student_name)
                .mapAll(params);
        StringBuilder params1 = new StringBuilder("");
        for (Map.Entry<String, String> entry : common_params.map.entrySet()) {
            // Keys are appended unencoded and values encoded, each followed by '&'; for example
            // {a=1, b="x y"} gives "a=1&b=x%20y&".
            params1.append(entry.getKey()).append("=").append(Uri.encode(String.valueOf(entry.getValue()))).append("&");
        }
        // Drops the trailing '&', giving "a=1&b=x%20y"; with no entries the result is null, which
        // string concatenation in the builders would turn into "null".
        String params2 = params1.toString().length() > 0
                ? params1.substring(0, params1.toString().length() - 1)
                : null;
        return params2;
    }

    /**
     * Shorter variant of getParams that sends only project_id, merchant_id and parent_id before
     * the caller's params, using the same encoding and trailing-'&' trimming.
     */
    public static String getNewParams(Map<String, String> params) {
        String parentId = "";
        String loginKey = "";
        String token = "";
        boolean hasLogined = RenteToParent.hasLogined();
        if (hasLogined) {
            parentId = RenteToParent.getParentId();
        }
        if (ApiConfig.tokenVisitor != null) {
            loginKey = ApiConfig.tokenVisitor.key();
        }
        if (ApiConfig.tokenVisitor != null) {
            token = ApiConfig.tokenVisitor.value();
        }
        ParamsMapBuilder<String> common_params = new ParamsMapBuilder<String>()
                .map("project_id", ApiConfig.getProjectId())
                .map("merchant_id", ApiConfig.getMerchantId())
                .map("parent_id", parentId)
                .mapAll(params);
        StringBuilder params1 = new StringBuilder("");
        for (Map.Entry<String, String> entry : common_params.map.entrySet()) {
            params1.append(entry.getKey()).append("=").append(Uri.encode(String.valueOf(entry.getValue()))).append("&");
        }
        String params2 = params1.toString().length() > 0
                ? params1.substring(0, params1.toString().length() - 1)
                : null;
        return params2;
    }

    /**
     * Produces DOMAIN_WEBVIEW + pageDir + "/" + pageName + ".html?" + query; for example pageDir
     * "view/ClassCircle" and pageName "message" give
     * ".../view/ClassCircle/message.html?merchant_id=...".
     */
    public static String buildLoadUrl(String pageName, String pageDir, Map<String, String> params) {

        return Api.DOMAIN_WEBVIEW + pageDir +"/" + pageName + ".html" + "?" + HybridUtils.getParams(params);
    }

    public static String buildClassCircleUrl(String pageName, Map<String, String> params) {
        // pageName is appended as given, so it must already contain its path and .html suffix.
        return Api.DOMAIN_XIAOHE + pageName + "?" + HybridUtils.getParams(params);
    }

    public static String buildHopeArtLoadUrl(String pageName, Map<String, String> params) {

        // Builds a hash route on DOMAIN_HOPEART; pageName "pages/shop/index" yields
        // "#/pages/shop/index?" followed by the full query.
        return Api.DOMAIN_HOPEART + "#" + "/" + pageName + "?" + HybridUtils.getParams(params);
    }

    public static String buildXwmsLoadUrl(String pageName, Map<String, String> params) {

        // Same hash-route form as buildHopeArtLoadUrl but on DOMAIN_WEBVIEW.
        return Api.DOMAIN_WEBVIEW + "#" + "/" + pageName + "?" + HybridUtils.getParams(params);
    }

    public static String buildHopeArtNewUrl(String pageName, Map<String, String> params) {

        // Hash route on DOMAIN_HOPEART carrying only the reduced query from getNewParams.
        return Api.DOMAIN_HOPEART + "#" + "/" + pageName + "?" + HybridUtils.getNewParams(params);
    }

    /**
     * Returns the cached config, loading it from disk only when the cache is null; the result is
     * null if the file is absent, empty, unparsable or parses to null.
     */
    public static AppConfigResponse getConfigration() {
        if (appConfig == null) {
            // The file lives in the app's private files directory, so getContext must already be
            // set up before the first call.
            File app_config = new File(ParentApplication.getContext().getFilesDir(), "appconfig.json");
            try {
                // A zero-length file is treated like a missing one, which keeps Gson from being
                // fed empty input.
                if (app_config.exists() && app_config.length() != 0) {
                    FileInputStream fileInputStreamApp = new FileInputStream(app_config);
                    String code = "UTF-8";
                    InputStreamReader inputStrJsonApp = new InputStreamReader(fileInputStreamApp, code);
                    BufferedReader jsonReadApp = new BufferedReader(inputStrJsonApp);
                    String templeteStr;
                    StringBuilder sbApp = new StringBuilder();
                    // Lines are joined without newline characters, which is harmless for JSON
                    // whose line breaks are only whitespace.
                    while ((templeteStr = jsonReadApp.readLine()) != null) {
                        sbApp.append(templeteStr);
                    }
                    Gson gson = new Gson();
                    AppConfigResponse response = gson.fromJson(sbApp.toString(), AppConfigResponse.class);
                    if (response != null) {
                        appConfig = response;
                    } else {
                        appConfig = null;
                    }
                    jsonReadApp.close();
                    inputStrJsonApp.close();
                    fileInputStreamApp.close();
                } else {
                    appConfig = null;
                }
            } catch (Exception e) {
                // Any read or parse error clears the cache, so the next call tries the file again.
                appConfig = null;
            }
        }
        return appConfig;
    }

    /**
     * 转到课程详情页面
     **/
    public static void toCourseDetailsWeb(Activity mContext, String goodsId) {
        // org.json's put removes the key when the value is null, so a null goodsId sends "{}"
        // instead of {"goods_id":null}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goods_id", goodsId);
            CourseDetailWebActivity.startFrom(mContext, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the ids and names as separate arguments instead of a JSON string.
     */
    public static void toCourseDetailsWeb(Activity mContext, String goodsId, String campusId, String gradeId, String campusName, String gradeName) {
        CourseDetailWebActivity.startFrom(mContext, goodsId, campusId, gradeId, campusName, gradeName);
    }

    /**
     * Builds a JSON string with goods_id, parent_id, student_id and name and opens the attendance
     * page with it.
     */
    public static void toAttendanceDetailsWeb(Activity mContext, String name, String studentId, String goodsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goods_id", goodsId);
            // parent_id is read from RenteToParent at call time rather than taken from the caller.
            jsonObject.put("parent_id", RenteToParent.getParentId());
            jsonObject.put("student_id", studentId);
            jsonObject.put("name", name);
            AttendanceDetailsWebActivity.startFrom(mContext, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
