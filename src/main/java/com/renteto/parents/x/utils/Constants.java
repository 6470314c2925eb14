/*
 * Holds the app's shared constants: Intent and Bundle extra keys, activity request and result
 * codes, tab and action codes, status codes kept as strings, storage paths, colors, URL prefixes,
 * a few small enums and lookup collections. Fields that are static final primitives or string
 * literals are compile-time constants, which Java inlines into the classes that use them, so
 * changing one means recompiling those users. The storage paths, colors, the two URLs built from
 * Api, and the three collections are instead computed when the class is first initialized. The
 * search-type codes 0 to 4 link GOOD_FILTER_*, SearchCategory, FILTER_GOOD_TYPES and the string
 * keys of SORT_FILTERS.
 */
package com.renteto.parents.x.utils;

import android.graphics.Color;
import android.os.Environment;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and read as Constants.X; no constructor is declared, so Java supplies a
 * public no-argument one.
 */
public class Constants {
    public static final String MAIN_PAGE_INDEX = "MAIN_PAGE_INDEX";
    /**
     * Each API_* key holds a string equal to its field name, so code that reads the key must use
     * the same string, ideally through the field.
     */
    public static final String API_CLASS_008 = "API_CLASS_008";
    public static final String API_COMM_014 = "API_COMM_014";
    public static final String API_ORDER_007 = "API_ORDER_007";
    public static final String API_ORDER_406 = "API_ORDER_406";
    public static final String API_ORDER_002 = "API_ORDER_002";
    public static final String API_ORDER_003 = "API_ORDER_003";
    public static final String API_FINANCE_306 = "API_FINANCE_306";
    public static final String API_GOODS_456 = "API_GOODS_456";
    public static final String API_GOODS_429 = "API_GOODS_429";
    public static final String API_GOODS_430 = "API_GOODS_430";
    public static final String API_GOODS_431 = "API_GOODS_431";
    public static final String API_GOODS_432 = "API_GOODS_432";
    public static final String API_GOODS_436 = "API_GOODS_436";
    public static final String API_GOODS_606 = "API_GOODS_606";
    public static final String API_ORDER_417 = "API_ORDER_417";
    public static final String API_ORDER_418 = "API_ORDER_418";
    public static final String API_ORDER_419 = "API_ORDER_419";
    public static final String API_ORDER_420 = "API_ORDER_420";
    public static final String API_STUDENT_002 = "API_STUDENT_002";
    /**
     * Tab indexes are declared out of numeric order, with MALL at 1 and CATEGORY at 2; the six
     * values cover 0 to 5 with no duplicates.
     */
    public static final int HOMEPAGE = 0;
    public static final int CATEGORY = 2;
    public static final int MALL = 1;
    public static final int MESSAGE = 3;
    public static final int TIMETABLE = 4;
    public static final int MINE = 5;
    public static final String PAYINFO = "PAYINFO";
    public static final String LOCALIMG = "1";// 轮播图来源---本地
    public static final String NETIMG = "2";// 轮播图来源---网络
    public static final String RESULTCODE = "RESULTCODE";
    public static final String LOADURL = "LOADURL";
    public static final String CHILD = "CHILD";
    public static final String GROUP = "GROUP";
    public static final String CITY = "CITY";// :城市
    public static final String CHILD_TIME_TABLE = "CHILD_TIME_TABLE";
    public static final String PROVINCE = "PROVINCE";// :省份
    public static final String PARAMS = "PARAMS";
    public static final String CONTACT_PHONE = "4000000000";
    public static final String LOG_TAG = "LogUtils";
    public static final String SERVICE_AGREEMENT = "http://m.dev.example/Articles/serviceagreement?id=";
    /**
     * The four process codes are declared as 1, 4, 3, 2 and together cover 1 to 4 once each.
     */
    public static final int BACKGROUNDPROCESS = 1;// 后台订单
    public static final int SERVICEPROCESS = 4;// 客服处理
    public static final int VISIBLEPROCESS = 3;// 可见
    public static final int FOREGROUNDPROCESS = 2;// 前台订单
    /**
     * CLASSOTO, PACKAGES, APP_TYPE, TRUE and ISTRUE all hold "1", and equal literals are one
     * interned String; values parsed from data are separate objects, so compare them with equals,
     * not ==.
     */
    public static final String CLASSOTO = "1";// 一对一类型
    public static final String PACKAGES = "1";
    public static final String APP_TYPE = "1";
    public static final String TRUE = "1";
    public static final String ISTRUE = "1";
    /**
     * The false code is "2", not "0", so a value such as "0" matches neither ISTRUE nor ISFALSE.
     */
    public static final String ISFALSE = "2";
    public static final String SUBFROMSHOPCAR = "1";
    public static final String SUBFROMGOODSDETAIL = "2";
    public static final String PUSHHOMEWORK = "6";
    public static final String IsCancel = "6";
    /**
     * These class-type codes are strings "1" to "4"; TYPECLASSOTO is "2", while the separate
     * CLASSOTO above is "1".
     */
    public static final String TYPECLASSNORMAL = "1";// 班级类型---普通班
    public static final String TYPECLASSOTO = "2";// 班级类型---1对1
    public static final String TYPECLASSROLLING = "3"; // 班级类型---随到随学
    public static final String TYPECLASSFULL = "4"; // 班级类型---全日制
    public static final String ORDERID = "orderID";
    public static final String PARENTID = "parentID";
    /**
     * Action codes are compile-time ints, so they can serve as switch case labels; they are listed
     * out of order, for example 0x0F before 0x0E, and no two share a value.
     */
    public static final int SearchLessonAction = 0x01;// 课程
    public static final int OtoVipAction = 0x02;// 一对一
    public static final int RollingClassAction = 0x03;// 随到随学
    public static final int ServiceCampusAction = 0x04;// 服务校区
    public static final int SearchTeacherAction = 0x05;// 老师
    public static final int TimeTableAction = 0x06;// 时间表
    public static final int CommentAction = 0x07;// 课程评论
    public static final int MyChildAction = 0x08;// 我的孩子
    public static final int HomeWorkAction = 0x09;// 家庭作业
    public static final int AuditionAction = 0x0A;// 试听申请
    public static final int MessagesAction = 0x0B;// 消息
    public static final int LoginAction = 0x0F;// 登录
    public static final int AppSettingAction = 0x0E;// 设置
    public static final int ShopCarAction = 0x0C;// 购物车
    public static final int InvoiceAction = 0x0D;// 发票
    public static final int WithDrawAction = 0x10;// 我的余额
    public static final int NewsAction = 0x13;// 资讯
    /**
     * These two sit apart from the main block: 0x5E is 94 and 0x5F is 95.
     */
    public static final int CommentReceiver = 0x5E;// 评论消息
    public static final int Im = 0x5F;
    public static final int ClassCircleAction = 0x12;// 班级圈
    public static final int LiveStreamAction = 0x11;// 视频直播
    public static final int MyWalletAction = 0x14;// 我的钱包
    /**
     * The order codes form their own cluster: 0x61 is 97, 0x62 is 98 and 0x63 is 99.
     */
    public static final int MyOrdersAction = 0x62;// 我的订单
    public static final int LeaveAction = 0x15;// 请假申请
    public static final int GrowthArchivesAction = 0x16;//成长档案
    public static final int FullTimeClassAction = 0x17;//全日制
    public static final int EnterCourse = 0x18;
    public static final int BonusMall = 0x19;//bonus mall
    public static final int WaitPayAction = 0x63;//待支付订单
    public static final int SelectMerchantAction = 0x61;
    public static final String ISH5 = "ISH5";
    public static final String LOGIN_TARGET = "LOGIN_TARGET";
    public static final String CAMPUS_ADDRESS = "CAMPUS_ADDRESS";
    public static final String CAMPUS_NAME = "CAMPUS_NAME";
    public static final String CAMPUS_ID = "CAMPUS_ID";
    public static final String CAMPUS_MEDIA_IMAGES = "CAMPUS_MEDIA_IMAGES";
    public static final String CAMPUS_MEDIA_IMAGES_INDEX = "CAMPUS_MEDIA_IMAGES_INDEX";
    public static final String LAT_LNG = "LAT_LNG";
    public static final String LAT = "LAT";
    public static final String LNG = "LNG";
    public static final String CAMPUS_FILTER = "CAMPUS_FILTER";
    public static final String HIDDENSEARCHVIEW = "HIDDENSEARCHVIEW";
    public static final String CAMPUS_SEARCH_RESULT = "CAMPUS_SEARCH_RESULT";

    public static final String COURSE_NAME = "COURSE_NAME";
    public static final String COURSE_FILTER = "COURSE_FILTER";
    public static final String COURSE_STATUS = "COURSE_STATUS";

    public static final String COURSE_ORDER_ID = "COURSE_ORDER_ID";
    public static final String SUB_ORDER_ID = "SUB_ORDER_ID";

    // 首页模块
    public static final String MerchantPayTypeBean = "MerchantPayTypeBean";
    public static final String TITLE = "TITLE";// 轮播图，自己图标的文字
    public static final String COVER_SITE_TITLE = "COVER_SITE_TITLE";// 通栏的文字
    public static final String MODULECODE = "MODULECODE";
    public static final String TEACHER_ID = "TEACHER_ID";// teacher
    // id
    public static final String TEACHER_NAME = "TEACHER_NAME";// teacher
    // name
    public static final String FRIEND_ID = "friend_id";
    public static final String FRIEND_NAME = "FRIEND_NAME";
    public static final String FRIEND_AVATAR = "FRIEND_AVATAR";
    /**
     * Request and result codes pair by name between starting a screen for a result and handling
     * that result; the hex literals read as decimal, so 0x24 is 36 and 0x25 is 37.
     */
    public static final int REQUEST_CODE_SELECTED_CAMPUS = 0x24;
    public static final int RESULT_CODE_SELECTED_CAMPUS = 0x25;
    public static final int REQUEST_CODE_COMMENT_COURSE = 0x23;
    public static final int RESULT_CODE_COMMENT_COURSE_SUCCESS = 0x25;
    public static final String ALL_CHILDREN = "ALL_CHILDREN";
    public static final String CHILD_NAME = "CHILD_NAME";
    public static final String CHILD_GRADE = "CHILD_GRADE";
    public static final String CHILD_PHONE = "CHILD_PHONE";
    public static final String CHILD_SCHOOL = "CHILD_SCHOOL";
    public static final String CHILD_GUARDIAN_NAME = "CHILD_GUARDIAN_NAME";
    public static final String CHILD_GRADE_ID = "CHILD_GRADE_ID";
    public static final String CHILD_CLASS_ID = "CHILD_CLASS_ID";
    public static final String CHILD_SCHOOL_ID = "CHILD_SCHOOL_ID";
    public static final String CHILD_CLASS = "CHILD_CLASS";
    public static final String CHILD_DETAILS = "CHILD_DETAILS";
    public static final String CHILD_DETAILS_ID = "CHILD_DETAILS_ID";
    /**
     * In this child-editing block, each REQUEST_CODE_* starts a screen, and a RESULT_CODE_* or
     * *_SUCCESS value is the code compared when that screen returns.
     */
    public static final int REQUEST_CODE_ADD_CHILD = 0x05;
    public static final int REQUEST_CODE_CHANGE_CITY = 0x01;
    public static final int REQUEST_CODE_CONDITION_FILTER = 0x03;
    public static final int RESULT_CODE_CITY_CHANGED = 0x02;
    public static final int RESULT_CODE_CONDITION_FILTER = 0x04;
    public static final int REQUEST_CODE_EDIT_CHILD_NAME = 0x07;
    public static final int REQUEST_CODE_CHANGE_GRADE = 0x08;
    public static final int REQUEST_CODE_EDIT_CHILD = 0x09;
    public static final int REQUEST_CODE_EDIT_CHILD_ADDRESS = 0x11;
    public static final int RESULT_CODE_ADD_CHILD_SUCCESS = 0x06;
    public static final int RESULT_CODE_GRADE_CHANGED = 0x07;
    public static final int REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS = 0x08;
    public static final int RESULT_CODE_EDIT_CHILD_SUCCESS = 0x10;
    public static final int REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS = 0x12;
    public static final int REQUEST_CODE_SELECT_COUPON = 0x35;
    public static final int REQUEST_CODE_SELECTED_COUPON = 0x40;
    public static final int RESULT_CODE_SELECTED_COUPON_SUCCESS = 0x41;
    public static final int REQUEST_CODE_EDIT_CHILD_SCHOOL = 0x25;
    public static final int REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS = 0x26;
    public static final int REQUEST_CODE_EDIT_CHILD_PHONE = 0x27;
    public static final int REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS = 0x28;
    public static final int REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME = 0x29;
    public static final int RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS = 0x30;
    public static final int REQUEST_CODE_SELECTED_CHILD = 0x21;
    public static final int RESULT_CODE_SELECTED_CHILD_SUCCESS = 0x22;
    public static final int REQUEST_CODE_EDIT_CHILD_DETAIL = 0x39;
    public static final int REQUEST_CODE_EDIT_CHILD_DETAIL_SUCCESS = 0x40;
    public static final int REQUEST_CODE_EDIT_CHILD_GRADE = 0x41;
    public static final int REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS = 0x42;
    public static final int REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS = 0x44;
    public static final int REQUEST_CODE_EDIT_CHILD_DETAILS = 0x45;
    public static final int REQUEST_CODE_EDIT_CHILD_DETAILS_SUCCESS = 0x46;
    public static final int REQUEST_CODE_SELECT_LEAVE = 0x43;
    public static final int RESULT_CODE_SELECTED_LEAVE_SUCCESS = 0x26;
    public static final int REQUEST_CODE_ADD_AUDITION = 0x19;
    public static final int RESULT_CODE_ADDA_AUDITION_SUCCESS = 0x20;
    /**
     * Keys for Intent and Bundle extras; each holds its own name as its string value.
     */
    public static final String EDIT_NAME_ONLY = "EDIT_NAME_ONLY";
    public static final String SELECTED_CHILD = "SELECTED_CHILD";
    public static final String SELECT_CHILD_ONLY = "SELECT_CHILD_ONLY";
    public static final String VALUE_ONLY = "VALUE_ONLY";
    public static final String RESULT_ONLY = "RESULT_ONLY";
    public static final String PHOTOES = "PHOTOES";
    public static final String SUBORDERIDS = "SUBORDERIDS";
    public static final String SELECTED_COUPON = "SELECTED_COUPON";
    public static final String SELECTED_LEAVE = "SELECTED_LEAVE";
    public static final String PARCELABLE_ARGUMENTS = "PARCELABLE_ARGUMENTS";
    public static final String EDIT_PHONE_ONLY = "EDIT_PHONE_ONLY";
    public static final String EDIT_GUARDIAN_NAME_ONLY = "EDIT_GUARDIAN_NAME_ONLY";

    public static final String WORKTYPE = "WORKTYPE";
    public static final String HOMEWORK = "HOMEWORK";
    /**
     * These two keys use camelCase values, "realAmount" and "activityType", rather than the
     * uppercase style of the keys around them.
     */
    public static final String REALAMOUNT = "realAmount";
    public static final String ACTIVITYTYPE = "activityType";
    /**
     * Gender codes are strings: "1" male, "2" female and "3" for the third option.
     */
    public static final String MALE = "1";
    public static final String FEMALE = "2";
    public static final String ORDINARY = "3";
    public static final int REQUEST_CODE_EDIT_REAL_NAME = 0x13;
    public static final int REQUEST_CODE_EDIT_INDUSTRY = 0x15;
    public static final int REQUEST_CODE_EDIT_USER_ADDRESS = 0x17;
    public static final int RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS = 0x18;
    public static final int RESULT_CODE_EDIT_USER_NAME_SUCCESS = 0x12;
    public static final int REQUEST_CODE_EDIT_USER_NAME = 0x11;
    public static final int RESULT_CODE_EDIT_REAL_NAME_SUCCESS = 0x14;
    public static final int RESULT_CODE_EDIT_INDUSTRY_SUCCESS = 0x16;
    /**
     * The discount modes are ints 1 to 4, while DISCOUNTPLANS is the string "2", so the two kinds
     * cannot be compared directly.
     */
    public static final int DISCOUNTSINGLE = 1;
    public static final int DISCOUNTDOUBLE = 2;
    public static final int DISCOUNTMORE = 3;
    public static final int DISCOUNTLESS = 4;
    public static final String DISCOUNTPLANS = "2";
    /**
     * Homework states are strings "1" to "4".
     */
    public static final String NewWork = "1";
    public static final String CommitWork = "2";
    public static final String CommentWork = "3";
    public static final String unDoWork = "4";
    public static final String REFUND = "4";
    public static final String KECHENG = "1";
    public static final String KAOQING = "2";
    public static final String EVALUATE = "3";
    public static final String MALL_URL = "https://mall.example/api";
    public static final String SPLASHADVERT = "splashAdvert";
    public static final String ISREBEWAL = "ISREBEWAL";
    public static final String SERVICENUM = "service_number";
    public static final String INVOICE_ID = "INVOICE_ID";
    /**
     * Invoice statuses and invoice types are separate string code sets, each starting at "1".
     */
    public static final String INVOICE_STATUS_NORMAL = "1";
    public static final String INVOICE_STATUS_UN_NORMAL = "2";
    public static final String INVOICE_STATUS_MAKING = "3";
    public static final String INVOICE_STATUS_FAILED = "4";
    public static final String INVOICE_TYPE = "INVOICE_TYPE";
    public static final String INVOICE_TYPE_PAPER = "1";
    public static final String INVOICE_TYPE_ELECTRONIC = "2";
    public static final String INVOICE_COURSES = "INVOICE_COURSES";
    public static final String INVOICE_DETAIL = "INVOICE_DETAIL";
    public static final String INVOICE_TOTAL_COINS = "INVOICE_TOTAL_COINS";
    /**
     * 0x1001 is 4097 and 0x1002 is 4098, well clear of the small codes used elsewhere in this
     * class.
     */
    public static final int REQUEST_CODE_SELECT_INVOICE_COURSES = 0x1001;
    public static final int RESULT_CODE_INVOICE_COURSES_SELECTED_SUCCESS = 0x1002;

    /**
     * As a compile-time boolean, any if on it can be folded away where it is used, so changing it
     * only takes effect after those classes are recompiled.
     */
    public static final boolean IS_SINGLE_SELETED = true;
    /**
     * 历史评分字段
     */
    public static final String OLD_COMMENT_CONTENT = "OLD_COMMENT_CONTENT";
    public static final String OLD_COMMENT_ID = "OLD_COMMENT_ID";
    public static final String OLD_COMMENT_IS_ANONYMOUS = "OLD_COMMENT_IS_ANONYMOUS";
    /**
     * The three score keys drop the OLD_COMMENT_ prefix from their values; for example
     * OLD_COMMENT_CLASS_EFFECT_SCORE holds "CLASS_EFFECT_SCORE", so the sender and the reader
     * should both use these fields.
     */
    public static final String OLD_COMMENT_SERVICE_ATTITUDE_SCORE = "SERVICE_ATTITUDE_SCORE";
    public static final String OLD_COMMENT_TEACHING_ENVIRONMENT_SCORE = "TEACHING_ENVIRONMENT_SCORE";
    public static final String OLD_COMMENT_CLASS_EFFECT_SCORE = "CLASS_EFFECT_SCORE";
    public static final String WEB_PAGE_URL = "WEB_PAGE_URL";

    /**
     * This list is public and mutable; the static block inserts each item at index 0, so "1" is
     * pushed down by "5" and the list ends as ["5", "1"]. A membership test with contains does not
     * depend on that order.
     */
    public static List<String> AUDITION_STATUS_AWAIT = new ArrayList<>();

    static {
        AUDITION_STATUS_AWAIT.add(0, "1");
        AUDITION_STATUS_AWAIT.add(0, "5");
    }

    public static final String AUDITIONS_STATUS = "AUDITIONS_STATUS";

    /**
     * Holds 60 * 1000 = 60,000, one minute in milliseconds.
     */
    public static final long SECONDS = 60 * 1000;

    /**
     * Read once during class initialization from Environment.getExternalStorageDirectory(); every
     * path below is built on it and stays fixed for the process.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String BASE_PATH = SD_PATH + "/parentApp/";
    /**
     * BASE_PATH already ends in "/parentApp/", so appending "parentApp/images/" gives
     * <storage>/parentApp/parentApp/images/, and the file cache below gives
     * <storage>/parentApp/parentApp/file/.
     */
    public static final String BASE_IMAGE_CACHE = BASE_PATH + "parentApp/images/";
    public static final String BASE_APK_CACHE = BASE_PATH + "parentApp/file/";
    /**
     * Being a long, it widens a product it multiplies: 30 * 24 * 3600 is 2,592,000 as an int, and
     * multiplying by 1000L gives 2,592,000,000 without passing Integer.MAX_VALUE (2,147,483,647).
     */
    public static final long MILLISECOND = 1000L;
    public static final String ISFIRSTADD = "ISFIRSTADD";
    public static final String ISADVERT = "ISADVERT";
    public static final String BE_KICKED = "BE_KICKED";

    /**
     * Together these defaults give a 750:410 width-to-height ratio.
     */
    public static final int BannerWidthDefault = 750;
    public static final int BannerHeightDefault = 410;

    public static final String SERVICE_TEL = "PARCELABLE_ARGUMENTS";
    public static final String ORDERTYPE = "ORDERTYPE";

    public static final int NotOpen = 100;
    public static final String CURRENTTIME = "CURRENTTIME";
    public static final String GOODS_NAME = "GOODS_NAME";
    public static final String GOODS_ID = "GOODS_ID";
    /**
     * Built at class initialization from Api.SHARE_DOMAIN plus a path ending in "id:", with no id
     * in the string itself.
     */
    public static final String DISCOUNT_RULE_URL = Api.SHARE_DOMAIN + "Guides/discountPlanDetail/id:";
    public static final String APPLY_INTRODUCE = "http://m.school.example/Indexs/goodBriefExplain";
    public static final String MERCHANT_INTRODUCE = "http://m.school.example/Indexs/goodBrief";
    public static final String MERCHANT_ID = "MERCHANT_ID";
    /**
     * Merchant service numbers are stored as display strings with differing digit groupings;
     * nothing here normalizes them.
     */
    public static final String CONTACT_PHONE_DSHENG = "000-10000002";
    public static final String CONTACT_PHONE_JERRY = "400-000-0001";
    public static final String CONTACT_PHONE_TENGFEI = "0000-10000007";
    public static final String CONTACT_PHONE_YIXUETANG = "000-10000008";
    public static final String CONTACT_PHONE_DOUXIAO = "0000-10000001";
    public static final String CONTACT_PHONE_JIAYI = "400-000-0002";
    public static final String CONTACT_PHONE_HAINA = "000-10000003";
    public static final String CONTACT_PHONE_SHANYI = "10000000006";
    public static final String CONTACT_PHONE_HANGXIANG = "0000-10000004";
    public static final String CONTACT_PHONE_MEC = "0000-10000005";

    /**
     * 过滤项的名称
     */
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    public static final String LESSON_ID = "LESSON_ID";
    public static final String FIX_CATEGORY_NOT_FOUND = "FIX_CATEGORY_NOT_FOUND";
    public static final String ORDER_STATUS = "ORDER_STATUS";
    public static final String ORDER_STATUS_DEALING_WITH = "ORDER_STATUS_DEALING_WITH";
    public static final String STUDENT_ID = "STUDENT_ID";
    /**
     * Login modes are strings "1" to "3".
     */
    public static final String LOGIN_IDENTIFY = "1";
    public static final String LOGIN_NORMAL = "2";
    public static final String LOGIN_PWD = "3";
    /**
     * 5 * 60 * 1000 is worked out as an int, 300,000, which fits easily and is then widened to
     * long: five minutes in milliseconds.
     */
    public static final long ORDER_ALIVE_TIMEOUT = 5 * 60 * 1000;
    /**
     * These codes match SearchCategory's searchCode and FILTER_GOOD_TYPES' indexes; for example
     * GOOD_FILTER_ONETOONE is 3, SEARCHONETOONE has code 3, and FILTER_GOOD_TYPES.get(3) returns
     * "一对一".
     */
    public static final int GOOD_FILTER_COURSE = 0;
    public static final int GOOD_FILTER_TEACHER = 1;
    public static final int GOOD_FILTER_CAMPUS = 2;
    public static final int GOOD_FILTER_ONETOONE = 3;
    public static final int GOOD_FILTER_ROLLING = 4;
    /**
     * Course availability states are ints 1 to 7, one distinct value per state.
     */
    public static final int CourseLose = 1;
    public static final int CourseOver = 2;
    public static final int CourseFull = 3;
    public static final int CourseBeging = 4;
    public static final int CourseAllow = 5;
    public static final int CourseDataErr = 6;
    public static final int CourseUnOpen = 7;
    public static final String SEARCH_FILTER = "SEARCH_FILTER";

    /**
     * Request code for a permission request, handed back with the permission result.
     */
    public static final int PERMISSIONS_REQUEST_CALL_PHONE = 100;

    /**
     * The class-type codes have gaps (1, 2, 3, 21, 22, 25), so ordinal() does not match classType;
     * finding a constant from a code means scanning values() and comparing getClassType().
     */
    public enum OrderType {
        CourseType(1),
        ClassType(2),
        OtoType(3),
        RollingType(21),
        RollingClassType(22),
        FullTimeClassType(25);
        public int classType;
        OrderType(int classType) {
            this.classType = classType;
        }

        public int getClassType() {
            return classType;
        }
    }

    /**
     * Validation codes are the strings "1", "2" and "3", one per constant in declaration order.
     */
    public enum ValidateOrderMold {
        Verification("1"), NonVerification("2"), AmountDiffUnValidate("3");
        private String validate;

        ValidateOrderMold(String validate) {
            this.validate = validate;
        }

        public String getValidate() {
            return validate;
        }
    }

    public final static int DEFAULT_PAGE_SIZE = 10;

    /**
     * Here searchCode equals the ordinal, 0 to 4, and each searchName matches
     * FILTER_GOOD_TYPES.get(searchCode); for SEARCHCAMPUS, code 2 reaches the default branch
     * there, which also returns "校区".
     */
    public enum SearchCategory {
        SEARCHCOURSE("课程",0), SEARCHTEACHER("老师",1), SEARCHCAMPUS("校区",2), SEARCHONETOONE("一对一",3), SEARCHROLLING("随到随学",4);

        private String searchName;

        private int searchCode;

        SearchCategory(String searchName, int searchCode) {
            this.searchName = searchName;
            this.searchCode = searchCode;
        }

        public int getSearchCode() {
            return searchCode;
        }

        public String getSearchName() {
            return searchName;
        }

    }

    /**
     * A single-constant enum; the trailing comma before the semicolon is legal Java. It pairs a
     * placeholder display name with a city code.
     */
    public enum DefaultCity {
        DEFAULT("暂未选择",""),;
        private String cityName;
        private String cityCode;

        DefaultCity(String cityName, String cityCode) {
            this.cityName = cityName;
            this.cityCode = cityCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static final String CURRENTPAGE = "CURRENTPAGE";

    public static final int DEFAULT_SIZE = 5;

    // Read-only list: reports three entries, while get() also maps the hidden indexes 3 and 4
    public static final ArrayList<String> FILTER_GOOD_TYPES = new ArrayList<String>(5) {

        // Every add and addAll overload throws IllegalArgumentException, so nothing is ever stored
        // in the backing array; the capacity 5 only presizes it.
        @Override
        public boolean add(String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public void add(int location, String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(int location, Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        // get ignores the backing array and does no bounds check: 0, 1, 3 and 4 return their
        // names, and every other index, including 2, -1 or 99, returns "校区".
        @Override
        public String get(int location) {
            if (location == 0) {
                return "课程";
            } else if (location == 1) {
                return "老师";
            } else if (location == 3) {
                return "一对一";
            } else if (location == 4) {
                return "随到随学";
            } else
                return "校区";
        }
        // A loop from 0 to size() - 1 therefore yields 课程, 老师, 校区, matching the search codes 0 to
        // 2.
        @Override
        public int size() {
            return 3;
        }
    };

    /**
     * Each row is {code, label}; the campus codes are 1, 2 and 5, so they are not row positions,
     * and "人气最高" is code "5" here but "3" in the course list.
     */
    public static final String[][] SORT_FILTERS_CAMPUS = {
            {"1", "智能排序"},
            {"2", "离我最近"},
            {"5", "人气最高"}};

    /**
     * Course sort rows run from code "1" to "6"; a caller sends the first element of the chosen
     * row and shows the second.
     */
    public static final String[][] SORT_FILTERS_COURSE = {
            {"1", "智能排序"},
            {"2", "离我最近"},
            {"3", "人气最高"},
            {"4", "老师好评"},
            {"5", "价格最高"},
            {"6", "价格最低"}
    };

    /**
     * Anonymous HashMap whose put throws, so nothing is ever stored; get answers from fixed
     * branches instead of the hash table.
     */
    public static final Map<String, String[][]> SORT_FILTERS = new HashMap<String, String[][]>() {
        // Log tag used only by this map's warning.
        private static final String TAG = "Constants";
        @Override
        public String[][] put(String key, String[][] value) {
            throw new IllegalArgumentException("Final map can't do put operation.");
        }

        @Override
        public String[][] get(Object key) {
            // Comparing key.toString() lets both the Integer 0 and the string "0" select the
            // course filters; a null key throws NullPointerException before any branch runs.
            if ("0".equals(key.toString())) {
                return SORT_FILTERS_COURSE;
            } else if ("2".equals(key.toString())) {
                return SORT_FILTERS_CAMPUS;
            } else {
                // Any other key, such as "1" for teachers, logs this warning and then returns
                // null, so callers receive no sort list.
                Logger.BnhLogger.logger.w(TAG, "Teachers list needn't sort filter.");
            }
            return null;
        }
    };

    /**
     * Color.parseColor turns a six-digit hex string into an opaque ARGB int, for example "#ca2729"
     * becomes 0xFFCA2729; it runs once during class initialization.
     */
    public static final int COLOR_THEME = Color.parseColor("#ca2729");
    public static final int COLOR_BACKGROUND = Color.parseColor("#f5f5f5");
    public static final int COLOR_GRAY = Color.parseColor("#F0EFF5");
    public static final int COLOR_CHECK_ORANGE = Color.parseColor("#fff5eb");
    /**
     * Built at class initialization from Api.GOUMAI_DOMAIN plus a path ending in "mid:", with no
     * value after it.
     */
    public static final String GOUMAI_RULE_URL = Api.GOUMAI_DOMAIN + "statics/agreement/mid:";
}
