/*
 * Persists app settings and cached records through the Sps key-value store, using string keys kept
 * in the nested Keys class. Related values are written together by save methods and read back into
 * beans: child info, student, brand, merchant, city, grade and web view address. Getters fill in
 * empty strings or fixed defaults when values are missing. Two cache timestamps are stored as
 * wall-clock milliseconds and later checked against a one-hour or one-week window to decide
 * whether a refresh is due. Several clear methods write empty strings rather than removing keys,
 * and the bean getters test with TextUtils.isEmpty, so they treat a cleared value and a
 * never-written one alike.
 */
package com.renteto.parents.x.wrapper.utils;

import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.response.GradeListResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.utils.Sps;
import com.renteto.parents.x.api.result.BranchBean;
import com.renteto.parents.x.student.bean.ChildInfoBean;
import com.renteto.parents.x.ui.WebViewConfigActivity;

import java.util.Date;

public class SpsActions {

    private final static String TAG = SpsActions.class.getSimpleName();

    /**
     * Reads false until markMainLaunched writes true. clearMainLaunchedStatus removes the key, so
     * a later read falls back to false again.
     */
    public static boolean isMainLaunched() {
        return Sps.getInstance().getBoolean(Keys.IS_LAUNCHED, false);
    }

    public static void clearMainLaunchedStatus() {
        Sps.getInstance().removeKey(Keys.IS_LAUNCHED);
    }

    public static void markMainLaunched() {
        Sps.getInstance().addBoolean(Keys.IS_LAUNCHED, true);
    }

    /**
     * 保存本校地址
     *
     * @param address
     */
    public static void saveMerchantAddress(String address) {
        // A null or empty address returns early, so a previously saved address is kept instead of
        // being replaced by a blank.
        if (TextUtils.isEmpty(address))
            return;
        Sps.getInstance().addString(Keys.MERCHANT_ROOT_CAMPUS_ADDRESS, address);
    }

    public static void setCategoryUpdateTime(String time) {
        Sps.getInstance().addString(Keys.CATEGORY_UPDATE_TIME, time);
    }

    public static void setDialogShowTime(String time) {
        Sps.getInstance().addString(Keys.DIALOG_SHOW_TIME, time);
    }

    public static void setInvoiceType(String time) {
        Sps.getInstance().addString(Keys.INVOICETYPE, time);
    }

    public static String getInvoiceType() {
        return Sps.getInstance().getString(Keys.INVOICETYPE, "");
    }

    public static void setStatisticsId(String id) {
        Sps.getInstance().addString(Keys.statisticsId, id);
    }

    /**
     * The default is true, so signature mode counts as on until false is written explicitly.
     */
    public static void setSignatureModel(boolean isSignatureModel) {
        Sps.getInstance().addBoolean(Keys.signatureModel, isSignatureModel);
    }

    public static boolean getSignatureModel() {
        return Sps.getInstance().getBoolean(Keys.signatureModel, true);
    }

    public static void setGuideLayer(boolean isGuideLayer) {
        Sps.getInstance().addBoolean(Keys.guideLayer, isGuideLayer);
    }

    /**
     * Like the signature flag, the guide layer reads as enabled (true) until setGuideLayer(false)
     * is stored.
     */
    public static boolean getGuideLayer() {
        return Sps.getInstance().getBoolean(Keys.guideLayer, true);
    }

    public static String getStatisticsId() {
        return Sps.getInstance().getString(Keys.statisticsId, "");
    }

    public static void setLoginPhone(String phone) {
        Sps.getInstance().addString(Keys.loginPhone, phone);
    }

    public static String getLoginPhone() {
        return Sps.getInstance().getString(Keys.loginPhone, "");
    }

    public static String getDialogShowTime() {
        return Sps.getInstance().getString(Keys.DIALOG_SHOW_TIME, "");
    }

    public static void setNetWorkType(String value) {
        Sps.getInstance().addString(Keys.NET_WORK_TYPE, value);
    }

    public static String getNetWorkType() {
        // With no saved value, the fallback is name() of Api.apiStatus at the moment of the call,
        // so the result follows that status until setNetWorkType stores a value.
        return Sps.getInstance().getString(Keys.NET_WORK_TYPE, com.renteto.parents.api.Api.apiStatus.name());
    }

    public static void clearCategoryUpdateTime() {
        Sps.getInstance().removeKey(Keys.CATEGORY_UPDATE_TIME);
    }

    public static String merchantAddress() {
        return Sps.getInstance().getString(Keys.MERCHANT_ROOT_CAMPUS_ADDRESS, "");
    }

    public static boolean needReloadCategories() {
        // Part of a mark/read/clear trio: markNeedReloadCategories writes true, and
        // clearReloadCategoriesFlag removes the key so this read falls back to false.
        return Sps.getInstance().getBoolean(Keys.RELOAD_CATEGORIES_FLAG, false);
    }

    public static void clearReloadCategoriesFlag() {
        Sps.getInstance().removeKey(Keys.RELOAD_CATEGORIES_FLAG);
    }

    public static void markNeedReloadCategories() {
        Sps.getInstance().addBoolean(Keys.RELOAD_CATEGORIES_FLAG, true);
    }

    /**
     * 第一次启动标记
     *
     * @return
     */
    public static boolean isFirstBoot() {
        // Defaults to true, so a fresh install reports a first boot until markBooted stores false
        // under the same key.
        return Sps.getInstance().getBoolean(Keys.FIRST_BOOT_FLAG, true);
    }

    /**
     * 标记启动过
     */
    public static void markBooted() {
        Sps.getInstance().addBoolean(Keys.FIRST_BOOT_FLAG, false);
    }

    /**
     * 获取缓存的lng
     *
     * @return
     */
    public static String lng() {
        // Coordinates are stored as strings. "0" is returned only when nothing has been saved;
        // after saveLngLat has stored a zero, the stored text is "0.0".
        return Sps.getInstance().getString(Keys.LOCATION_LNG, "0");
    }

    /**
     * 获取缓存的lat
     *
     * @return
     */
    public static String lat() {
        return Sps.getInstance().getString(Keys.LOCATION_LAT, "0");
    }

    /**
     * 缓存经纬度
     *
     * @param lng
     * @param lat
     */
    public static void saveLngLat(double lng, double lat) {
        // Any value below 1, including every negative coordinate, is replaced with zero before
        // saving. For example, saveLngLat(116.4, 39.9) stores "116.4" and "39.9", while
        // saveLngLat(-73.9, 40.7) stores "0.0" and "40.7", because String.valueOf(0.0) gives
        // "0.0".
        if (lng < 1) lng = 0L;
        if (lat < 1) lat = 0L;
        Sps.getInstance().addString(Keys.LOCATION_LNG, String.valueOf(lng));
        Sps.getInstance().addString(Keys.LOCATION_LAT, String.valueOf(lat));
    }

    //保存学生状态
    public static void setStudentStatus(String status) {
        Sps.getInstance().addString(Keys.STUDENTSTATUS, status);
    }

    public static String getStudentStatus() {
        // An unset status reads as "1", not as an empty string.
        return Sps.getInstance().getString(Keys.STUDENTSTATUS, "1");
    }

    public static void setProtocolClick(boolean status) {
        Sps.getInstance().addBoolean(Keys.procotolClick, status);
    }

    public static boolean getProtocolClick() {
        // Reads false until setProtocolClick(true) has been stored.
        return Sps.getInstance().getBoolean(Keys.procotolClick, false);
    }

    /**
     * 保存当前城市
     *
     * @param cityName
     * @param id
     */
    public static void saveCity(String cityName, String id) {
        // Id and name go under separate keys. getCurrentCity, cityId and cityName read them back
        // independently, so a maintainer must keep the two writes paired.
        Sps.getInstance().addString(Keys.LAST_CITY_ID, id);
        Sps.getInstance().addString(Keys.LAST_CITY_NAME, cityName);
    }

    /**
     * 保存当前年级
     *
     * @param gradeName
     * @param id
     */
    public static void saveGrade(String gradeName, String id) {
        Sps.getInstance().addString(Keys.GRADE_ID, id);
        Sps.getInstance().addString(Keys.GRADE_NAME, gradeName);
    }


    /**
     * 保存当前学校id
     */
    public static void saveBrand(String id, String schoolName, String brand_logo) {
        // This overload also stores the logo but does not update ApiConfig. Only the two-argument
        // overload pushes the brand id there.
        Sps.getInstance().addString(Keys.BRAND_ID, id);
        Sps.getInstance().addString(Keys.BRAND_NAME, schoolName);
        Sps.getInstance().addString(Keys.BRAND_LOGO, brand_logo);
    }

    /**
     * BRAND_LOGO is left untouched here, so getBrand pairs the new id and name with whatever logo
     * was saved before. ApiConfig.setBrandId runs after the store writes, keeping the in-memory
     * brand id equal to the stored one.
     */
    public static void saveBrand(String id, String schoolName) {
        Sps.getInstance().addString(Keys.BRAND_ID, id);
        Sps.getInstance().addString(Keys.BRAND_NAME, schoolName);
        ApiConfig.setBrandId(id);
    }


    /**
     * 保存当前学生id
     */
    public static void saveChildInfoBean(String id, String childName, String childAvatar, String childSex, String childGrade, String childAge) {
        // The childAge argument is stored under STUDENT_AREA_TWO, and getChildInfoBean reads that
        // key back as the age.
        Sps.getInstance().addString(Keys.STUDENT_ID_TWO, id);
        Sps.getInstance().addString(Keys.STUDENT_NAME_TWO, childName);
        Sps.getInstance().addString(Keys.STUDENT_AVATAR_TWO, childAvatar);
        Sps.getInstance().addString(Keys.STUDENT_SEX_TWO, childSex);
        Sps.getInstance().addString(Keys.STUDENT_GRADE_TWO, childGrade);
        Sps.getInstance().addString(Keys.STUDENT_AREA_TWO, childAge);
    }

    public static void clearChildInfoBean() {
        // Blanking every field makes getChildInfoBean produce a bean whose first argument is
        // false.
        Sps.getInstance().addString(Keys.STUDENT_ID_TWO, "");
        Sps.getInstance().addString(Keys.STUDENT_NAME_TWO, "");
        Sps.getInstance().addString(Keys.STUDENT_AVATAR_TWO, "");
        Sps.getInstance().addString(Keys.STUDENT_SEX_TWO, "");
        Sps.getInstance().addString(Keys.STUDENT_GRADE_TWO, "");
        Sps.getInstance().addString(Keys.STUDENT_AREA_TWO, "");
    }

    public static ChildInfoBean getChildInfoBean() {
        // The local named name receives the stored id and value receives the child name. All six
        // values reach the constructor in the same order saveChildInfoBean takes them.
        String name = Sps.getInstance().getString(Keys.STUDENT_ID_TWO, "");
        String value = Sps.getInstance().getString(Keys.STUDENT_NAME_TWO, "");
        String avatar = Sps.getInstance().getString(Keys.STUDENT_AVATAR_TWO, "");
        String sex = Sps.getInstance().getString(Keys.STUDENT_SEX_TWO, "");
        String grade = Sps.getInstance().getString(Keys.STUDENT_GRADE_TWO, "");
        String age = Sps.getInstance().getString(Keys.STUDENT_AREA_TWO, "");

        // The completeness flag is true only when all six stored strings are non-empty. If only
        // the avatar is missing, the bean is built with false but still carries the other five
        // values.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) ||
                TextUtils.isEmpty(avatar) || TextUtils.isEmpty(sex) ||
                TextUtils.isEmpty(grade) || TextUtils.isEmpty(age)) {
            return new ChildInfoBean(false, name, value, avatar, sex, grade, age);
        } else {
            return new ChildInfoBean(true, name, value, avatar, sex, grade, age);
        }
    }

    /**
     * 保存当前学生id
     */
    public static void saveStudent(String id, String studentName, String student_avatar, String student_age, String student_num) {
        // These STUDENT_* keys are separate from the *_TWO keys, so saving a student never
        // overwrites the child-info record, and the reverse holds too.
        Sps.getInstance().addString(Keys.STUDENT_ID, id);
        Sps.getInstance().addString(Keys.STUDENT_NAME, studentName);
        Sps.getInstance().addString(Keys.STUDENT_AVATAR, student_avatar);
        Sps.getInstance().addString(Keys.STUDENT_AGE, student_age);
        Sps.getInstance().addString(Keys.STUDENT_NUM, student_num);
    }

    public static void clearStudent() {
        Sps.getInstance().addString(Keys.STUDENT_ID, "");
        Sps.getInstance().addString(Keys.STUDENT_NAME, "");
        Sps.getInstance().addString(Keys.STUDENT_AVATAR, "");
        Sps.getInstance().addString(Keys.STUDENT_AGE, "");
        Sps.getInstance().addString(Keys.STUDENT_NUM, "");
    }

    public static LoginResponse.Result.Student getStudent() {
        String id = Sps.getInstance().getString(Keys.STUDENT_ID, "");
        String studentName = Sps.getInstance().getString(Keys.STUDENT_NAME, "");
        String student_avatar = Sps.getInstance().getString(Keys.STUDENT_AVATAR, "");
        String student_age = Sps.getInstance().getString(Keys.STUDENT_AGE, "");
        String student_num = Sps.getInstance().getString(Keys.STUDENT_NUM, "");
        // Only the id decides whether a student exists. With an id present, empty name, avatar,
        // age or number values still produce a Student, and the name is passed before the id.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return new LoginResponse.Result.Student(studentName, id, student_avatar, student_age, student_num);
    }

    public static BranchBean getBrand() {
        String id = Sps.getInstance().getString(Keys.BRAND_ID, "");
        String brand_name = Sps.getInstance().getString(Keys.BRAND_NAME, "");
        String brand_logo = Sps.getInstance().getString(Keys.BRAND_LOGO, "");

        // A missing id or name yields a two-argument BranchBean("", ""), and any stored logo is
        // dropped. When both are present, the logo is passed as well, even if it is empty.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(brand_name)) {
            return new BranchBean("", "");
        } else {
            return new BranchBean(id, brand_name, brand_logo);
        }
    }


    /**
     * Parameters arrive as name, id, logo, short name. getMerchant passes the id first when
     * rebuilding the object.
     */
    public static void saveMerchant(String mercnantname, String mercnantid, String mercnantlogo, String shortmercnantname) {
        Sps.getInstance().addString(Keys.MERCNANTNAME, mercnantname);
        Sps.getInstance().addString(Keys.MERCNANTID, mercnantid);
        Sps.getInstance().addString(Keys.MERCNANTLOGO, mercnantlogo);
        Sps.getInstance().addString(Keys.SHORTMERCHANTNAME, shortmercnantname);
    }

    public static LoginResponse.Result.Merchant getMerchant() {
        String mercnantname = Sps.getInstance().getString(Keys.MERCNANTNAME, "");
        String mercnantid = Sps.getInstance().getString(Keys.MERCNANTID, "");
        String mercnantlogo = Sps.getInstance().getString(Keys.MERCNANTLOGO, "");
        String shortmercnantname = Sps.getInstance().getString(Keys.SHORTMERCHANTNAME, "");
        // Returns null when no merchant id is stored, regardless of the name and logo values.
        if (TextUtils.isEmpty(mercnantid)) {
            return null;
        }
        return new LoginResponse.Result.Merchant(mercnantid, mercnantname, mercnantlogo, shortmercnantname);
    }

    public static void saveWebViewAddress(String ip, String port) {
        Sps.getInstance().addString(Keys.WEBVIEWIP, ip);
        Sps.getInstance().addString(Keys.WEBVIEWPORT, port);
    }

    public static WebViewConfigActivity.WebConfigAddress getWebViewConfig() {
        String ip = Sps.getInstance().getString(Keys.WEBVIEWIP, "");
        String port = Sps.getInstance().getString(Keys.WEBVIEWPORT, "");
        // Returns null unless both ip and port are non-empty, so one saved half alone is ignored.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
            return null;
        }
        return new WebViewConfigActivity.WebConfigAddress(ip, port);
    }

    /**
     * 当前城市
     *
     * @return
     */
    public static CampusCity getCurrentCity() {
        String name = Sps.getInstance().getString(Keys.LAST_CITY_NAME, "");
        String id = Sps.getInstance().getString(Keys.LAST_CITY_ID, "");
        // Both branches build the same CampusCity from the stored id and name. The result is
        // therefore never null, and unset fields come back as empty strings.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
            return new CampusCity(id, name);
        } else {
            return new CampusCity(id, name);
        }
    }

    public static GradeListResponse.ResultBean.Grade getGrade() {
        String name = Sps.getInstance().getString(Keys.GRADE_NAME, "");
        String id = Sps.getInstance().getString(Keys.GRADE_ID, "");
        // If either the name or the id is missing, a placeholder grade is returned with an empty
        // id and the name "暂无年级", so callers always get an object to display.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
            return new GradeListResponse.ResultBean.Grade("", "暂无年级");
        } else {
            return new GradeListResponse.ResultBean.Grade(id, name);
        }
    }

    /**
     * 清理当前城市
     */
    public static void clearCurrentCity() {
        // Unlike the removeKey calls used for other flags, this writes empty strings, so the city
        // keys stay present in the store.
        Sps.getInstance().addString(Keys.LAST_CITY_ID, "");
        Sps.getInstance().addString(Keys.LAST_CITY_NAME, "");
    }


    /**
     * defaultValue is handed to Sps as the fallback for LAST_CITY_NAME. cityId does the same for
     * LAST_CITY_ID.
     */
    public static String cityName(String defaultValue) {
        return Sps.getInstance().getString(Keys.LAST_CITY_NAME, defaultValue);
    }

    public static String getCategoryUpdateTime() {
        return Sps.getInstance().getString(Keys.CATEGORY_UPDATE_TIME, "");
    }

    public static String cityId(String defaultValue) {
        return Sps.getInstance().getString(Keys.LAST_CITY_ID, defaultValue);
    }

    public static void markCampusCitiesCachedDate() {
        // Records the moment the city list was cached. campusCitiesCachedOutOfDate measures the
        // one-hour window from this time.
        Sps.getInstance().addLong(Keys.CACHE_ALIVE_TIMEOUT_CITIES, currTimeStamp());
    }

    public static boolean campusCitiesCachedOutOfDate() {
        // A zero timestamp means the list was never cached and counts as stale. Otherwise the
        // window is 3,600,000 ms (60 × 60 × 1000). If cached at T, the check returns false at T +
        // 3,599,999 and true at T + 3,600,001.
        long cacheAliveTime = Sps.getInstance().getLong(Keys.CACHE_ALIVE_TIMEOUT_CITIES);
        //从未缓存过
        if (cacheAliveTime == 0) return true;
        // one hour
        return outOfTime(cacheAliveTime, 3600000L);
    }

    public static boolean categoriesCachedTimeOut() {
        // Same scheme as the city cache, with a window of 604,800,000 ms (7 × 24 × 3600 × 1000). A
        // zero timestamp forces a reload.
        long cacheAliveTimeOfCategories = Sps.getInstance().getLong(Keys.CACHE_ALIVE_TIMEOUT_CATEGORIES);
        if (cacheAliveTimeOfCategories == 0) {
            return true;
        }
        // one week
        return outOfTime(cacheAliveTimeOfCategories, 604800000L);
    }

    /**
     * Writes the timestamp that categoriesCachedTimeOut compares against. It is separate from
     * CATEGORY_UPDATE_TIME, which holds a caller-supplied string.
     */
    public static void markCategoriesUpdateTime() {
        Sps.getInstance().addLong(Keys.CACHE_ALIVE_TIMEOUT_CATEGORIES, currTimeStamp());
    }

    public static long currTimeStamp() {
        // Returns wall-clock epoch milliseconds, so moving the device clock shifts every expiry
        // computed from these timestamps.
        return new Date().getTime();
    }

    /**
     * The comparison is strict: at exactly cacheAliveTime + timeTemplate the cache still counts as
     * fresh, and it expires from the next millisecond on.
     */
    private static boolean outOfTime(long cacheAliveTime, long timeTemplate) {
        //缓存时间过期了
        return cacheAliveTime + timeTemplate < currTimeStamp();
    }

    public static void savePushMessageContent(String content) {
        Sps.getInstance().addString(Keys.PUSH_MESSAGE_CONTENT, content);
    }

    public static String getPushMessageContent() {
        return Sps.getInstance().getString(Keys.PUSH_MESSAGE_CONTENT, "");
    }

    public static void savePushMessageTime(String time) {
        Sps.getInstance().addString(Keys.PUSH_MESSAGE_TIME, time);
    }

    public static String getPushMessageTime() {
        return Sps.getInstance().getString(Keys.PUSH_MESSAGE_TIME, "");
    }

    public static String getMerchantName() {
        return Sps.getInstance().getString(Keys.MERCNANTNAME, "");
    }

    public static String getMerchantLogo() {
        return Sps.getInstance().getString(Keys.MERCNANTLOGO, "");
    }

    public static String getShortMerchantName() {
        // When no short name is stored (or it is empty), falls back to the full merchant name,
        // which itself defaults to "". The key is read a second time to return the value.
        if (TextUtils.isEmpty(Sps.getInstance().getString(Keys.SHORTMERCHANTNAME, ""))) {
            return getMerchantName();
        } else {
            return Sps.getInstance().getString(Keys.SHORTMERCHANTNAME, "");
        }

    }

    /**
     * Each constant's string value is the persisted key name. Changing a value makes data saved
     * under the old name unreachable, while the Java constant names can be renamed freely.
     */
    private static final class Keys {
        public static final String IS_LAUNCHED = "IS_LAUNCHED";

        public static final String MERCHANT_ROOT_CAMPUS_ADDRESS = "MERCHANT_ROOT_CAMPUS_ADDRESS";

        public static final String NET_WORK_TYPE = "NET_WORK_TYPE";
        public static final String loginPhone = "loginPhone";
        public static final String procotolClick = "procotolClick";
        public static final String statisticsId = "statisticsId";
        public static final String CATEGORY_UPDATE_TIME = "CATEGORY_UPDATE_TIME";
        public static final String DIALOG_SHOW_TIME = "DIALOG_SHOW_TIME";
        /**
         * 重新加载分类的flag
         */
        public static final String RELOAD_CATEGORIES_FLAG = "RELOAD_CATEGORIES_FLAG";
        /**
         * 学生状态
         */
        public static final String STUDENTSTATUS = "STUDENTSTATUS";
        public static final String INVOICETYPE = "INVOICETYPE";

        /**
         * 第一次启动flag
         */
        public static final String FIRST_BOOT_FLAG = "FIRST_BOOT_FLAG";
        public static final String LOCATION_LNG = "LOCATION_LNG";
        public static final String LOCATION_LAT = "LOCATION_LAT";
        public static final String LAST_CITY_ID = "LAST_CITY_ID";
        public static final String LAST_CITY_NAME = "LAST_CITY_NAME";

        public static final String MERCNANTNAME = "MERCNANTNAME";
        public static final String MERCNANTID = "MERCNANTID";
        public static final String MERCNANTLOGO = "MERCNANTLOGO";
        public static final String SHORTMERCHANTNAME = "SHORTMERCHANTNAME";

        public static final String GRADE_ID = "GRADE_ID";
        public static final String GRADE_NAME = "GRADE_NAME";

        public static final String BRAND_ID = "BRAND_ID";
        public static final String BRAND_NAME = "BRAND_NAME";
        public static final String BRAND_LOGO = "BRAND_LOGO";

        public static final String STUDENT_ID = "STUDENT_ID";
        public static final String STUDENT_NAME = "STUDENT_NAME";
        /**
         * Unlike its neighbours, this value is lower-case. Stored avatars live under exactly this
         * spelling.
         */
        public static final String STUDENT_AVATAR = "student_avatar";
        public static final String STUDENT_AGE = "STUDENT_AGE";
        public static final String STUDENT_NUM = "STUDENT_NUM";

        /**
         * The *_TWO group backs saveChildInfoBean, clearChildInfoBean and getChildInfoBean. It is
         * kept apart from the STUDENT_* group used by saveStudent.
         */
        public static final String STUDENT_ID_TWO = "STUDENT_ID_TWO";
        public static final String STUDENT_NAME_TWO = "STUDENT_NAME_TWO";
        public static final String STUDENT_AVATAR_TWO = "STUDENT_AVATAR_TWO";
        public static final String STUDENT_SEX_TWO = "STUDENT_SEX_TWO";
        public static final String STUDENT_GRADE_TWO = "STUDENT_GRADE_TWO";
        public static final String STUDENT_AREA_TWO = "STUDENT_AREA_TWO";

        /**
         * webview 配置地址
         */
        public static final String WEBVIEWIP = "WEBVIEWIP";
        public static final String WEBVIEWPORT = "WEBVIEWPORT";

        /**
         * 分类 缓存更新的时间
         */
        public static final String CACHE_ALIVE_TIMEOUT_CATEGORIES = "CACHE_ALIVE_TIMEOUT_CATEGORIES";
        /**
         * 城市缓存更新的cache
         */
        public static final String CACHE_ALIVE_TIMEOUT_CITIES = "CACHE_ALIVE_TIMEOUT_CITIES";

        /**
         * PUSH_MESSAGE_CONTENT and PUSH_MESSAGE_TIME are written independently, so one can be
         * updated without the other.
         */
        public static final String PUSH_MESSAGE_CONTENT = "PUSH_MESSAGE_CONTENT";

        public static final String PUSH_MESSAGE_TIME = "PUSH_MESSAGE_TIME";

        public static final String signatureModel = "signatureModel";

        public static final String guideLayer = "guideLayer";
    }
}
