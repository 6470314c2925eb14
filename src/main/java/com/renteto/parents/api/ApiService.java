/*
 * Declares the parent app's HTTP API as one Retrofit interface. Each method maps a
 * request-parameter class to a POST path and a response class. Retrofit builds the implementation
 * at runtime. It serializes the single @Body argument with the configured converter and hands back
 * an rx Observable of the parsed response. Several paths are shared by two or more methods that
 * differ only in parameter or response type, so those model classes must stay compatible with the
 * same server payload. Nothing in the interface holds state, so callers may invoke the methods in
 * any order unless the server requires one.
 */
package com.renteto.parents.api;

import com.renteto.parents.api.params.AHandParams;
import com.renteto.parents.api.params.ActiveCourseParams;
import com.renteto.parents.api.params.AddCardParams;
import com.renteto.parents.api.params.AddFeedbackParams;
import com.renteto.parents.api.params.AddFullTimeOrderParams;
import com.renteto.parents.api.params.AddLeaveParams;
import com.renteto.parents.api.params.AddMyAcquaintancesParams;
import com.renteto.parents.api.params.AddNewOrderParams;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.AddOtoOrderParams;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.params.AddRollingOrderParams;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.AddStatisticsParams;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.params.AdvertParams;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArtCollectionParams;
import com.renteto.parents.api.params.ArtCourseDetailsParams;
import com.renteto.parents.api.params.ArtExamParams;
import com.renteto.parents.api.params.ArtOrderListParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.BaseParams;
import com.renteto.parents.api.params.BenedictionParams;
import com.renteto.parents.api.params.BranchListParams;
import com.renteto.parents.api.params.CampListParams;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.CampusDetailParams;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.CarouselParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.params.CityAndCampusParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.CommitWorkParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.ConversationMessageParams;
import com.renteto.parents.api.params.CourseSituationParams;
import com.renteto.parents.api.params.CreateGroupParams;
import com.renteto.parents.api.params.DeleteCouponParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.DeletePayCardParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.DissolveGroupParams;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.ExcellentTeacherListParams;
import com.renteto.parents.api.params.FeaturedCategoriesParams;
import com.renteto.parents.api.params.FeaturedGoodsParams;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.FinishLiveStreamParams;
import com.renteto.parents.api.params.FirstLevelParams;
import com.renteto.parents.api.params.FullTimeSubParams;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.params.GetMessageNumParams;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GetOtoGoodsListParams;
import com.renteto.parents.api.params.GetRongTokenParams;
import com.renteto.parents.api.params.GetUserInfoParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.GradeListParams;
import com.renteto.parents.api.params.GradeParams;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.HomeCategoryParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeMessageParams;
import com.renteto.parents.api.params.HomeNoticeParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.params.HotCampusParams;
import com.renteto.parents.api.params.IXiaoCategoryParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.params.InvoiceCourseFilterParams;
import com.renteto.parents.api.params.InvoiceCoursesParams;
import com.renteto.parents.api.params.InvoiceDetailParams;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.params.InvoiceRecordsParams;
import com.renteto.parents.api.params.LastInvoicedInformationParams;
import com.renteto.parents.api.params.LeaveCountParams;
import com.renteto.parents.api.params.LeaveRecoedParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.LookCoursePlanParams;
import com.renteto.parents.api.params.MatcheListParams;
import com.renteto.parents.api.params.MedalsParams;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.params.MyArtCourseParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.params.NearestCampusParams;
import com.renteto.parents.api.params.NewOrderListParams;
import com.renteto.parents.api.params.OffLineCourseParams;
import com.renteto.parents.api.params.OnLineLiveStreamParams;
import com.renteto.parents.api.params.OnlineCourseParams;
import com.renteto.parents.api.params.OrderListParams;
import com.renteto.parents.api.params.OrderListVerificationParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.params.OtoCampusParams;
import com.renteto.parents.api.params.OtoGoodsDetailsParams;
import com.renteto.parents.api.params.OtoOrderDetailsParams;
import com.renteto.parents.api.params.OtoSubmitListParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.PayCardParams;
import com.renteto.parents.api.params.ProvinceParams;
import com.renteto.parents.api.params.PushCourseListParams;
import com.renteto.parents.api.params.QueryGroupUserParams;
import com.renteto.parents.api.params.QueryRetractCourseDetailParams;
import com.renteto.parents.api.params.QuitGroupParams;
import com.renteto.parents.api.params.RecommendGoodsParams;
import com.renteto.parents.api.params.RecommendParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.params.ReleaseVersionParams;
import com.renteto.parents.api.params.RollingCourseParams;
import com.renteto.parents.api.params.RollingDetailsParams;
import com.renteto.parents.api.params.RollingSubmitListParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchCourseParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.SelectLeaveClassParams;
import com.renteto.parents.api.params.SelectLeaveParams;
import com.renteto.parents.api.params.SelectLevelParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.params.SignCardParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StatisticsParams;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.params.StudentExchangeAccountParams;
import com.renteto.parents.api.params.StudentLessonListParams;
import com.renteto.parents.api.params.StudentStatusParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.params.SynGroupParams;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.params.UpDateStatisticsParams;
import com.renteto.parents.api.params.UpMessageParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.params.VerifyInvoiceParams;
import com.renteto.parents.api.params.YLPayConfirmParams;
import com.renteto.parents.api.params.YLPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.api.response.AddFeedbackResponse;
import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.AddMyAcquaintancesResponse;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.AddStaticResponse;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.CampusInfoResponse;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.CityInfoResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.api.response.DeleteCouponResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.DeletePayCardResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.DissolveGroupResponse;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FeaturedCategoriesResponse;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.api.response.GetMessageNumResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.GetRongTokenResponse;
import com.renteto.parents.api.response.GetUserInfoResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.GradeListResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.HomeBannerResponse;
import com.renteto.parents.api.response.HomeCategoryResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomeNoticeResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HomeWorkUploadResponse;
import com.renteto.parents.api.response.HopeAddNewOrderResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.HopeNewSubListResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.IXiaoCategoryResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.api.response.MedalsResponse;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.api.response.OffLineCourseResponse;
import com.renteto.parents.api.response.OnLineCourseResponse;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.PayConfirmResponse;
import com.renteto.parents.api.response.PushCourseListResponse;
import com.renteto.parents.api.response.QueryGroupUserResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.QuitGroupResponse;
import com.renteto.parents.api.response.RecommendLessonResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.api.response.SendMessageResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StatisticsResponse;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.api.response.StudentStatusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.api.response.UpMessageResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.api.response.UpdateStaticResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.api.response.studentExchangeAccountResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    //登录
    @POST("ArtParentsLogin/hopeArtLogin")
    Observable<LoginResponse> parentLogin(@Body LoginParams params);

    /**
     * 验证码服务
     *
     * @param params
     * @return
     */
    @POST("ArtBase/getVerifyCode")
    Observable<VerificationCodeResponse> getVerificationCode(@Body VerificationCodeParams params);

    /**
     * app配置接口
     *
     * @param params
     * @return
     */
    @POST("Configure/getConfigure")
    Observable<AppConfigResponse> getConfigure(@Body AppConfigParams params);

    /**
     * 客户端发布版本获取
     *
     * @param params
     * @return
     */
    @POST("ArtReleaseRecords/getReleaseRecords")
    Observable<ApkReleaseResponse> getReleaseRecords(@Body ReleaseVersionParams params);

    /**
     * 我的优惠券->未使用的优惠券数量
     *
     * @param params
     * @return
     */
    @POST("ArtCoupon/getNotReceiveCouponCount")
    Observable<LeaveCountResponse> getCouponCount(@Body AHandParams params);

    /**
     * 获取品牌配置
     *
     * @param request
     * @return
     */
    @POST("ArtBase/getMerchantBrand")
    Observable<BrandResponse> getMerchantBrand(@Body MerchantParams request);

    /**
     * 获取学员状态
     *
     * @param params
     * @return
     */
    @POST("ArtBase/getStudentStatus")
    Observable<StudentStatusResponse> getStudentStatus(@Body StudentStatusParams params);

    /**
     * 查找密码
     *
     * @param params
     * @return
     */
    @POST("ArtParentsLogin/findParentPwd")
    Observable<FindParentPwdResponse> findParentPwd(@Body FindParentPwdParams params);

    /**
     * 轮播广告
     *
     * @param params
     * @return
     */
    @POST("app/basedata/Carousel/getMerchantCarousel")
    Observable<CarouselResponse> loadCarousel(@Body CarouselParams params);

    /**
     * 分校列表
     *
     * @param params
     * @return
     */
    @POST("ArtGoods/getCampusList")
    Observable<BranchListResponse> getBranchList(@Body BranchListParams params);

    /**
     * 艺术培优课程详情
     *
     * @param params
     * @return
     */
    @POST("ArtGoods/getRollGoodsDetails")
    Observable<ArtDetailsResponse> loadArtDetails(@Body ArtCourseDetailsParams params);

    /**
     * Posts ArtOrderListParams to the other-goods order list under ArtGoods and parses the reply
     * as HopeMatchOrderResponse. The path differs from getSubOrderList, which uses
     * getRollGoodsOrderList, so the two list calls are not interchangeable.
     */
    @POST("ArtGoods/getOtherGoodsOrderList")
    Observable<HopeMatchOrderResponse> getArtSubOrderList(@Body ArtOrderListParams params);

    /**
     * 艺术培优课在线支付接口
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/orderPayment")
    Observable<YLPayOrderResponse> getHopeOrderPayment(@Body YLPaymentParams params);

    /**
     * 零收费支付接口
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/orderFreePayment")
    Observable<ZeroPayResponse> zeroPay(@Body ZeroPayParams params);

    /**
     * 获取默认校区及默认绑定机构校区
     *
     * @param params
     * @return
     */
    @POST("ArtGoods/getCampusList")
    Observable<CampusInfoResponse> getCampusInfo(@Body CityAndCampusParams params);

    /**
     * 搜索校区
     *
     * @param params
     * @return
     */
    @POST("app/goods/Campus/getCampusList")
    Observable<SearchCampusResponse> getCampusList(@Body SearchCampusParams params);

    /**
     * 优培搜索课程
     *
     * @param params
     * @return
     */
    @POST("ArtGoods/searchGoodsList")
    Observable<SearchCourseResponse> getSearchCourse(@Body SearchCourseParams params);

    /**
     * 班排列表
     *
     * @param params
     * @return
     */
    @POST("ArtCamp/getCampList")
    Observable<CampListResponse> getCampList(@Body CampListParams params);

    /**
     * 优培订单
     *
     * @param params
     * @return
     */
    @POST("ArtGoods/getRollGoodsOrderList")
    Observable<HopeSubListResponse> getSubOrderList(@Body OrderListParams params);

    /**
     * 艺考服务
     *
     * @param params
     * @return
     */
    @POST("ArtExam/getExamList")
    Observable<ExamListResponse> getExamList(@Body ArtExamParams params);

    /**
     * 艺考服务 名目录的下拉 一级目录
     *
     * @param params
     * @return
     */
    @POST("ArtExam/getExamSpecialitieList")
    Observable<FirstLevelResponse> getExamSpecialitieList(@Body FirstLevelParams params);

    /**
     * 搜索区域
     *
     * @param request
     * @return
     */
    @POST("app/goods/Campus/getRegionCampusGoodsNumber")
    Observable<SearchRegionResponse> loadSearchRegion(@Body SearchRegionParams request);

    /**
     * 艺考级别列表
     *
     * @param params
     * @return
     */
    @POST("ArtExam/getExamLevelList")
    Observable<SelectLevelResponse> getExamLevelList(@Body SelectLevelParams params);

    /**
     * 级部班级
     *
     * @param params
     * @return
     */
    @POST("ArtMerchant/getMerchantGrades")
    Observable<GradeListResponse> getGradeList(@Body GradeListParams params);

    /**
     * 省市地区
     *
     * @param params
     * @return
     */
    @POST("ArtMerchant/getMerchantArea")
    Observable<AreaResponse> getProvince(@Body ProvinceParams params);

    /**
     * 请假列表
     *
     * @param params
     * @return
     */
    @POST("ArtLeave/getClassLeaveApplie")
    Observable<LeaveRecordResponse> getLeaveRecoed(@Body LeaveRecoedParams params);

    /**
     * 学生信息列表
     *
     * @param params
     * @return
     */
    @POST("ArtStudent/getStudentList")
    Observable<StudentsResponse> getStudentList(@Body StudentsParams params);

    /**
     * 编辑学生信息
     *
     * @param params
     * @return
     */
    @POST("ArtStudent/editStudent")
    Observable<EditStudentResponse> editStudent(@Body EditStudentParams params);

    /**
     * 添加学生
     *
     * @param params
     * @return
     */
    @POST("ArtStudent/addStudent")
    Observable<AddStudentResponse> addStudent(@Body AddStudentParams params);

    /**
     * 获取老师学生请假课程
     *
     * @param params
     * @return
     */
    @POST("ArtLeave/getLeaveClassLesson")
    Observable<LeaveClassResponse> getLeave(@Body SelectLeaveParams params);


    /**
     * 学生请假请求课程列表
     *
     * @param params
     * @return
     */
    @POST("ArtLeave/getLeaveClass")
    Observable<LeaveCourseResponse> getLeaveCourse(@Body SelectLeaveClassParams params);

    /**
     * 获取请假天数
     *
     * @param params
     * @return
     */
    @POST("ArtLeave/getLeaveCount")
    Observable<LeaveCountResponse> getLeaveCount(@Body LeaveCountParams params);

    /**
     * 提交请假信息
     *
     * @param params
     * @return
     */
    @POST("ArtLeave/addClassLeaveApplie")
    Observable<AddLeaveResponse> addLeave(@Body AddLeaveParams params);

    /**
     * 线下课程列表
     *
     * @param params
     * @return
     */
    @POST("ArtCourseOfflines/getCourseOfflinesList")
    Observable<OffLineCourseResponse> getOffLineCourse(@Body OffLineCourseParams params);

    /**
     * 提交订单
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/addCourseOfflinesOrder")
    Observable<HopeAddNewOrderResponse> addNewHopeOrder(@Body AddNewOrderParams params);

    /**
     * 线下课程订单列表
     *
     * @param params
     * @return
     */
    @POST("ArtCourseOfflines/getCourseOfflinesOrderList")
    Observable<HopeNewSubListResponse> getNewSubOrderList(@Body NewOrderListParams params);

    /**
     * 优培取消订单
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/cancelMyOrder")
    Observable<CancelOrderResponse> cancelOrder(@Body CancelOrderParams params);

    /**
     * 优培提交订单
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/addRollOrder")
    Observable<HopeAddOrderResponse> addHopeOrder(@Body AddOrderParams params);

    /**
     * 在线课程列表
     *
     * @param params
     * @return
     */
    @POST("ArtCourseOnline/getCourseOnlineList")
    Observable<OnLineCourseResponse> getOnLineCourse(@Body OnlineCourseParams params);

    /**
     * 在线课支付
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/addCourseOnlineOrder")
    Observable<HopeAddNewOrderResponse> addOnlineHopeOrder(@Body AddNewOrderParams params);

    /**
     * 添加体验课程
     *
     * @param params
     * @return
     */
    @POST("app/goods/Goods/addAudition")
    Observable<AuditionResponse> addAudition(@Body AuditionParams params);

    /**
     * 获取创作信息
     *
     * @param params
     * @return
     */
    @POST("ArtStudentWorks/getStudentWorksList")
    Observable<ArtCollectionResponse> getArtCollection(@Body ArtCollectionParams params);

    /**
     * 艺术通知消息
     *
     * @param params
     * @return
     */
    @POST("ArtMessage/getMessageList")
    Observable<GetMessageListResponse> getMessageList(@Body GetMessageListParams params);

    /**
     * 获取优惠券列表
     *
     * @param params
     * @return
     */
    @POST("ArtCoupon/getCouponList")
    Observable<MyCouponResponse> getCoupon(@Body MyCouponParams params);

    /**
     * 删除优惠券
     *
     * @param params
     * @return
     */
    @POST("ArtCoupon/upCoupon")
    Observable<DeleteCouponResponse> deleteCoupon(@Body DeleteCouponParams params);

    /**
     * 获取作品奖章列表
     *
     * @param params
     * @return
     */
    @POST("ArtExchangeBusiness/studentWorksAndMedals")
    Observable<MedalsResponse> getMedals(@Body MedalsParams params);

    /**
     * 统计积分
     *
     * @param params
     * @return
     */
    @POST("ArtExchangeBusiness/studentExchangeAccount")
    Observable<studentExchangeAccountResponse> studentExchangeAccountParams(@Body StudentExchangeAccountParams params);

    /**
     * 往期活动课表
     *
     * @param params
     * @return
     */
    @POST("ArtCourseOfflines/getActivitieCourseList")
    Observable<ActiveCourseResponse> getActiveCourse(@Body ActiveCourseParams params);

    /**
     * 艺术订单列表
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/getMyOrderList")
    Observable<ParentOrdersResponse> getParentOrders(@Body ParentOrdersParams params);

    /**
     * 艺术订单分期列表
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/getMyInstallmentOrderList")
    Observable<InstallmentOrdersResponse> getMyInstallmentOrderList(@Body ParentOrdersParams params);

    /**
     * 续课列表
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/getRollRenewalList")
    Observable<RollRenewalResponse> getRollRenewalList(@Body AHandParams params);

    /**
     * 退款订单列表
     *
     * @param params
     * @return
     */
    @POST("app/order/Order/getOrderRefundList")
    Observable<OrderRefundListResponse> getOrderRefundList(@Body OrderRefundListParams params);

    /**
     * 添加评论
     *
     * @param params
     * @return
     */
    @POST("app/communion/GcComment/addComment")
    Observable<AddParentCommentResponse> addParentComment(@Body AddParentCommentParams params);

    /**
     * 意见反馈
     *
     * @param params
     * @return
     */
    @POST("ArtParentFeedback/addFeedback")
    Observable<AddFeedbackResponse> addFeedback(@Body AddFeedbackParams params);

    /**
     * 获取课程图片视频
     *
     * @param params
     * @return
     */
    @POST("app/goods/Campus/getGoodsImgVideo")
    Observable<GoodsImgVideoResponse> getGoodsImgVideo(@Body GoodsImgVideoParams params);

    /**
     * 文章信息
     *
     * @param params
     * @return
     */
    @POST("Article/getNewArticleList")
    Observable<ArticleInfoResponse> getArticleInfo(@Body ArticleInfoParams params);

    /**
     * 子女作业列表
     *
     * @param params
     * @return
     */
    @POST("ArtHomework/getHomeworkList")
    Observable<ChildWorkResponse> getParentHomeworkList(@Body ChildWorkParams params);

    /**
     * 新版子女作业列表
     *
     * @param params
     * @return
     */
    @POST("Homework/getNewHomeworkList")
    Observable<IXiaoWorkResponse> loadChildWork(@Body IXiaoNewWorkParams params);

    /**
     * 获取子女学校列表
     *
     * @param params
     * @return
     */
    @POST("ArtMerchant/getStudentSchools")
    Observable<ChildSchoolsResponse> getSchools(@Body ChildSchoolsParams params);

    /**
     * 获取学校级部列表的级部
     *
     * @param params
     * @return
     */
    @POST("ArtMerchant/getMerchantGrades")
    Observable<ChildSchoolsResponse> getGrade(@Body GradeParams params);

    /**
     * 获取学校级部列表的班级
     *
     * @param params
     * @return
     */
    @POST("ArtMerchant/getMerchantClasses")
    Observable<ChildSchoolsResponse> getGradeClass(@Body GradeParams params);

    /**
     * 作业详情
     *
     * @param params
     * @return
     */
    @POST("ArtHomework/getHomeworkInfo")
    Observable<ChildWorkDetailsResponse> getHomeworkDetail(@Body HomeWorkDetailsParams params);


    /***
     * 上传作业
     *
     * @param request
     * @return
     */
    @POST("ArtHomework/updateHomeworkAnswer")
    Observable<HomeWorkUploadResponse> commitWorkAnswer(@Body CommitWorkParams request);


    /***
     * 上传作业
     *
     * @param request
     * @return
     */
    @POST("ArtHomework/updateHomeworkAnswer")
    Observable<HomeWorkUploadResponse> updateHomeworkAnswer(@Body MultipartBody request);

    /**
     * 我的订单
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/getMyOrderDetails")
    Observable<MyOrderDetailsResponse> getMyOrderDetails(@Body MyOrderDetailsParams params);

    /**
     * 优培 删除已取消订单
     *
     * @param params
     * @return
     */
    @POST("ArtOrder/delOrder")
    Observable<DeleteOrderResponse> deleteOrder(@Body DeleteOrderParams params);

    /**
     * 课程考勤情况
     *
     * @param params
     * @return
     */
    @POST("ArtGoods/getRollAttendanceList")
    Observable<CourseSituationResponse> loadCourseSituation(@Body CourseSituationParams params);

    /**
     * 课表
     *
     * @param params
     * @return
     */
    @POST("app/goods/Goods/getCourseList")
    Observable<TimeTableResponse> loadTimeTable(@Body TimeTableParams params);


    /**
     * 课表开课日期
     *
     * @param params
     * @return
     */
    @POST("app/goods/Goods/getCourseListOpenDate")
    Observable<TimeTableOpenDateResponse> loadTimeTableOpenDate(@Body TimeTableOpenDateParams params);

    /**
     * 生成发票
     *
     * @param params
     * @return
     */
    @POST("app/finance/Invoice/makeInvoice")
    Observable<InvoiceResponse> invoice(@Body InvoiceParams params);

    /**
     * Hits the same makeInvoice path with the same InvoiceParams and InvoiceResponse types as
     * invoice. A resend is therefore a second makeInvoice request, and whatever distinguishes it
     * must be carried in the InvoiceParams fields.
     */
    @POST("app/finance/Invoice/makeInvoice")
    Observable<InvoiceResponse> reSendInvoice(@Body InvoiceParams params);


    /**
     * 可开发票课程过滤条件
     *
     * @param params
     * @return
     */
    @POST("app/finance/Invoice/getInvoicingConditions")
    Observable<InvoiceCourseFilterResponse> loadInvoiceCoursesFilterFactor(@Body InvoiceCourseFilterParams params);

    /**
     * 上次开票信息
     *
     * @param params
     * @return
     */
    @POST("app/finance/Invoice/getLastInvoiceInfo")
    Observable<LastInvoicedInformationResponse> getLastInvoicedInformation(@Body LastInvoicedInformationParams params);

    /**
     * 发票课程列表
     *
     * @param params
     * @return
     */
    @POST("app/finance/Invoice/getInvoicingGoodsList")
    Observable<InvoiceCoursesResponse> loadInvoiceCourses(@Body InvoiceCoursesParams params);

    /**
     * 获取用户默认机构信息
     *
     * @param params
     * @return
     */
    @POST("app/merchant/Merchant/getMerchantInfo")
    Observable<MerchantDefaultInfoResponse> loadMerchantDefaultInfo(@Body MerchantDefaultInfoParams params);

    /**
     * 发票记录
     *
     * @param params
     * @return
     */
    @POST("app/finance/Invoice/getInvoiceList")
    Observable<InvoiceRecordsResponse> loadInvoiceRecords(@Body InvoiceRecordsParams params);


    /**
     * 获取可开发票状态
     *
     * @param params
     * @return
     */
    @POST("Order/getSignatureConfig")
    Observable<SignatureConfigResponse> getSignatureConfig(@Body SignatureConfigParams params);


    /**
     * 发票详情
     *
     * @param params
     * @return
     */
    @POST("app/finance/Invoice/getInvoiceInfo")
    Observable<InvoiceDetailResponse> loadInvoiceDetail(@Body InvoiceDetailParams params);

    /**
     * Posts VerifyInvoiceParams to the sendInvoiceEmail path and parses the reply as
     * VerifyInvoiceValidResponse. Subscribing to the returned Observable is what triggers the
     * request, so each subscription issues another sendInvoiceEmail call.
     */
    @POST("app/finance/Invoice/sendInvoiceEmail")
    Observable<VerifyInvoiceValidResponse> verifyInvoiceValid(@Body VerifyInvoiceParams params);

    /**
     * Reads comments from the UcComment controller. getParentComments below uses the GcComment
     * controller's getComment, so the two methods call different server paths even though their
     * final segment matches.
     */
    @POST("app/communion/UcComment/getComment")
    Observable<TeacherCommentsResponse> getTeacherComments(@Body TeacherCommentsParams params);

    /**
     * Returns the match list for the given MatcheListParams. The identifiers keep the spelling
     * Matche because they must match the server path segment and the model class names exactly.
     */
    @POST("ArtMatche/getMatcheList")
    Observable<MatcheListResponse> getMatcheList(@Body MatcheListParams params);

    /**
     * Lists the parent's audition bookings from the clue module. Bookings are created through
     * addAudition on the goods path, not here, and can be cancelled through cancelAudition.
     */
    @POST("app/clue/ClueParentAudition/getParentAudition")
    Observable<ParentAuditionsResponse> getParentAuditions(@Body ParentAuditionsParams params);

    /**
     * Cancels a booking returned by getParentAuditions. Which booking is cancelled depends
     * entirely on the fields set in CancelAuditionParams, and the outcome is reported in
     * CancelAuditionResponse.
     */
    @POST("app/clue/ClueParentAudition/cancelAudition")
    Observable<CancelAuditionResponse> cancelAudition(@Body CancelAuditionParams params);

    /**
     * Reads comments from the GcComment controller, the same controller that addParentComment and
     * editParentComment write to. This makes it the read side of those two writes.
     */
    @POST("app/communion/GcComment/getComment")
    Observable<ParentCommentsResponse> getParentComments(@Body ParentCommentsParams params);

    /**
     * Fetches list-page banner images from the ImgExhibition path. This is separate from the
     * ArtAds/adsList banners used by the home-image methods further down.
     */
    @POST("ImgExhibition/getListBannerImg")
    Observable<ListBannerResponse> getListBannerImg(@Body ListBannerImgParams params);

    /**
     * Loads the cities that have campuses. It uses its own CampusCityParams and is distinct from
     * getCityInfo, which posts CityAndCampusParams to ArtBase/getCity.
     */
    @POST("app/goods/Campus/getCampusCity")
    Observable<CampusCityResponse> loadCampusCity(@Body CampusCityParams params);

    /**
     * Asks the campus controller for the nearest campus shown on the home screen. Whatever
     * position data is needed must be set in NearestCampusParams before the call.
     */
    @POST("app/goods/Campus/getHomeNearestCampus")
    Observable<NearestCampusResponse> loadHomeNearestCampus(@Body NearestCampusParams params);

    /**
     * Fetches the student's courses from the goods controller. Its StudentCourseResponse is not
     * used by any other method, so changes to that model affect only this call.
     */
    @POST("app/goods/Goods/getStudentCourse")
    Observable<StudentCourseResponse> getStudentCourse(@Body StudentCourseParams params);


    /**
     * Pays an order through the app/order path with OrderPaymentParams. This is a different
     * endpoint and different types from getHopeOrderPayment, which posts YLPaymentParams to
     * ArtOrder/orderPayment. Resubscribing sends another payment request.
     */
    @POST("app/order/Order/orderPayment")
    Observable<OrderPaymentResponse> orderPayment(@Body OrderPaymentParams params);


    /**
     * Loads the hot goods list for a category from the Categories controller and parses it as
     * FeaturedGoodsResponse.
     */
    @POST("app/goods/Categories/getCategoriesGoodsHotList")
    Observable<FeaturedGoodsResponse> loadFeaturedGoods(@Body FeaturedGoodsParams params);

    /**
     * The annotation gives only the "app/" prefix and no controller or action segment, so the
     * request goes to that bare path under the base URL with FeaturedCategoriesParams as the body.
     */
    @POST("app/")
    Observable<FeaturedCategoriesResponse> loadFeaturedCategories(@Body FeaturedCategoriesParams params);

    /**
     * Lists goods for the filters in GoodsParams. Its response type, GoodsResponse, belongs to
     * this method alone.
     */
    @POST("app/goods/Goods/getGoodsList")
    Observable<GoodsResponse> getGoodsList(@Body GoodsParams params);

    /**
     * Fetches the category list from the same Categories controller that loadFeaturedGoods calls.
     */
    @POST("app/goods/Categories/getCategoriesList")
    Observable<CategoryResponse> getCategories(@Body CategoryParams params);

    /**
     * Reads the unread-message count from MessageManagement. upMessage posts to the same
     * controller, so a read there may change the count returned here on the next call.
     */
    @POST("app/message/MessageManagement/getMessageUnreadNumber")
    Observable<GetMessageNumResponse> getMessageNum(@Body GetMessageNumParams params);

    /**
     * Lists the teachers for a goods item through the Campus controller. getCampusTeacherList
     * below lists teachers per campus instead.
     */
    @POST("app/goods/Campus/getGoodsTeacherList")
    Observable<GoodsTeacherListResponse> getGoodsTeacherList(@Body GoodsTeacherListParams params);

    /**
     * Fetches the package options for a goods item. It is a separate request from getGoodsDetail,
     * so a detail screen that needs both must issue two calls.
     */
    @POST("app/goods/Goods/getGoodsPackagesList")
    Observable<GoodsPackagesListResponse> getGoodsPackagesList(@Body GoodsPackagesListParams params);

    /**
     * Reads goods comments from the goods Comment controller. These are separate from the
     * GcComment and UcComment paths used elsewhere in this interface.
     */
    @POST("app/goods/Comment/getGoodsCommentList")
    Observable<GoodsCommentsResponse> getGoodsCommentList(@Body GoodsCommentsParams params);

    @POST("app/message/ParentCoursePush/getParentPushCourseList")
    @Deprecated
    Observable<PushCourseListResponse> getPushCourseList(@Body PushCourseListParams params);

    /**
     * Fetches full goods detail information from the Goods controller and parses it as
     * GoodsDetailResponse.
     */
    @POST("app/goods/Goods/getGoodsDetailInformation")
    Observable<GoodsDetailResponse> getGoodsDetail(@Body GoodsDetailParams params);

    /**
     * Posts YLPayConfirmParams to payQuickConfirm in the ArtParentPayment controller. The method
     * name starts with a capital letter, so callers must write PayConfirm exactly.
     */
    @POST("ArtParentPayment/payQuickConfirm")
    Observable<PayConfirmResponse> PayConfirm(@Body YLPayConfirmParams params);

    /**
     * Fetches campus details. The campus is identified by whatever CampusDetailParams carries.
     */
    @POST("app/goods/Campus/getCampusDetails")
    Observable<CampusDetailResponse> getCampusDetail(@Body CampusDetailParams params);

    /**
     * Loads one teacher's detail from the member Employee controller rather than the goods Campus
     * controller that lists teachers.
     */
    @POST("app/member/Employee/getTeacherDetail")
    Observable<TeacherDetailResponse> getTeacherDetail(@Body TeacherDetailParams params);

    /**
     * Lists the teachers attached to a campus and parses the reply as TeachersResponse.
     */
    @POST("app/goods/Campus/getCampusTeacherList")
    Observable<TeachersResponse> getCampusTeacherList(@Body TeachersParams params);

    /**
     * Returns SearchRegionResponse, the same type as loadSearchRegion, although it posts
     * CampusListEasyParams to a different path. Both payloads must fit that one model class.
     */
    @POST("app/goods/Campus/getCampusListEasy")
    Observable<SearchRegionResponse> getCampusListEasy(@Body CampusListEasyParams params);

    /**
     * Reads the shopping cart. The method name keeps the "LIst" casing of the path segment.
     * addParentShoppingCart and editParentShoppingCart change what this call returns.
     */
    @POST("app/goods/Goods/getParentShoppingCartLIst")
    Observable<ShopCarDetailResponse> getParentShoppingCartLIst(@Body ShopCarDetailParams params);

    /**
     * Adds an item to the parent's cart. Each subscription posts again, so resubscribing can add
     * the item twice unless the server deduplicates.
     */
    @POST("app/goods/Goods/addParentShoppingCart")
    Observable<AddShopCarStateResponse> addParentShoppingCart(@Body AddShopCarParams params);

    /**
     * Edits cart contents. The changes are visible through the next getParentShoppingCartLIst
     * call.
     */
    @POST("app/goods/Goods/editParentShoppingCart")
    Observable<EditShopCarStateResponse> editParentShoppingCart(@Body EditShopCarParams params);

    /**
     * Submits a refund application on the app/order path. cancelApplyRefund withdraws one through
     * editRefundRecords.
     */
    @POST("app/order/Order/addOrderRefund")
    Observable<AddOrderRefundResponse> addOrderRefund(@Body AddRefundParams params);

    /**
     * The method is named for retracted course detail but posts to getMyOrderQuitList. It carries
     * QueryRetractCourseDetailParams and parses QueryRetractCourseDetailResponse.
     */
    @POST("app/order/Order/getMyOrderQuitList")
    Observable<QueryRetractCourseDetailResponse> queryRetractCoursesDetail(@Body QueryRetractCourseDetailParams params);

    /**
     * Loads the goods content shown when a parent comments, from the same GcComment controller
     * that stores the comments.
     */
    @POST("app/communion/GcComment/getParentGoodsCommunionShowContent")
    Observable<CommentGoodsDetailResponse> getCommentGoodsDetail(@Body CommentGoodsDetailParams params);

    /**
     * Edits an existing comment. It returns EditParentResponse, the same type editParent uses, so
     * that class must parse both replies.
     */
    @POST("app/communion/GcComment/editComment")
    Observable<EditParentResponse> editParentComment(@Body EditParentCommentParams params);

    /**
     * Saves edited parent profile data. getParentDetail on the same Parents controller reads it
     * back.
     */
    @POST("app/member/Parents/editParent")
    Observable<EditParentResponse> editParent(@Body EditParentParams params);

    /**
     * Fetches the parent's profile and parses it as ParentDetailResponse.
     */
    @POST("app/member/Parents/getParentDetail")
    Observable<ParentDetailResponse> getParentDetail(@Body ParentDetailParams params);

    /**
     * Shares LoginParams and LoginResponse with parentLogin but posts to ParentsLogin/login
     * instead of ArtParentsLogin/hopeArtLogin. Either login reply must fit the same response
     * model.
     */
    @POST("ParentsLogin/login")
    Observable<LoginResponse> iXiaoPwdLogin(@Body LoginParams params);

    /**
     * Fetches the categories shared to the app for a merchant and parses them as
     * IXiaoCategoryResponse.
     */
    @POST("CategoryMerchant/getMerchantShareAppCategory")
    Observable<IXiaoCategoryResponse> loadIXIaoCategory(@Body IXiaoCategoryParams params);

    /**
     * Withdraws a refund application by posting EditApplyRefundParams to editRefundRecords.
     * Records listed by getRefundRecordsList reflect the change.
     */
    @POST("app/order/Order/editRefundRecords")
    Observable<EditApplyRefundResponse> cancelApplyRefund(@Body EditApplyRefundParams params);

    /**
     * Creates a statistics entry. updateStatistics takes a different parameter class,
     * UpDateStatisticsParams, for later changes to that entry.
     */
    @POST("Statistics/addStatistics")
    Observable<AddStaticResponse> addStatistics(@Body AddStatisticsParams params);

    /**
     * Updates statistics through UpDateStatisticsParams. Its response type is distinct from the
     * one returned by addStatistics.
     */
    @POST("Statistics/updateStatistics")
    Observable<UpdateStaticResponse> updateStatistics(@Body UpDateStatisticsParams params);

    /**
     * Posts a login log entry using StatisticsParams and StatisticsResponse. These are separate
     * types from both the add and update statistics calls.
     */
    @POST("app/log/ParentLoginLog/addParentMoreLoginLog")
    Observable<StatisticsResponse> addParentMoreLoginLog(@Body StatisticsParams params);

    /**
     * This is one of four methods taking MerchantParams, along with getMerchantBrand,
     * getIXiaoMerchantList and updateMerchant. A field change in that class alters all four
     * request bodies.
     */
    @POST("ParentMerchant/getParentMerchant")
    Observable<MerchantResponse> getMerchantList(@Body MerchantParams params);

    /**
     * Lists subordinate merchants. It shares MerchantParams and MerchantResponse with
     * getMerchantList, but the path differs.
     */
    @POST("ParentMerchant/getParentSubordinateMerchantList")
    Observable<MerchantResponse> getIXiaoMerchantList(@Body MerchantParams params);

    /**
     * Changes the parent's default merchant. Later merchant-scoped calls depend on which merchant
     * the server now treats as the default.
     */
    @POST("ParentMerchant/upParentDefaultMerchant")
    Observable<UpdateMerchantResponse> updateMerchant(@Body MerchantParams request);

    /**
     * Fetches the home-screen message block and parses it as HomeMessageResponse.
     */
    @POST("Message/getHomeMessage")
    Observable<HomeMessageResponse> getHomeMessage(@Body HomeMessageParams request);

    /**
     * Reads home notices from the Model4 path into HomeNoticeResponse.
     */
    @POST("Model4/getNotice")
    Observable<HomeNoticeResponse> getHomeNotice(@Body HomeNoticeParams params);

    /**
     * This is the first of four methods posting to ArtAds/adsList, with getNewHomeImg,
     * getHomeAdImg and getStartAd. They differ only in parameter and response classes, so any ad
     * payload shape must parse into each of them.
     */
    @POST("ArtAds/adsList")
    Observable<HomePageImgResponse> getHomeImg(@Body HomeImgParams request);

    /**
     * Uses the same path and the same HomeImgParams as getHomeImg but parses the reply as
     * HomeBannerResponse instead of HomePageImgResponse.
     */
    @POST("ArtAds/adsList")
    Observable<HomeBannerResponse> getNewHomeImg(@Body HomeImgParams request);

    /**
     * Posts HomeAdParams to ArtAds/adsList and reads HomeAdResponse. What the server returns
     * depends on the fields in HomeAdParams.
     */
    @POST("ArtAds/adsList")
    Observable<HomeAdResponse> getHomeAdImg(@Body HomeAdParams request);

    /**
     * Fetches the home category entries from GoodsBasicdata and parses them as
     * HomeCategoryResponse.
     */
    @POST("GoodsBasicdata/getHomeCategory")
    Observable<HomeCategoryResponse> getHomeCategory(@Body HomeCategoryParams request);

    /**
     * Reuses GetOtoBaseDataParams and GetOtoBaseDataResponse with getOtoBaseData, but posts to
     * GoodsBasicdata/getGoodsGrade instead.
     */
    @POST("GoodsBasicdata/getGoodsGrade")
    Observable<GetOtoBaseDataResponse> getGoodsGrade(@Body GetOtoBaseDataParams params);

    /**
     * Lists campuses for the Oto goods flow under app/goods/GoodsOto.
     */
    @POST("app/goods/GoodsOto/getOtoCampus")
    Observable<OtoCampusResponse> getOtoCampus(@Body OtoCampusParams request);

    /**
     * Lists Oto goods. otoGoodsDetails below fetches a single goods item from the same controller.
     */
    @POST("app/goods/GoodsOto/getOtoGoodsList")
    Observable<GetOtoGoodsListResponse> getOtoGoodsList(@Body GetOtoGoodsListParams request);

    /**
     * Loads Oto base data. Its types are shared with getGoodsGrade, so a change to
     * GetOtoBaseDataResponse affects both calls.
     */
    @POST("app/goods/GoodsOto/getBaseData")
    Observable<GetOtoBaseDataResponse> getOtoBaseData(@Body GetOtoBaseDataParams request);

    /**
     * Shares CityAndCampusParams with getCampusInfo but posts to ArtBase/getCity and parses
     * CityInfoResponse.
     */
    @POST("ArtBase/getCity")
    Observable<CityInfoResponse> getCityInfo(@Body CityAndCampusParams params);

    /**
     * Fetches the details of one Oto goods item from the GoodsOto controller.
     */
    @POST("app/goods/GoodsOto/getOtoGoodsDetails")
    Observable<OtoGoodsDetailsResponse> otoGoodsDetails(@Body OtoGoodsDetailsParams params);

    /**
     * Fetches the Oto goods list prepared for submission. addOtoOrder then places the order on a
     * separate path.
     */
    @POST("app/goods/GoodsOto/getSubmitOtoGoodsList")
    Observable<OtoSubmitResponse> getSubmitOtoGoodsList(@Body OtoSubmitListParams params);

    /**
     * Reads student details with the EditStudentParams and EditStudentResponse types that
     * editStudent also uses. A field added to either class changes both requests.
     */
    @POST("app/goods/Goods/getStudentDetails")
    Observable<EditStudentResponse> getStudentDetails(@Body EditStudentParams params);

    /**
     * Posts to the same ArtOrder/getMyOrderDetails path as getMyOrderDetails but parses
     * OtoOrderDetailsResponse from OtoOrderDetailsParams.
     */
    @POST("ArtOrder/getMyOrderDetails")
    Observable<OtoOrderDetailsResponse> getOtoOrderDetails(@Body OtoOrderDetailsParams params);

    /**
     * Posts OrderRefundDetailsParams to getOrderRefundDetails on app/order/Order and parses
     * OrderRefundDetailsResponse. Each subscription sends a new request.
     */
    @POST("app/order/Order/getOrderRefundDetails")
    Observable<OrderRefundDetailsResponse> getOrderRefundDetails(@Body OrderRefundDetailsParams params);//退款详情

    /**
     * Places an Oto order and returns AddOrderResponse. That response type is also used by the
     * confirm-payment calls and by addRollingOrder, addFullTimeOrder and addOrder.
     */
    @POST("app/order/OrderOto/addOtoOrder")
    Observable<AddOrderResponse> addOtoOrder(@Body AddOtoOrderParams params);

    /**
     * This is one of three confirm-payment calls taking ConfirmPaymentParams, with
     * getRollingConfirmPayment and getFullTimeConfirmPayment. Only the path differs, and all three
     * return AddOrderResponse.
     */
    @POST("app/order/Order/getMyOrderConfirmPayment")
    Observable<AddOrderResponse> getMyOrderConfirmPayment(@Body ConfirmPaymentParams params);

    /**
     * Lists refund records. getRefundRecordsDetails fetches one record from the same controller.
     */
    @POST("app/order/Order/getRefundRecordsList")
    Observable<OrderRefundRecordListResponse> getRefundRecordsList(@Body OrderRefundRecordListParams params);

    /**
     * Fetches the details of one refund record into RefundDetailsResponse.
     */
    @POST("app/order/Order/getRefundRecordsDetails")
    Observable<RefundDetailsResponse> getRefundRecordsDetails(@Body RefundDetailsParams params);

    /**
     * Loads discounted and hot recommended goods from the Goods controller.
     */
    @POST("app/goods/Goods/getDiscountHotRecommendGoods")
    Observable<DiscountHotRecommendGoodsResponse> getDiscountHotRecommendGoods(@Body DiscountHotRecommendGoodsParams params);

    /**
     * Lists the orders for a goods item into SubOrderListResponse. getGoodsOrderListVerification
     * calls a separate verification path.
     */
    @POST("app/goods/Goods/getGoodsOrderList")
    Observable<SubOrderListResponse> getGoodsOrderList(@Body GoodsOrderListParams params);

    /**
     * Verifies a goods order list through a separate request that returns
     * OrderVerificationResponse.
     */
    @POST("app/goods/Goods/getGoodsOrderListVerification")
    Observable<OrderVerificationResponse> getGoodsOrderListVerification(@Body OrderListVerificationParams params);

    /**
     * getGroupList is overloaded, and Java picks the endpoint from the argument type.
     * GroupListParams reaches ArtIm/getGroupList, while SynGroupParams reaches ArtIm/synGroupUser.
     */
    @POST("ArtIm/getGroupList")
    Observable<GroupListResponse> getGroupList(@Body GroupListParams params);

    /**
     * Fetches user info from the ArtIm controller. This is distinct from getParentDetail on the
     * member Parents path.
     */
    @POST("ArtIm/getUserInfo")
    Observable<GetUserInfoResponse> getUserInfo(@Body GetUserInfoParams params);

    /**
     * Adds acquaintances. The method name starts with a capital letter and must be called exactly
     * as AddMyAcquaintances.
     */
    @POST("ArtIm/addMyAcquaintances")
    Observable<AddMyAcquaintancesResponse> AddMyAcquaintances(@Body AddMyAcquaintancesParams params);

    /**
     * Fetches a token from ArtIm/getToken into GetRongTokenResponse.
     */
    @POST("ArtIm/getToken")
    Observable<GetRongTokenResponse> getRongToken(@Body GetRongTokenParams params);

    /**
     * Lists acquaintances. AddMyAcquaintances and editMyAcquaintances on the same controller
     * change what this returns.
     */
    @POST("ArtIm/getMyAcquaintances")
    Observable<MyAcquaintancesResponse> getMyAcquaintances(@Body GetMyAcquaintancesParams params);

    /**
     * Edits an acquaintance entry and parses the reply as EditMyAcquaintancesResponse.
     */
    @POST("ArtIm/editMyAcquaintances")
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(@Body EditMyAcquaintancesParams params);

    /**
     * Creates a group. queryGroupUser, quitGroup and dissolveGroup act on groups through the same
     * ArtIm controller.
     */
    @POST("ArtIm/createGroup")
    Observable<CreateGroupResponse> createGroup(@Body CreateGroupParams params);

    /**
     * This overload of getGroupList posts SynGroupParams to synGroupUser and parses only the base
     * BaseResponse type, so no group data is read from its reply.
     */
    @POST("ArtIm/synGroupUser")
    Observable<BaseResponse> getGroupList(@Body SynGroupParams params);

    /**
     * Lists the users of a group into QueryGroupUserResponse.
     */
    @POST("ArtIm/queryGroupUser")
    Observable<QueryGroupUserResponse> queryGroupUser(@Body QueryGroupUserParams params);

    /**
     * Leaves a group. QuitGroupParams and QuitGroupResponse are reused by shutUp and removeShutUp,
     * so the class carries the fields all three need.
     */
    @POST("ArtIm/quit")
    Observable<QuitGroupResponse> quitGroup(@Body QuitGroupParams params);

    /**
     * Dissolves a group and has its own parameter and response types.
     */
    @POST("ArtIm/dismiss")
    Observable<DissolveGroupResponse> dissolveGroup(@Body DissolveGroupParams params);

    /**
     * Fetches the organizational structure from ArtIm into OrganizationResponse.
     */
    @POST("ArtIm/getOrganizationalStructure")
    Observable<OrganizationResponse> getOrganization(@Body GetOrganizationParams params);

    /**
     * Sends a private message. sendGroupMessage uses the same ConversationMessageParams and
     * SendMessageResponse, with publishGroup as its path.
     */
    @POST("ArtIm/publishPrivate")
    Observable<SendMessageResponse> sendMessage(@Body ConversationMessageParams params);

    /**
     * Posts a group message with the same body type as sendMessage. Which endpoint is hit depends
     * only on the method called.
     */
    @POST("ArtIm/publishGroup")
    Observable<SendMessageResponse> sendGroupMessage(@Body ConversationMessageParams params);

    /**
     * Posts QuitGroupParams to addGagUser. removeShutUp undoes this through rollBackGagUser.
     */
    @POST("ArtIm/addGagUser")
    Observable<QuitGroupResponse> shutUp(@Body QuitGroupParams params);

    /**
     * Posts to rollBackGagUser, the counterpart of addGagUser used by shutUp.
     */
    @POST("ArtIm/rollBackGagUser")
    Observable<QuitGroupResponse> removeShutUp(@Body QuitGroupParams params);

    /**
     * Posts UpMessageParams to MessageManagement/upMessage. This is the same controller whose
     * getMessageUnreadNumber feeds getMessageNum.
     */
    @POST("app/message/MessageManagement/upMessage")
    Observable<UpMessageResponse> upMessage(@Body UpMessageParams params);

    /**
     * The fourth caller of ArtAds/adsList. It parses AdvertResponse from AdvertParams.
     */
    @POST("ArtAds/adsList")
    Observable<AdvertResponse> getStartAd(@Body AdvertParams params);

    /**
     * Reads the teacher list from the Model3 path. getHotCampus uses the same Model3 prefix.
     */
    @POST("Model3/getTeacherList")
    Observable<ExcellentTeacherResponse> getExcellentTeacher(@Body ExcellentTeacherListParams params);

    /**
     * Fetches recommended goods from ArtGoods into HopeRecommendResponse. getHomeRecommendGoods
     * below uses a different path and different types.
     */
    @POST("ArtGoods/getRecommendedGoodsList")
    Observable<HopeRecommendResponse> getHopeRecommendGoods(@Body RecommendParams params);

    /**
     * Fetches home recommendations from Goods/getHomeRecommend into RecommendLessonResponse.
     */
    @POST("Goods/getHomeRecommend")
    Observable<RecommendLessonResponse> getHomeRecommendGoods(@Body RecommendGoodsParams params);

    /**
     * Lists campuses from Model3/getCampusList. This path is distinct from the ArtGoods and
     * app/goods campus-list paths elsewhere.
     */
    @POST("Model3/getCampusList")
    Observable<HotCampusResponse> getHotCampus(@Body HotCampusParams params);

    /**
     * Fetches the festival blessings list into BenedictionListResponse.
     */
    @POST("ArtFestival/festivalBlessingsList")
    Observable<BenedictionListResponse> getBenedictionList(@Body BenedictionParams params);

    /**
     * This is one of four card methods on ArtParentPayment, with addPayCard, signPayCard and
     * deletePayCard, each posting its own parameter class to its own signing path. It calls
     * agreeSigning and returns PayCardResponse.
     */
    @POST("ArtParentPayment/agreeSigning")
    Observable<PayCardResponse> getPayCard(@Body PayCardParams params);

    /**
     * Posts AddCardParams to paySigning and returns PayCardCodeResponse.
     */
    @POST("ArtParentPayment/paySigning")
    Observable<PayCardCodeResponse> addPayCard(@Body AddCardParams params);

    /**
     * Posts SignCardParams to paySigningConfirm and returns SignPayCardResponse.
     */
    @POST("ArtParentPayment/paySigningConfirm")
    Observable<SignPayCardResponse> signPayCard(@Body SignCardParams params);

    /**
     * Posts DeletePayCardParams to paySigningUntying and returns DeletePayCardResponse.
     */
    @POST("ArtParentPayment/paySigningUntying")
    Observable<DeletePayCardResponse> deletePayCard(@Body DeletePayCardParams params);

    /**
     * Lists a student's lessons from StudentLessons into StudentLessonResponse.
     */
    @POST("StudentLessons/getStudentLessonList")
    Observable<StudentLessonResponse> getStudentLessonList(@Body StudentLessonListParams params);

    /**
     * This is the only method here typed to take BaseParams directly, so callers may pass any
     * BaseParams instance as the body.
     */
    @POST("Configure/getMerchantPayMode")
    Observable<GetPayMethodResponse> getMerchantPayMode(@Body BaseParams params);

    /**
     * Loads the merchant module list from Configure and parses it as FunctionSetResponse.
     */
    @POST("Configure/getMerchantModulelList")
    Observable<FunctionSetResponse> getPageFunctionConfig(@Body HomePageConfigParams params);

    /**
     * Confirm-payment call for the CourseRollOrder flow. It shares ConfirmPaymentParams and
     * AddOrderResponse with the other two confirm calls.
     */
    @POST("CourseRollOrder/getMyOrderConfirmPayment")
    Observable<AddOrderResponse> getRollingConfirmPayment(@Body ConfirmPaymentParams params);

    /**
     * Loads the purchase details for a course roll into RollingSubmitResponse. addRollingOrder
     * then places the order.
     */
    @POST("CourseRoll/getCourseRollPurchaseDetails")
    Observable<RollingSubmitResponse> getRollingGoodsList(@Body RollingSubmitListParams params);

    /**
     * Lists course rolls. getCourseRollDetails fetches a single roll from the same controller.
     */
    @POST("CourseRoll/getCourseRollList")
    Observable<RollingCourseListResponse> getRollingCourseList(@Body RollingCourseParams params);

    /**
     * Fetches full-time programme purchase data into FullTimeSubResponse. addFullTimeOrder then
     * places the order.
     */
    @POST("CourseFullTime/getFullTimeProgrammePurchase")
    Observable<FullTimeSubResponse> getFullTimeOrder(@Body FullTimeSubParams params);

    /**
     * Places a course-roll order. Resubscribing posts the order again, because each subscription
     * issues a new request.
     */
    @POST("CourseRollOrder/addCourseRollOrder")
    Observable<AddOrderResponse> addRollingOrder(@Body AddRollingOrderParams params);

    /**
     * Places a full-time programme order and returns the shared AddOrderResponse.
     */
    @POST("CourseFullTimeOrder/addFullTimeProgrammeOrder")
    Observable<AddOrderResponse> addFullTimeOrder(@Body AddFullTimeOrderParams params);

    /**
     * Reuses OtoOrderDetailsParams for a course-roll order. The reply is parsed as
     * RollingDetailsResponse.
     */
    @POST("CourseRollOrder/getCourseRollOrderDetails")
    Observable<RollingDetailsResponse> getRollingOrderDetails(@Body OtoOrderDetailsParams params);

    /**
     * Also takes OtoOrderDetailsParams, but for full-time order details, parsed as
     * FullTimeOrderDetailsResponse.
     */
    @POST("CourseFullTimeOrder/getCourseFullOrderDetails")
    Observable<FullTimeOrderDetailsResponse> getFullTimeOrderDetails(@Body OtoOrderDetailsParams params);

    /**
     * Fetches one course roll into RollingDetailResponse. Note that this is singular, unlike the
     * RollingDetailsResponse used for order details.
     */
    @POST("CourseRoll/getCourseRollDetails")
    Observable<RollingDetailResponse> getCourseRollDetails(@Body RollingDetailsParams request);

    /**
     * Confirm-payment call for full-time orders, posting to getMyOrderConfirmPaymentFull.
     */
    @POST("CourseFullTimeOrder/getMyOrderConfirmPaymentFull")
    Observable<AddOrderResponse> getFullTimeConfirmPayment(@Body ConfirmPaymentParams params);

    /**
     * Posts to the same ArtOrder/addRollOrder path as addHopeOrder with the same AddOrderParams,
     * but parses AddOrderResponse instead of HopeAddOrderResponse.
     */
    @POST("ArtOrder/addRollOrder")
    Observable<AddOrderResponse> addOrder(@Body AddOrderParams params);

    /**
     * Lists roll-course orders from ArtOrder into MyArtCourseResponse.
     */
    @POST("ArtOrder/getRollCourseOrderList")
    Observable<MyArtCourseResponse> getMyCourse(@Body MyArtCourseParams params);

    /**
     * Reads attendance statuses from the teaching Attendance controller into
     * AttendanceDetailsResponse.
     */
    @POST("app/teaching/Attendance/getAttendanceStatusList")
    Observable<AttendanceDetailsResponse> getAttendanceStatusList(@Body AttendanceDetailsParams request);

    /**
     * Shares LiveGoods/myLiveGoodsList with getFinishLiveStreamList. Which set of items comes back
     * depends on the parameter class and its fields.
     */
    @POST("LiveGoods/myLiveGoodsList")
    Observable<OnLineLiveStreamResponse> getOnLineLiveStreamList(@Body OnLineLiveStreamParams params);

    /**
     * Checks payment status through the activity Finance path, matching on the keyword field set
     * in CheckPayStatusParams. Each subscription sends another check.
     */
    @POST("app/activity/Finance/checkPayStatusByKeywordField")
    Observable<CheckPayStatusResponse> checkPayStatusByKeywordField(@Body CheckPayStatusParams params);

    /**
     * Lists the lessons of a live goods item into LookCoursePlanResponse.
     */
    @POST("LiveGoods/liveGoodsLessonList")
    Observable<LookCoursePlanResponse> getLookCoursePlanList(@Body LookCoursePlanParams params);

    /**
     * Posts FinishLiveStreamParams to the same path as getOnLineLiveStreamList and parses
     * FinishLiveStreamResponse.
     */
    @POST("LiveGoods/myLiveGoodsList")
    Observable<FinishLiveStreamResponse> getFinishLiveStreamList(@Body FinishLiveStreamParams params);

    /**
     * Shares NewOrderListParams and HopeNewSubListResponse with getNewSubOrderList but posts to
     * the online-course order list path.
     */
    @POST("ArtCourseOnline/getCourseOnlineOrderList")
    Observable<HopeNewSubListResponse> getCourseOnlineOrderList(@Body NewOrderListParams params);

}
