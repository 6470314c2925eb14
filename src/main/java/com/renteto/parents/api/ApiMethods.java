/*
 * Holds the request paths of a remote service as public static final String constants, each naming
 * one operation, and none of them carries a scheme, host or leading slash. Paths come in two
 * shapes: a long app/module/Controller/action form and a short Controller/action form. The same
 * action name can appear under different controllers in either shape. Several constants hold the
 * very same path, so they reach one endpoint under different names. The class keeps no state and
 * has no methods; every value is a compile-time constant that callers read directly.
 */
package com.renteto.parents.api;

/**
 * Every field is a static final String set from a literal, so the Java compiler copies each value
 * into the classes that read it. After editing a path here, any class that uses it must be
 * recompiled as well, or it keeps sending the old string.
 */
public class ApiMethods {
    /**
     * Holds only the shared app/ prefix, with no controller or action segment, unlike every other
     * path in this class; a caller reading it gets just that prefix.
     */
    public static final String loadFeaturedCategories = "app/";

    //获取机构分类列表
    public static final String loadIXiaoCategory = "CategoryMerchant/getMerchantShareAppCategory";
    //加载首页导航图
    public static final String loadCarousel = "app/basedata/Carousel/getMerchantCarousel";
    //加载首页热门课程
    public static final String loadFeaturedGoods = "app/goods/Categories/getCategoriesGoodsHotList";
    //获取机构默认信息
    public static final String loadMerchantDefaultInfo = "app/merchant/Merchant/getMerchantInfo";
    //获取分类列表
    public static final String getCategories = "app/goods/Categories/getCategoriesList";
    //获取课程表列表
    public static final String loadTimeTable = "app/goods/Goods/getCourseList";
    //获取课程表开课日期
    public static final String loadTimeTableOpenDate = "app/goods/Goods/getCourseListOpenDate";
    //获取网点城市
    public static final String loadCampusCity = "app/goods/Campus/getCampusCity";
    /**
     * Holds the same ArtGoods/getCampusList path as getBranchList. The two are separate constants,
     * so editing one leaves the other pointing at the old path.
     */
    public static final String getCampusDefaultList = "ArtGoods/getCampusList";
    //获取课程列表
    public static final String getGoodsList = "app/goods/Goods/getGoodsList";
    /**
     * Model3/getCampusList uses a different controller from the app/goods/Campus/getCampusList
     * path held by getCampusList, even though the action names match.
     */
    public static final String getHotCampusList = "Model3/getCampusList";
    public static final String getExcellentTeacherList = "Model3/getTeacherList";
    public static final String getNotice = "Model4/getNotice";
    /**
     * getStartAd, getHomeAdImg and getHomeImg all hold ArtAds/adsList, so the path alone does not
     * tell these three uses apart.
     */
    public static final String getStartAd = "ArtAds/adsList";
    public static final String getHomeAdImg = "ArtAds/adsList";
    public static final String getHomeImg = "ArtAds/adsList";
    public static final String getRecommendGoods = "Goods/getHomeRecommend";
    public static final String getGoodsDetail = "app/goods/Goods/getGoodsDetailInformation";
    public static final String getDiscountHotRecommendGoods = "app/goods/Goods/getDiscountHotRecommendGoods";
    public static final String getBranchList = "ArtGoods/getCampusList";
    /**
     * The online-course order goes to the ArtOrder controller, while its list and order-list reads
     * below use ArtCourseOnline.
     */
    public static final String addCourseOnlineOrder = "ArtOrder/addCourseOnlineOrder";
    public static final String getPageFunctionConfig = "Configure/getMerchantModulelList";
    public static final String getSearchCourse = "ArtGoods/searchGoodsList";
    public static final String getGoodsTeacherList = "app/goods/Campus/getGoodsTeacherList";
    public static final String getHomeCategory = "GoodsBasicdata/getHomeCategory";
    public static final String getCourseOnlineList = "ArtCourseOnline/getCourseOnlineList";
    public static final String getCourseOnlineOrderList = "ArtCourseOnline/getCourseOnlineOrderList";
    public static final String getCourseOfflinesOrderList = "ArtCourseOfflines/getCourseOfflinesOrderList";
    /**
     * The generic name addOrder leads to the addRollOrder action. Rolling courses also have
     * addRollingOrder, which goes to a different controller, CourseRollOrder/addCourseRollOrder.
     */
    public static final String addOrder = "ArtOrder/addRollOrder";
    /**
     * The getMyOrderConfirmPayment action appears under three controllers: app/order/Order here,
     * CourseFullTimeOrder through getMyOrderConfirmPaymentFull, and CourseRollOrder through
     * getRollingConfirmPayment.
     */
    public static final String getMyOrderConfirmPayment = "app/order/Order/getMyOrderConfirmPayment";
    public static final String getMyOrderConfirmPaymentFull = "CourseFullTimeOrder/getMyOrderConfirmPaymentFull";
    /**
     * The name getProvince leads to the getMerchantArea action, so searching the server side by
     * the constant name will not find it.
     */
    public static final String getProvince = "ArtMerchant/getMerchantArea";
    /**
     * getGrade and getMerchantGrades hold the identical ArtMerchant/getMerchantGrades path.
     */
    public static final String getGrade = "ArtMerchant/getMerchantGrades";
    public static final String getMerchantGrades = "ArtMerchant/getMerchantGrades";
    public static final String getGradeClass = "ArtMerchant/getMerchantClasses";
    public static final String addParentComment = "app/communion/GcComment/addComment";
    public static final String getMyCoupon = "ArtCoupon/getCouponList";
    @Deprecated
    public static final String getPushCourseList = "app/message/ParentCoursePush/getParentPushCourseList";
    public static final String getOrderRefundList = "app/order/Order/getOrderRefundList";
    public static final String getOrderRefundDetails = "app/order/Order/getOrderRefundDetails";
    /**
     * deleteCoupon leads to the upCoupon action rather than one named for deletion.
     */
    public static final String deleteCoupon = "ArtCoupon/upCoupon";
    /**
     * The name invoice leads to the makeInvoice action under app/finance/Invoice.
     */
    public static final String invoice = "app/finance/Invoice/makeInvoice";
    public static final String getMyInstallmentOrderList = "ArtOrder/getMyInstallmentOrderList";
    public static final String addOrderRefund = "app/order/Order/addOrderRefund";
    public static final String getRefundRecordsDetails = "app/order/Order/getRefundRecordsDetails";
    public static final String getRefundRecordsList = "app/order/Order/getRefundRecordsList";
    public static final String agreeSigning = "ArtParentPayment/agreeSigning";
    public static final String getStudentList = "ArtStudent/getStudentList";
    public static final String addStudent = "ArtStudent/addStudent";
    public static final String editStudent = "ArtStudent/editStudent";
    /**
     * getOtoOrderDetails repeats this exact ArtOrder/getMyOrderDetails path.
     */
    public static final String getMyOrderDetails = "ArtOrder/getMyOrderDetails";
    /**
     * getArticleInfo leads to the getNewArticleList action of the Article controller.
     */
    public static final String getArticleInfo = "Article/getNewArticleList";
    public static final String getParentComments = "app/communion/GcComment/getComment";
    public static final String getParentDetail = "app/member/Parents/getParentDetail";
    public static final String editParent = "app/member/Parents/editParent";
    public static final String getMessageList = "ArtMessage/getMessageList";
    public static final String getVerificationCode = "ArtBase/getVerifyCode";
    /**
     * parentLogin and iXiaoPwdLogin reach different controllers and actions:
     * ArtParentsLogin/hopeArtLogin here and ParentsLogin/login next.
     */
    public static final String parentLogin = "ArtParentsLogin/hopeArtLogin";
    public static final String iXiaoPwdLogin = "ParentsLogin/login";
    public static final String getSchools = "ArtMerchant/getStudentSchools";
    public static final String getCampusDetail = "app/goods/Campus/getCampusDetails";
    public static final String getGoodsPackagesList = "app/goods/Goods/getGoodsPackagesList";
    public static final String getGoodsGrade = "GoodsBasicdata/getGoodsGrade";
    /**
     * Same string as getMyOrderDetails, so one-to-one order details and ordinary order details
     * reach one endpoint.
     */
    public static final String getOtoOrderDetails = "ArtOrder/getMyOrderDetails";
    public static final String getCommentGoodsDetail = "app/communion/GcComment/getParentGoodsCommunionShowContent";
    public static final String getCourseRollDetails = "CourseRoll/getCourseRollDetails";

    /**
     * getCampusList and getCampusListEasy share the app/goods/Campus controller but name two
     * separate actions.
     */
    public static final String getCampusList = "app/goods/Campus/getCampusList";
    public static final String getCampusListEasy = "app/goods/Campus/getCampusListEasy";  //地图找校区

    public static final String getGoodsCommentList = "app/goods/Comment/getGoodsCommentList";
    public static final String getStudentStatus = "ArtBase/getStudentStatus";
    public static final String editParentComment = "app/communion/GcComment/editComment";
    public static final String findParentPwd = "ArtParentsLogin/findParentPwd";
    public static final String getCampList = "ArtCamp/getCampList";
    public static final String getCity = "ArtBase/getCity";
    public static final String getConfigure = "Configure/getConfigure";
    public static final String getMessageNum = "app/message/MessageManagement/getMessageUnreadNumber";
    /**
     * updateMerchant leads to upParentDefaultMerchant, whose path sits under ParentMerchant
     * alongside getParentMerchant.
     */
    public static final String updateMerchant = "ParentMerchant/upParentDefaultMerchant";
    public static final String getParentMerchant = "ParentMerchant/getParentMerchant";
    public static final String getHomeMessage = "Message/getHomeMessage";
    public static final String addParentMoreLoginLog = "app/log/ParentLoginLog/addParentMoreLoginLog";
    public static final String getMerchantBrand = "ArtBase/getMerchantBrand";
    public static final String getCampusTeacherList = "app/goods/Campus/getCampusTeacherList";
    public static final String addStatistics = "Statistics/addStatistics";
    public static final String updateStatistics = "Statistics/updateStatistics";
    //查询购物车列表的课程信息
    public static final String getParentShoppingCartLIst = "app/goods/Goods/getParentShoppingCartLIst";
    //编辑购物车列表的课程信息
    public static final String editParentShoppingCart = "app/goods/Goods/editParentShoppingCart";
    //创建免费试听接口
    public static final String addAudition = "app/goods/Goods/addAudition";
    //订单支付
    public static final String orderPayment = "app/order/Order/orderPayment";
    //添加家长购物车
    public static final String addParentShoppingCart = "app/goods/Goods/addParentShoppingCart";
    //取消订单
    public static final String cancelOrder = "ArtOrder/cancelMyOrder";
    //查询支付状态
    public static final String checkPayStatusByKeywordField = "app/activity/Finance/checkPayStatusByKeywordField";
    //查询家长的订单列表
    public static final String getParentOrders = "ArtOrder/getMyOrderList";
    /**
     * getMyCourse leads to ArtOrder/getRollCourseOrderList, an order-list action, not a course
     * controller.
     */
    public static final String getMyCourse = "ArtOrder/getRollCourseOrderList";
    //删除订单
    public static final String deleteOrder = "ArtOrder/delOrder";
    //免费订单支付
    public static final String orderFreePayment = "ArtOrder/orderFreePayment";
    //获取家长所属机构列表
    public static final String getParentSubordinateMerchantList = "ParentMerchant/getParentSubordinateMerchantList";
    //获取签名配置
    public static final String getSignatureConfig = "Order/getSignatureConfig";
    //获取未领取优惠券数量
    public static final String getNotReceiveCouponCount = "ArtCoupon/getNotReceiveCouponCount";
    //查询退课的课程的详情
    public static final String queryRetractCoursesDetail = "app/order/Order/getMyOrderQuitList";
    //编辑退款记录
    public static final String editRefundRecords = "app/order/Order/editRefundRecords";
    //获取机构支付方式
    public static final String getMerchantPayMode = "Configure/getMerchantPayMode";
    //查询一对一课程
    public static final String getOtoGoodsList = "app/goods/GoodsOto/getOtoGoodsList";
    //一对一获取基础数据
    public static final String getOtoBaseData = "app/goods/GoodsOto/getBaseData";
    //一对一获取适用网点
    public static final String getOtoCampus = "app/goods/GoodsOto/getOtoCampus";
    //查询课程详情
    public static final String otoGoodsDetails = "app/goods/GoodsOto/getOtoGoodsDetails";
    //提交订单
    public static final String addOtoOrder = "app/order/OrderOto/addOtoOrder";
    //获取开票记录列表
    public static final String loadInvoiceRecords = "app/finance/Invoice/getInvoiceList";
    //获取开票详情
    public static final String loadInvoiceDetail = "app/finance/Invoice/getInvoiceInfo";
    //获取家长试听列表
    public static final String getParentAuditions = "app/clue/ClueParentAudition/getParentAudition";
    //获取家长作业列表
    public static final String getParentHomeworkList = "ArtHomework/getHomeworkList";
    //查询可开发票的课程的筛选条件
    public static final String loadInvoiceCoursesFilterFactor = "app/finance/Invoice/getInvoicingConditions";
    //获取最后一条开票信息
    public static final String getLastInvoicedInformation = "app/finance/Invoice/getLastInvoiceInfo";
    //获取开票课程列表
    public static final String loadInvoiceCourses = "app/finance/Invoice/getInvoicingGoodsList";
    //获取地区课程数
    public static final String loadSearchRegion = "app/goods/Campus/getRegionCampusGoodsNumber";
    //邮件接口
    public static final String sendInvoiceEmail = "app/finance/Invoice/sendInvoiceEmail";
    //支付签约
    public static final String paySigning = "ArtParentPayment/paySigning";
    //获取一对一提交订单课程列表
    public static final String getSubmitOtoGoodsList = "app/goods/GoodsOto/getSubmitOtoGoodsList";
    //获取课程订单列表
    public static final String getGoodsOrderList = "app/goods/Goods/getGoodsOrderList";
    //校验课程订单列表
    public static final String getGoodsOrderListVerification = "app/goods/Goods/getGoodsOrderListVerification";
    //获取学员课程
    public static final String getStudentCourse = "app/goods/Goods/getStudentCourse";
    //获取学员详情
    public static final String getStudentDetails = "app/goods/Goods/getStudentDetails";
    //学员作品与奖章
    public static final String studentWorksAndMedals = "ArtExchangeBusiness/studentWorksAndMedals";
    //积分兑换
    public static final String studentExchangeAccount = "ArtExchangeBusiness/studentExchangeAccount";
    //全日制课程下单
    public static final String addFullTimeOrder = "CourseFullTimeOrder/addFullTimeProgrammeOrder";
    //确认签约支付
    public static final String paySigningConfirm = "ArtParentPayment/paySigningConfirm";
    //查询全日制订单详情
    public static final String getFullTimeOrderDetails = "CourseFullTimeOrder/getCourseFullOrderDetails";
    //添加反馈
    public static final String addFeedback = "ArtParentFeedback/addFeedback";
    //更新消息
    public static final String upMessage = "app/message/MessageManagement/upMessage";
    //解除签约
    public static final String paySigningUntying = "ArtParentPayment/paySigningUntying";
    //请假信息
    public static final String getClassLeaveApplie = "ArtLeave/getClassLeaveApplie";
    //获取发布记录
    public static final String getReleaseRecords = "ArtReleaseRecords/getReleaseRecords";
    //获得作业
    public static final String getNewHomeworkList = "Homework/getNewHomeworkList";
    //快速支付结果查询
    public static final String payQuickConfirm = "ArtParentPayment/payQuickConfirm";
    //获取子订单列表
    public static final String getSubOrderList = "ArtGoods/getRollGoodsOrderList";
    /**
     * Pairs with getSubOrderList above. That constant reaches getRollGoodsOrderList, while this
     * one reaches getOtherGoodsOrderList on the same ArtGoods controller.
     */
    public static final String getArtSubOrderList = "ArtGoods/getOtherGoodsOrderList";
    //获取可以续费的课程
    public static final String getRollRenewalList = "ArtOrder/getRollRenewalList";
    /**
     * getRollGoodsDetails and loadCourseSituation share the ArtGoods controller.
     * loadCourseSituation leads to the getRollAttendanceList action.
     */
    public static final String getRollGoodsDetails = "ArtGoods/getRollGoodsDetails";
    public static final String loadCourseSituation = "ArtGoods/getRollAttendanceList";
    //获取考勤状态列表
    public static final String getAttendanceStatusList = "app/teaching/Attendance/getAttendanceStatusList";
    //取消试听
    public static final String cancelAudition = "app/clue/ClueParentAudition/cancelAudition";
    //获取滚动课程购买详情
    public static final String getCourseRollPurchaseDetails = "CourseRoll/getCourseRollPurchaseDetails";
    //获取家长与教师之间的评论
    public static final String getTeacherComments = "app/communion/UcComment/getComment";
    /**
     * Teacher details come from app/member/Employee, while the teacher comments above come from
     * app/communion/UcComment.
     */
    public static final String getTeacherDetail = "app/member/Employee/getTeacherDetail";
    //获取线下课程列表
    public static final String getCourseOfflinesList = "ArtCourseOfflines/getCourseOfflinesList";
    //获取学员课程表
    public static final String getStudentLessonList = "StudentLessons/getStudentLessonList";

    /**
     * getFullTimeOrder leads to the getFullTimeProgrammePurchase action of CourseFullTime.
     * Full-time ordering itself goes through addFullTimeOrder under CourseFullTimeOrder.
     */
    public static final String getFullTimeOrder = "CourseFullTime/getFullTimeProgrammePurchase";
    /**
     * Rolling-course constants split over two controllers: CourseRollOrder for confirming payment,
     * placing and detailing orders, and CourseRoll for the goods list.
     */
    public static final String getRollingConfirmPayment = "CourseRollOrder/getMyOrderConfirmPayment";   //滚动课程确认支付
    public static final String addRollingOrder = "CourseRollOrder/addCourseRollOrder";   //滚动课程下单
    public static final String getRollingGoodsList = "CourseRoll/getCourseRollList";
    public static final String getRollingOrderDetails = "CourseRollOrder/getCourseRollOrderDetails";    //滚动课程订单详情
    //融云
    public static final String getUserInfo = "ArtIm/getUserInfo";
    /**
     * Every instant-messaging path here sits on the ArtIm controller, so a rename on that
     * controller touches this whole group.
     */
    public static final String getGroupList = "ArtIm/getGroupList";
    public static final String getMyAcquaintances = "ArtIm/getMyAcquaintances";
    public static final String getOrganization = "ArtIm/getOrganizationalStructure";
    /**
     * getRongToken leads to the plain getToken action.
     */
    public static final String getRongToken = "ArtIm/getToken";
    public static final String addMyAcquaintances = "ArtIm/addMyAcquaintances";
    public static final String synGroupUser = "ArtIm/synGroupUser";
    public static final String queryGroupUser = "ArtIm/queryGroupUser";
    /**
     * Action names in this group differ from the constant names. sendMessage is publishPrivate,
     * sendGroupMessage is publishGroup, dissolveGroup is dismiss, quitGroup is quit, shutUp is
     * addGagUser and remvoeShutUp is rollBackGagUser.
     */
    public static final String sendMessage = "ArtIm/publishPrivate";
    public static final String editMyAcquaintances = "ArtIm/editMyAcquaintances";
    public static final String createGroup = "ArtIm/createGroup";
    public static final String sendGroupMessage = "ArtIm/publishGroup";
    public static final String dissolveGroup = "ArtIm/dismiss";
    public static final String quitGroup = "ArtIm/quit";
    public static final String shutUp = "ArtIm/addGagUser";
    public static final String remvoeShutUp = "ArtIm/rollBackGagUser";

    //获取活动课程列表
    public static final String getActivitieCourseList = "ArtCourseOfflines/getActivitieCourseList";
    /**
     * Offline course orders go to ArtOrder, while the offline and activity course lists use
     * ArtCourseOfflines.
     */
    public static final String addCourseOfflinesOrder = "ArtOrder/addCourseOfflinesOrder";

    //获取首页最近校区
    public static final String loadHomeNearestCampus = "app/goods/Campus/getHomeNearestCampus";
    public static final String getGoodsImgVideo = "app/goods/Campus/getGoodsImgVideo";

    //考级
    public static final String getExamList = "ArtExam/getExamList";
    /**
     * All three exam paths share the ArtExam controller and differ only in the action.
     */
    public static final String getExamLevelList = "ArtExam/getExamLevelList";
    public static final String getExamSpecialitieList = "ArtExam/getExamSpecialitieList";

    public static final String getListBannerImg = "ImgExhibition/getListBannerImg";
    /**
     * ArtOrder/orderPayment is a different string from orderPayment's
     * app/order/Order/orderPayment, though both end in the same action name.
     */
    public static final String getHopeOrderPayment = "ArtOrder/orderPayment";
    /**
     * Recommended goods here come from ArtGoods/getRecommendedGoodsList, separate from
     * getRecommendGoods at Goods/getHomeRecommend.
     */
    public static final String getHopeRecommendGoods = "ArtGoods/getRecommendedGoodsList";

    public static final String getMatcheList = "ArtMatche/getMatcheList";
    /**
     * The leave constants all use ArtLeave. addLeave leads to addClassLeaveApplie, and
     * getClassLeaveApplie reads from the same controller.
     */
    public static final String getLeaveCount = "ArtLeave/getLeaveCount";
    public static final String getLeaveClass = "ArtLeave/getLeaveClass";
    public static final String getLeaveClassLesson = "ArtLeave/getLeaveClassLesson";
    public static final String addLeave = "ArtLeave/addClassLeaveApplie";
    /**
     * getHomeworkInfo and updateHomeworkAnswer share ArtHomework with getParentHomeworkList.
     * getNewHomeworkList uses the separate Homework controller.
     */
    public static final String getHomeworkInfo = "ArtHomework/getHomeworkInfo";
    public static final String updateHomeworkAnswer = "ArtHomework/updateHomeworkAnswer";
    public static final String festivalBlessingsList = "ArtFestival/festivalBlessingsList";

    public static final String getStudentWorksList = "ArtStudentWorks/getStudentWorksList";

    //Live
    public static final String liveGoodsLessonList = "LiveGoods/liveGoodsLessonList";
    /**
     * Both live-course paths sit on the LiveGoods controller.
     */
    public static final String myLiveGoodsList = "LiveGoods/myLiveGoodsList";
}
