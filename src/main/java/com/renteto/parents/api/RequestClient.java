/*
 * Exposes the app's server requests as public static methods that each return an rx Observable
 * typed with a response class. Each method gets a service object from ApiClient, either
 * getApiService() or getDefault with an integer argument, and calls one service method with the
 * caller's params object. The resulting Observable always ends with
 * compose(RxTransformer.ioToUI()); reSendInvoice gets that by delegating to invoice. A few calls
 * (the two logins, category loading, campus city loading and app configuration) put a doOnNext
 * action before the transformer, so the action handles each response before any subscriber does.
 * The class keeps no fields or cache, so the methods can be called in any order without an
 * instance.
 */
package com.renteto.parents.api;

import com.renteto.parents.api.observers.actions.OnAppConfigAction;
import com.renteto.parents.api.observers.actions.OnCampusCityAction;
import com.renteto.parents.api.observers.actions.OnCategoryAction;
import com.renteto.parents.api.observers.actions.OnLoginAction;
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
import com.renteto.parents.common.rx.RxTransformer;

import okhttp3.MultipartBody;

import retrofit2.http.Body;

import rx.Observable;

/**
 * 网络统一出口
 */
public class RequestClient {

    /**
     * 家长登陆
     */
    public static Observable<LoginResponse> parentLogin(LoginParams params) {
        // Uses the service from ApiClient.getDefault(2), unlike most of the early calls here,
        // which use getApiService(). A new OnLoginAction is created per call and runs in doOnNext
        // ahead of compose. A subscriber therefore gets each LoginResponse only after that action
        // has returned, and in RxJava an exception thrown by the action reaches the subscriber as
        // onError instead of a value. iXiaoParentLogin further down ends in the same tail.
        return ApiClient.getDefault(2).parentLogin(params)
                .doOnNext(new OnLoginAction())
                .compose(RxTransformer.<LoginResponse>ioToUI());

    }


    /**
     * 获取各级分类
     */
    public static Observable<CategoryResponse> getCategories(CategoryParams params) {
        // OnCategoryAction handles every CategoryResponse before the transformer and the
        // subscriber do. Moving it after compose would change where it sits relative to the
        // transformer's operators, so keep doOnNext first. getHomeCategory has no such action, so
        // loading categories that way skips it.
        return ApiClient.getApiService().getCategories(params)
                .doOnNext(new OnCategoryAction())
                .compose(RxTransformer.<CategoryResponse>ioToUI());
    }

    /**
     * 首页轮播图
     */
    public static Observable<CarouselResponse> loadCarousel(CarouselParams params) {
        // No side action: the chain is only the getApiService() call followed by the shared
        // transformer.
        return ApiClient.getApiService().loadCarousel(params)
                .compose(RxTransformer.<CarouselResponse>ioToUI());
    }

    /**
     * 首页特色课程
     */
    public static Observable<FeaturedGoodsResponse> loadFeaturedGoods(FeaturedGoodsParams params) {
        // The type argument written on ioToUI names FeaturedGoodsResponse. It has to change
        // together with the method's return type if the response class is ever swapped.
        return ApiClient.getApiService().loadFeaturedGoods(params)
                .compose(RxTransformer.<FeaturedGoodsResponse>ioToUI());
    }

    /**
     * 首页校区专属离家长最近的校区
     */
    public static Observable<NearestCampusResponse> loadHomeNearestCampus(NearestCampusParams params) {
        // The wrapper adds nothing to the request, so any position or campus filter has to be set
        // on NearestCampusParams by the caller.
        return ApiClient.getApiService().loadHomeNearestCampus(params)
                .compose(RxTransformer.<NearestCampusResponse>ioToUI());
    }


    /**
     * 获取可用城市列表
     */
    public static Observable<CampusCityResponse> loadCampusCity(CampusCityParams params) {
        // OnCampusCityAction is the only side effect. It runs on each emitted CampusCityResponse
        // before compose, so callers see the response only after the action has finished with it.
        return ApiClient.getApiService().loadCampusCity(params)
                .doOnNext(new OnCampusCityAction())
                .compose(RxTransformer.<CampusCityResponse>ioToUI());

    }

    /**
     * 获取搜索界面的热销地区和城市列表
     */
    public static Observable<SearchRegionResponse> loadSearchRegion(SearchRegionParams params) {
        // SearchRegionResponse is also what getCampusListEasy returns from a different service
        // method and params class, so editing this response class affects both calls.
        return ApiClient.getApiService().loadSearchRegion(params)
                .compose(RxTransformer.<SearchRegionResponse>ioToUI());
    }

    /**
     * 根据区域ID获取校区列表(搜索/我的3)
     */
    public static Observable<SearchCampusResponse> getCampusList(SearchCampusParams params) {
        // The wrapper and the service method share a name, and no other method in this class uses
        // SearchCampusParams or SearchCampusResponse.
        return ApiClient.getApiService().getCampusList(params)
                .compose(RxTransformer.<SearchCampusResponse>ioToUI());

    }

    /**
     * 查看校区详情(搜索3)
     */
    public static Observable<CampusDetailResponse> getCampusDetail(CampusDetailParams params) {
        // The class keeps no cache, so each call builds a new chain from getApiService() and a
        // repeated detail lookup asks the service again.
        return ApiClient.getApiService().getCampusDetail(params)
                .compose(RxTransformer.<CampusDetailResponse>ioToUI());
    }

    /**
     * 获取商品评论列表
     */
    public static Observable<GoodsCommentsResponse> getGoodsCommentList(GoodsCommentsParams params) {
        // The same params object the caller passes goes straight to the service; any paging or
        // goods selection lives in GoodsCommentsParams.
        return ApiClient.getApiService().getGoodsCommentList(params)
                .compose(RxTransformer.<GoodsCommentsResponse>ioToUI());
    }

    /**
     * 根据校区和分类ID获取在售商品列表
     */
    public static Observable<GoodsResponse> getGoodsList(GoodsParams params) {
        // GoodsResponse is returned only here. getGoodsOrderList, despite the similar name,
        // returns SubOrderListResponse.
        return ApiClient.getApiService().getGoodsList(params)
                .compose(RxTransformer.<GoodsResponse>ioToUI());
    }

    /**
     * 根据商品ID获取授课老师详情列表(备)
     */
    public static Observable<TeachersResponse> getCampusTeacherList(TeachersParams params) {
        // The wrapper name mentions campus while the params class is TeachersParams. Search for
        // the service method getCampusTeacherList when tracing this request.
        return ApiClient.getApiService().getCampusTeacherList(params)
                .compose(RxTransformer.<TeachersResponse>ioToUI());
    }

    /**
     * 获取商品海报、视频(备)
     */
    public static Observable<GoodsImgVideoResponse> getGoodsImgVideo(GoodsImgVideoParams params) {
        // This is straight delegation: no operator sits between the service call and the
        // transformer.
        return ApiClient.getApiService().getGoodsImgVideo(params)
                .compose(RxTransformer.<GoodsImgVideoResponse>ioToUI());
    }

    /**
     * 获取学生信息接口
     */
    public static Observable<EditStudentResponse> getStudentDetails(@Body EditStudentParams params) {
        // Takes EditStudentParams and returns EditStudentResponse, the same pair editStudent uses.
        // This one calls getStudentDetails on getApiService(), while editStudent calls editStudent
        // on getDefault(2).
        return ApiClient.getApiService().getStudentDetails(params).compose(RxTransformer.<EditStudentResponse>ioToUI());
    }

    /**
     * 获取学生课表
     */
    public static Observable<TimeTableResponse> loadTimeTable(TimeTableParams params) {
        // The related open-date lookup is a separate call, loadTimeTableOpenDate, with its own
        // params and response classes. Nothing here combines the two results.
        return ApiClient.getApiService().loadTimeTable(params)
                .compose(RxTransformer.<TimeTableResponse>ioToUI());
    }

    /**
     * 家长详情(我的家长模块接口)
     */
    public static Observable<ParentDetailResponse> getParentDetail(ParentDetailParams params) {
        // Reads through getApiService(). editParent below writes through the same accessor with
        // its own params and response classes.
        return ApiClient.getApiService().getParentDetail(params)
                .compose(RxTransformer.<ParentDetailResponse>ioToUI());
    }

    /**
     * 编辑家长信息(我的家长模块接口)
     */
    public static Observable<EditParentResponse> editParent(EditParentParams params) {
        // EditParentResponse is also the result type of editParentComment, so changing this class
        // changes what that call returns too.
        return ApiClient.getApiService().editParent(params)
                .compose(RxTransformer.<EditParentResponse>ioToUI());
    }

    /**
     * 添加试听课程(我的家长模块接口)
     */
    public static Observable<AuditionResponse> addAudition(AuditionParams params) {
        // Works with getParentAuditions and cancelAudition, which also go through getApiService().
        // Each has its own params class, and no call here passes its result into another.
        return ApiClient.getApiService().addAudition(params)
                .compose(RxTransformer.<AuditionResponse>ioToUI());
    }


    /**
     * 根据ID获取商品详情
     */
    public static Observable<GoodsDetailResponse> getGoodsDetail(GoodsDetailParams params) {
        // No side action: the only work here is choosing getApiService() and applying the
        // transformer.
        return ApiClient.getApiService().getGoodsDetail(params)
                .compose(RxTransformer.<GoodsDetailResponse>ioToUI());
    }

    /**
     * 获取学生返课报名次数（学生包课）
     */
    public static Observable<StudentCourseResponse> getStudentCourse(StudentCourseParams params) {
        // StudentCourseResponse is distinct from StudentLessonResponse, which getStudentLessonList
        // obtains through getDefault(2).
        return ApiClient.getApiService().getStudentCourse(params)
                .compose(RxTransformer.<StudentCourseResponse>ioToUI());
    }


    /**
     * 为家长新增购物车物品
     */
    public static Observable<AddShopCarStateResponse> addParentShoppingCart(AddShopCarParams params) {
        // Adding, listing and editing cart items are three separate calls, all on getApiService().
        // Adding returns AddShopCarStateResponse and editing returns EditShopCarStateResponse.
        return ApiClient.getApiService().addParentShoppingCart(params)
                .compose(RxTransformer.<AddShopCarStateResponse>ioToUI());
    }

    /**
     * 获取家长购物车列表
     */
    public static Observable<ShopCarDetailResponse> getParentShoppingCartLIst(ShopCarDetailParams params) {
        // The wrapper and the service method both use the spelling getParentShoppingCartLIst.
        // Renaming one means renaming the other and every caller.
        return ApiClient.getApiService().getParentShoppingCartLIst(params)
                .compose(RxTransformer.<ShopCarDetailResponse>ioToUI());
    }

    /**
     * 获取家长已经报名的课程
     */
    public static Observable<ParentAuditionsResponse> getParentAuditions(ParentAuditionsParams params) {
        // The service method and wrapper share the name getParentAuditions, and the response class
        // ParentAuditionsResponse is used nowhere else in this class.
        return ApiClient.getApiService().getParentAuditions(params)
                .compose(RxTransformer.<ParentAuditionsResponse>ioToUI());
    }

    /**
     * 取消试听
     */
    public static Observable<CancelAuditionResponse> cancelAudition(CancelAuditionParams params) {
        // Cancels through getApiService() with CancelAuditionParams. Nothing here refreshes
        // getParentAuditions afterwards; callers re-query if they need the new list.
        return ApiClient.getApiService().cancelAudition(params)
                .compose(RxTransformer.<CancelAuditionResponse>ioToUI());
    }


    /**
     * 获取老师详情
     */
    public static Observable<TeacherDetailResponse> getTeacherDetail(TeacherDetailParams params) {
        // Plain delegation. TeacherDetailResponse is not shared with the teacher list calls above.
        return ApiClient.getApiService().getTeacherDetail(params)
                .compose(RxTransformer.<TeacherDetailResponse>ioToUI());
    }

    /**
     * 编辑家长购物车物品(修改购物车状态，删除)
     */
    public static Observable<EditShopCarStateResponse> editParentShoppingCart(EditShopCarParams params) {
        // The method does no branching of its own, so whichever cart operation is wanted is
        // expressed only through the fields of EditShopCarParams.
        return ApiClient.getApiService().editParentShoppingCart(params)
                .compose(RxTransformer.<EditShopCarStateResponse>ioToUI());
    }

    /**
     * 获取指定分类ID的商品列表
     */
    public static Observable<SubOrderListResponse> getGoodsOrderList(GoodsOrderListParams params) {
        // Returns SubOrderListResponse. getSubOrderList and getNewSubOrderList further down return
        // HopeSubListResponse and HopeNewSubListResponse, so these three results are not
        // interchangeable.
        return ApiClient.getApiService().getGoodsOrderList(params)
                .compose(RxTransformer.<SubOrderListResponse>ioToUI());
    }


    /**
     * 获取商品的包课列表
     */
    public static Observable<GoodsPackagesListResponse> getGoodsPackagesList(GoodsPackagesListParams params) {
        // Both classes carry the GoodsPackagesList name and are used only by this call.
        return ApiClient.getApiService().getGoodsPackagesList(params)
                .compose(RxTransformer.<GoodsPackagesListResponse>ioToUI());
    }

    /**
     * 获取家长点评列表
     */
    public static Observable<ParentCommentsResponse> getParentComments(ParentCommentsParams params) {
        // This is the read side of parent comments. addParentComment and editParentComment do the
        // writing, and each returns a different response class.
        return ApiClient.getApiService().getParentComments(params)
                .compose(RxTransformer.<ParentCommentsResponse>ioToUI());
    }

    /**
     * 获取老师评论列表
     */
    public static Observable<TeacherCommentsResponse> getTeacherComments(TeacherCommentsParams params) {
        // Independent of getParentComments: its own service method, params and response classes.
        return ApiClient.getApiService().getTeacherComments(params)
                .compose(RxTransformer.<TeacherCommentsResponse>ioToUI());
    }

    /**
     * 获取家长或返课列表点击某个班级跳转到的班级具体内容
     */
    public static Observable<QueryRetractCourseDetailResponse> queryRetractCoursesDetail(QueryRetractCourseDetailParams params) {
        // The wrapper and service method say Courses while the params and response classes say
        // Course. Search by the exact service method name when looking for this request.
        return ApiClient.getApiService().queryRetractCoursesDetail(params)
                .compose(RxTransformer.<QueryRetractCourseDetailResponse>ioToUI());
    }


    /**
     * 编辑家长评价
     */
    public static Observable<EditParentResponse> editParentComment(EditParentCommentParams params) {
        // The result is typed as EditParentResponse, the class editParent returns, not a
        // comment-specific response.
        return ApiClient.getApiService().editParentComment(params)
                .compose(RxTransformer.<EditParentResponse>ioToUI());
    }


    /**
     * 添加家长评价
     */
    public static Observable<AddParentCommentResponse> addParentComment(AddParentCommentParams params) {
        // Returns AddParentCommentResponse, unlike the edit call above, which reuses
        // EditParentResponse.
        return ApiClient.getApiService().addParentComment(params)
                .compose(RxTransformer.<AddParentCommentResponse>ioToUI());
    }


    /**
     * 家长评价界面获取数据
     */
    public static Observable<CommentGoodsDetailResponse> getCommentGoodsDetail(CommentGoodsDetailParams params) {
        // Plain delegation through getApiService() with classes unique to this call.
        return ApiClient.getApiService().getCommentGoodsDetail(params)
                .compose(RxTransformer.<CommentGoodsDetailResponse>ioToUI());
    }


    /**
     * 订单在线付款，生成二维码
     */
    public static Observable<OrderPaymentResponse> orderPayment(OrderPaymentParams params) {
        // Emits whatever the service returns and sets up no repetition. Following up on the
        // payment result is left to callers of checkPayStatusByKeywordField.
        return ApiClient.getApiService().orderPayment(params)
                .compose(RxTransformer.<OrderPaymentResponse>ioToUI());
    }


    /**
     * 使用关键字段查询是否支付成功的轮询接口
     */
    public static Observable<CheckPayStatusResponse> checkPayStatusByKeywordField(CheckPayStatusParams params) {
        // Builds a single request chain with no repeat or interval operator. A caller that polls
        // must call this method again on its own schedule and stop on its own.
        return ApiClient.getApiService().checkPayStatusByKeywordField(params)
                .compose(RxTransformer.<CheckPayStatusResponse>ioToUI());
    }


    /**
     * 调课时，获取日期列表
     */
    public static Observable<TimeTableOpenDateResponse> loadTimeTableOpenDate(TimeTableOpenDateParams params) {
        // TimeTableOpenDateParams and TimeTableOpenDateResponse are separate from the plain
        // timetable call; nothing here links the two.
        return ApiClient.getApiService().loadTimeTableOpenDate(params)
                .compose(RxTransformer.<TimeTableOpenDateResponse>ioToUI());
    }


    /**
     * 订单列表查询付款信息 验证是否需要付款
     */
    public static Observable<OrderVerificationResponse> getGoodsOrderListVerification(OrderListVerificationParams params) {
        // The wrapper and the service method are both getGoodsOrderListVerification, but the
        // params class is OrderListVerificationParams and the response is
        // OrderVerificationResponse.
        return ApiClient.getApiService().getGoodsOrderListVerification(params)
                .compose(RxTransformer.<OrderVerificationResponse>ioToUI());
    }

    /**
     * 家长-记录统计活跃用户数据
     */
    public static Observable<StatisticsResponse> addParentMoreLoginLog(StatisticsParams params) {
        // Returns StatisticsResponse. The other statistics calls, addStatistics and
        // updateStatistics, go through getDefault(2) with their own response classes.
        return ApiClient.getApiService().addParentMoreLoginLog(params)
                .compose(RxTransformer.<StatisticsResponse>ioToUI());
    }


    /**
     * 查询学校
     */
    public static Observable<ChildSchoolsResponse> getSchools(ChildSchoolsParams params) {
        // Uses getDefault(2), unlike the getApiService() calls around it. ChildSchoolsResponse is
        // also returned by getGrade and getGradeClass, so these three calls share one response
        // shape.
        return ApiClient.getDefault(2).getSchools(params)
                .compose(RxTransformer.<ChildSchoolsResponse>ioToUI());
    }


    /**
     * 首页的推荐分类和对应的特色课程
     */
    public static Observable<FeaturedCategoriesResponse> loadFeaturedCategories(FeaturedCategoriesParams params) {
        // Plain delegation through getApiService(); FeaturedCategoriesResponse is used only here.
        return ApiClient.getApiService().loadFeaturedCategories(params)
                .compose(RxTransformer.<FeaturedCategoriesResponse>ioToUI());
    }

    /**
     * 获取商户默认校区和常用校区(我的模块的常用校区接口、)
     */
    public static Observable<MerchantDefaultInfoResponse> loadMerchantDefaultInfo(MerchantDefaultInfoParams params) {
        // MerchantDefaultInfoResponse is separate from MerchantResponse, which getMerchantList
        // fetches through getDefault(2).
        return ApiClient.getApiService().loadMerchantDefaultInfo(params)
                .compose(RxTransformer.<MerchantDefaultInfoResponse>ioToUI());
    }


    /**
     * 获取学生上课记录
     */
    public static Observable<AttendanceDetailsResponse> getAttendanceStatusList(AttendanceDetailsParams params) {
        // The wrapper and service method are named getAttendanceStatusList, while both classes are
        // named AttendanceDetails, so the type names do not follow the method name.
        return ApiClient.getApiService().getAttendanceStatusList(params)
                .compose(RxTransformer.<AttendanceDetailsResponse>ioToUI());
    }

    /**
     * 获取超算课程
     */
    public static Observable<DiscountHotRecommendGoodsResponse> getDiscountHotRecommendGoods(DiscountHotRecommendGoodsParams params) {
        // The wrapper, service method and both classes all use the DiscountHotRecommendGoods name.
        return ApiClient.getApiService().getDiscountHotRecommendGoods(params)
                .compose(RxTransformer.<DiscountHotRecommendGoodsResponse>ioToUI());
    }

    /**
     * 获取首页推荐课程
     */
    public static Observable<RecommendLessonResponse> getHomeRecommendGoods(RecommendGoodsParams params) {
        // Uses getDefault(2) and maps RecommendGoodsParams to RecommendLessonResponse. The next
        // method carries the same doc comment but uses a different service method and different
        // types.
        return ApiClient.getDefault(2).getHomeRecommendGoods(params)
                .compose(RxTransformer.<RecommendLessonResponse>ioToUI());
    }

    /**
     * 获取首页推荐课程
     */
    public static Observable<HopeRecommendResponse> getHopeArtRecommend(RecommendParams params) {
        // The wrapper is getHopeArtRecommend but the service method is getHopeRecommendGoods. Its
        // RecommendParams and HopeRecommendResponse differ from getHomeRecommendGoods, so the two
        // are not variants of one call.
        return ApiClient.getDefault(2).getHopeRecommendGoods(params)
                .compose(RxTransformer.<HopeRecommendResponse>ioToUI());
    }

    /**
     * 根据搜索内容获取校区列表(搜索/我的2.0)
     */
    public static Observable<SearchRegionResponse> getCampusListEasy(CampusListEasyParams params) {
        // Emits SearchRegionResponse, the type loadSearchRegion also returns, even though the
        // params class here is CampusListEasyParams.
        return ApiClient.getApiService().getCampusListEasy(params)
                .compose(RxTransformer.<SearchRegionResponse>ioToUI());
    }

    /**
     * 获取商品老师列表
     */
    public static Observable<GoodsTeacherListResponse> getGoodsTeacherList(GoodsTeacherListParams params) {
        // Separate from getCampusTeacherList, with a different service method, params class and
        // response class.
        return ApiClient.getApiService().getGoodsTeacherList(params)
                .compose(RxTransformer.<GoodsTeacherListResponse>ioToUI());
    }


    /**
     * 获取已签约的商品
     */
    @Deprecated
    public static Observable<PushCourseListResponse> getPushCourseList(PushCourseListParams params) {
        // The @Deprecated mark only makes compilers warn at each use. The body still builds the
        // same request chain as its neighbours.
        return ApiClient.getApiService().getPushCourseList(params)
                .compose(RxTransformer.<PushCourseListResponse>ioToUI());
    }

    /**
     * 获取未读消息数量
     */
    public static Observable<GetMessageNumResponse> getMessageNum(GetMessageNumParams params) {
        // Message counts, marking a message read (upMessage) and listing messages (getMessageList
        // on getDefault(2)) are three independent calls with their own classes.
        return ApiClient.getApiService().getMessageNum(params)
                .compose(RxTransformer.<GetMessageNumResponse>ioToUI());
    }

    /**
     * 家长阅读消息
     */
    public static Observable<UpMessageResponse> upMessage(UpMessageParams params) {
        // Nothing here updates a count after this succeeds; callers re-run getMessageNum if they
        // need the new figure.
        return ApiClient.getApiService().upMessage(params)
                .compose(RxTransformer.<UpMessageResponse>ioToUI());
    }


    /**
     * 获取申请退款列表
     */
    public static Observable<OrderRefundListResponse> getOrderRefundList(OrderRefundListParams params) {
        // All refund calls in this block use getApiService(). Listing, details, applying,
        // submitted records, record details and withdrawal each have their own params and response
        // class.
        return ApiClient.getApiService().getOrderRefundList(params)
                .compose(RxTransformer.<OrderRefundListResponse>ioToUI());
    }

    /**
     * 获取申请退款详情
     */
    public static Observable<OrderRefundDetailsResponse> getOrderRefundDetails(OrderRefundDetailsParams params) {
        // OrderRefundDetailsResponse is a different class from RefundDetailsResponse, which
        // getRefundRecordsDetails returns.
        return ApiClient.getApiService().getOrderRefundDetails(params)
                .compose(RxTransformer.<OrderRefundDetailsResponse>ioToUI());
    }

    /**
     * 申请退款
     */
    public static Observable<AddOrderRefundResponse> addOrderRefund(AddRefundParams params) {
        // The params class is AddRefundParams and the response is AddOrderRefundResponse; the
        // names differ but both belong only to this call.
        return ApiClient.getApiService().addOrderRefund(params)
                .compose(RxTransformer.<AddOrderRefundResponse>ioToUI());
    }

    /**
     * 获取已提交的退款申请列表
     */
    public static Observable<OrderRefundRecordListResponse> getRefundRecordsList(OrderRefundRecordListParams params) {
        // OrderRefundRecordListParams and its response are used only here, separate from the
        // refund list call above.
        return ApiClient.getApiService().getRefundRecordsList(params)
                .compose(RxTransformer.<OrderRefundRecordListResponse>ioToUI());
    }

    /**
     * 获取已提交的退款记录详情
     */
    public static Observable<RefundDetailsResponse> getRefundRecordsDetails(RefundDetailsParams params) {
        // Returns RefundDetailsResponse, not the OrderRefundDetailsResponse of
        // getOrderRefundDetails, so the two detail views cannot share parsing.
        return ApiClient.getApiService().getRefundRecordsDetails(params)
                .compose(RxTransformer.<RefundDetailsResponse>ioToUI());
    }

    /**
     * 撤回申请退款
     */
    public static Observable<EditApplyRefundResponse> cancelApplyRefund(EditApplyRefundParams params) {
        // The wrapper and service method are cancelApplyRefund, while both classes are named
        // EditApplyRefund.
        return ApiClient.getApiService().cancelApplyRefund(params)
                .compose(RxTransformer.<EditApplyRefundResponse>ioToUI());
    }

    /**
     * 获取在线购买页面数据 报名参数
     */
    public static Observable<OtoSubmitResponse> getSubmitOtoGoodsList(OtoSubmitListParams params) {
        // Start of the Oto calls on getApiService(). This one maps OtoSubmitListParams to
        // OtoSubmitResponse through getSubmitOtoGoodsList.
        return ApiClient.getApiService().getSubmitOtoGoodsList(params)
                .compose(RxTransformer.<OtoSubmitResponse>ioToUI());
    }

    /**
     * 在线购买提交订单
     */
    public static Observable<AddOrderResponse> addOtoOrder(AddOtoOrderParams params) {
        // Returns AddOrderResponse, the same class returned by addRollingOrder, addFullTimeOrder,
        // addOrder and the confirm-payment calls, so that class's fields are shared across all of
        // them.
        return ApiClient.getApiService().addOtoOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 在线购买获取选择数据列表
     */
    public static Observable<GetOtoGoodsListResponse> getOtoGoodsList(GetOtoGoodsListParams params) {
        // GetOtoGoodsListParams and GetOtoGoodsListResponse are used only by this call.
        return ApiClient.getApiService().getOtoGoodsList(params)
                .compose(RxTransformer.<GetOtoGoodsListResponse>ioToUI());
    }

    /**
     * 在线购买获取选择基本数据
     */
    public static Observable<GetOtoBaseDataResponse> getOtoBaseData(GetOtoBaseDataParams params) {
        // GetOtoBaseDataParams and GetOtoBaseDataResponse are also used by getGoodsGrade, which
        // calls a different service method on getDefault(2).
        return ApiClient.getApiService().getOtoBaseData(params)
                .compose(RxTransformer.<GetOtoBaseDataResponse>ioToUI());
    }


    /**
     * 在线购买获取商品课程介绍
     */
    public static Observable<OtoGoodsDetailsResponse> otoGoodsDetails(OtoGoodsDetailsParams params) {
        // The wrapper name has no get prefix; it calls the service's otoGoodsDetails directly.
        return ApiClient.getApiService().otoGoodsDetails(params)
                .compose(RxTransformer.<OtoGoodsDetailsResponse>ioToUI());
    }

    /**
     * 在线购买获取附近的校区和注册校区
     */
    public static Observable<OtoCampusResponse> getOtoCampus(@Body OtoCampusParams params) {
        // Plain delegation through getApiService(); OtoCampusParams and OtoCampusResponse appear
        // nowhere else here.
        return ApiClient.getApiService().getOtoCampus(params)
                .compose(RxTransformer.<OtoCampusResponse>ioToUI());
    }


    /**
     * 获取上次开票填写信息
     */
    public static Observable<LastInvoicedInformationResponse> getLastInvoicedInformation(LastInvoicedInformationParams params) {
        // Only reads the previous entry. Nothing here fills InvoiceParams from it; the caller
        // copies any fields it wants to reuse.
        return ApiClient.getApiService().getLastInvoicedInformation(params)
                .compose(RxTransformer.<LastInvoicedInformationResponse>ioToUI());
    }


    /**
     * Has no doc comment. Like its invoice neighbours, it calls the service method of the same
     * name on getApiService() and adds only the transformer.
     */
    public static Observable<InvoiceCoursesResponse> loadInvoiceCourses(InvoiceCoursesParams params) {
        return ApiClient.getApiService().loadInvoiceCourses(params)
                .compose(RxTransformer.<InvoiceCoursesResponse>ioToUI());
    }

    /**
     * 开发票
     */
    public static Observable<InvoiceResponse> invoice(InvoiceParams params) {
        // reSendInvoice below returns this method's result directly, so any change to this chain
        // also changes resending.
        return ApiClient.getApiService().invoice(params)
                .compose(RxTransformer.<InvoiceResponse>ioToUI());
    }

    /**
     * 获取发票明细
     */
    public static Observable<InvoiceDetailResponse> loadInvoiceDetail(InvoiceDetailParams params) {
        // InvoiceDetailParams and InvoiceDetailResponse are used only here.
        return ApiClient.getApiService().loadInvoiceDetail(params)
                .compose(RxTransformer.<InvoiceDetailResponse>ioToUI());
    }

    /**
     * 获取开票记录
     */
    public static Observable<InvoiceRecordsResponse> loadInvoiceRecords(InvoiceRecordsParams params) {
        // The records list is independent of loadInvoiceDetail; callers pass whatever identifies a
        // record into InvoiceDetailParams themselves.
        return ApiClient.getApiService().loadInvoiceRecords(params)
                .compose(RxTransformer.<InvoiceRecordsResponse>ioToUI());
    }

    /**
     * 重新发送发票
     */
    public static Observable<InvoiceResponse> reSendInvoice(InvoiceParams params) {
        // Resending is the same request as invoice with the same InvoiceParams. Anything that
        // makes a resend different from a first request has to be carried inside the params
        // object.
        return invoice(params);
    }

    /**
     * 获取课程的筛选条件
     */
    public static Observable<InvoiceCourseFilterResponse> loadInvoiceCoursesFilterFactor(InvoiceCourseFilterParams params) {
        // The wrapper and service method share the long name loadInvoiceCoursesFilterFactor, while
        // the classes are named InvoiceCourseFilter.
        return ApiClient.getApiService().loadInvoiceCoursesFilterFactor(params)
                .compose(RxTransformer.<InvoiceCourseFilterResponse>ioToUI());
    }

    /**
     * 验证能否开发票
     */
    public static Observable<VerifyInvoiceValidResponse> verifyInvoiceValid(VerifyInvoiceParams params) {
        // Nothing in invoice consults this check's result, so running it before invoicing is up to
        // the caller.
        return ApiClient.getApiService().verifyInvoiceValid(params)
                .compose(RxTransformer.<VerifyInvoiceValidResponse>ioToUI());
    }

    /**
     * 首页的消息
     */
    public static Observable<HomeMessageResponse> getHomeMessage(HomeMessageParams params) {
        // From here on, calls use getDefault(2) or getDefault(3) instead of getApiService();
        // getMyOrderConfirmPayment is the one exception.
        return ApiClient.getDefault(2).getHomeMessage(params)
                .compose(RxTransformer.<HomeMessageResponse>ioToUI());
    }

    /**
     * 获取学生课程概览
     */
    public static Observable<StudentLessonResponse> getStudentLessonList(StudentLessonListParams params) {
        // Returns StudentLessonResponse, separate from StudentCourseResponse returned by
        // getStudentCourse on getApiService().
        return ApiClient.getDefault(2).getStudentLessonList(params)
                .compose(RxTransformer.<StudentLessonResponse>ioToUI());
    }

    /**
     * 获取广告列表
     */
    public static Observable<ListBannerResponse> getListBannerImg(ListBannerImgParams params) {
        // The wrapper and service method both say getListBannerImg, while the response class is
        // ListBannerResponse.
        return ApiClient.getDefault(2).getListBannerImg(params)
                .compose(RxTransformer.<ListBannerResponse>ioToUI());
    }

    /**
     * 获取家长作业
     */
    public static Observable<ChildWorkResponse> getChildHomework(ChildWorkParams params) {
        // The wrapper is getChildHomework, but the service method it calls is
        // getParentHomeworkList.
        return ApiClient.getDefault(2).getParentHomeworkList(params)
                .compose(RxTransformer.<ChildWorkResponse>ioToUI());
    }

    /**
     * 获取家长作业详情
     */
    public static Observable<ChildWorkDetailsResponse> getHomeworkDetail(HomeWorkDetailsParams params) {
        // Maps HomeWorkDetailsParams to ChildWorkDetailsResponse; the class prefixes do not match
        // the list call's ChildWork naming.
        return ApiClient.getDefault(2).getHomeworkDetail(params)
                .compose(RxTransformer.<ChildWorkDetailsResponse>ioToUI());
    }

    /**
     * 上传孩子作业图片
     */
    public static Observable<HomeWorkUploadResponse> updateHomeworkAnswer(MultipartBody body) {
        // The only method here that takes a MultipartBody instead of a params object. It passes
        // the body straight through, so the caller must build every part.
        return ApiClient.getDefault(2).updateHomeworkAnswer(body)
                .compose(RxTransformer.<HomeWorkUploadResponse>ioToUI());
    }


    /**
     * 根据商品id 查询在售商品上课年级段
     */
    public static Observable<GetOtoBaseDataResponse> getGoodsGrade(GetOtoBaseDataParams params) {
        // Reuses GetOtoBaseDataParams and GetOtoBaseDataResponse from getOtoBaseData but calls
        // getGoodsGrade on getDefault(2), so the two results share a shape but not a service
        // method.
        return ApiClient.getDefault(2).getGoodsGrade(params)
                .compose(RxTransformer.<GetOtoBaseDataResponse>ioToUI());
    }

    /**
     * 查询优秀老师
     */
    public static Observable<ExcellentTeacherResponse> getExcellentTeacher(ExcellentTeacherListParams params) {
        // Maps ExcellentTeacherListParams to ExcellentTeacherResponse; the response class drops
        // the List suffix.
        return ApiClient.getDefault(2).getExcellentTeacher(params)
                .compose(RxTransformer.<ExcellentTeacherResponse>ioToUI());
    }

    /**
     * 获取热门直营校区
     */
    public static Observable<HotCampusResponse> getHotCampus(HotCampusParams params) {
        // HotCampusParams and HotCampusResponse are used only here.
        return ApiClient.getDefault(2).getHotCampus(params)
                .compose(RxTransformer.<HotCampusResponse>ioToUI());
    }

    /**
     * 获取首页动态分类
     */
    public static Observable<HomeCategoryResponse> getHomeCategory(HomeCategoryParams params) {
        // Unlike getCategories, no OnCategoryAction runs here, so whatever that action does on a
        // category load does not happen for this response.
        return ApiClient.getDefault(2).getHomeCategory(params)
                .compose(RxTransformer.<HomeCategoryResponse>ioToUI());
    }

    /**
     * 获取首页通知
     */
    public static Observable<HomeNoticeResponse> getNotice(@Body HomeNoticeParams params) {
        // The wrapper is getNotice, but the service method is getHomeNotice.
        return ApiClient.getDefault(2).getHomeNotice(params)
                .compose(RxTransformer.<HomeNoticeResponse>ioToUI());
    }

    /**
     * 获取滚动课程列表
     */
    public static Observable<RollingCourseListResponse> getRollingCourseList(RollingCourseParams params) {
        // Returns RollingCourseListResponse, one of several Rolling response classes; match them
        // by the exact type name.
        return ApiClient.getDefault(2).getRollingCourseList(params)
                .compose(RxTransformer.<RollingCourseListResponse>ioToUI());
    }


    /**
     * 获取滚动课程列表 选择数据
     */
    public static Observable<RollingDetailResponse> getRollingDetails(RollingDetailsParams params) {
        // Calls getCourseRollDetails and returns RollingDetailResponse (singular).
        // getRollingOrderDetail returns RollingDetailsResponse (plural), so the two are easy to
        // mix up.
        return ApiClient.getDefault(2).getCourseRollDetails(params)
                .compose(RxTransformer.<RollingDetailResponse>ioToUI());
    }


    /**
     * 获取滚动课程报名页数据
     */
    public static Observable<RollingSubmitResponse> getRollingGoodsList(RollingSubmitListParams params) {
        // Maps RollingSubmitListParams to RollingSubmitResponse through getRollingGoodsList.
        return ApiClient.getDefault(2).getRollingGoodsList(params)
                .compose(RxTransformer.<RollingSubmitResponse>ioToUI());
    }


    /**
     * 滚动课程创建订单
     */
    public static Observable<AddOrderResponse> addRollingOrder(AddRollingOrderParams params) {
        // Order creation here returns AddOrderResponse, the same class the Oto and full-time order
        // calls return.
        return ApiClient.getDefault(2).addRollingOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 滚动课程 订单本地支付
     */
    public static Observable<AddOrderResponse> getRollingConfirmPayment(ConfirmPaymentParams params) {
        // ConfirmPaymentParams is shared with getFullTimeConfirmPayment and
        // getMyOrderConfirmPayment, and all three return AddOrderResponse.
        return ApiClient.getDefault(2).getRollingConfirmPayment(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 滚动课程我的订单详情
     */
    public static Observable<RollingDetailsResponse> getRollingOrderDetail(OtoOrderDetailsParams params) {
        // OtoOrderDetailsParams is reused here and by the full-time and Oto detail calls; only the
        // service method and the response class differ.
        return ApiClient.getDefault(2).getRollingOrderDetails(params)
                .compose(RxTransformer.<RollingDetailsResponse>ioToUI());
    }

    /**
     * 获取程序配置
     */
    public static Observable<AppConfigResponse> getAppConfig(AppConfigParams params) {
        // Calls getConfigure on the service. OnAppConfigAction runs on each AppConfigResponse
        // before compose, so subscribers receive the response only after the action returns, and
        // an exception from it reaches them as onError.
        return ApiClient.getDefault(2).getConfigure(params)
                .doOnNext(new OnAppConfigAction())
                .compose(RxTransformer.<AppConfigResponse>ioToUI());
    }

    /**
     * 获取页面功能配置
     */
    public static Observable<FunctionSetResponse> getPageFunctionConfig(HomePageConfigParams params) {
        // HomePageConfigParams goes in and FunctionSetResponse comes out; neither name matches the
        // wrapper.
        return ApiClient.getDefault(2).getPageFunctionConfig(params)
                .compose(RxTransformer.<FunctionSetResponse>ioToUI());
    }

    /**
     * 获取更多校区
     */
    public static Observable<BranchListResponse> getBranchList(BranchListParams params) {
        // BranchListParams and BranchListResponse are used only by this call.
        return ApiClient.getDefault(2).getBranchList(params)
                .compose(RxTransformer.<BranchListResponse>ioToUI());
    }

    /**
     * 获取文章详情
     */
    public static Observable<ArticleInfoResponse> getArticleInfo(ArticleInfoParams params) {
        // Plain delegation on getDefault(2); ArticleInfoResponse is not shared.
        return ApiClient.getDefault(2).getArticleInfo(params)
                .compose(RxTransformer.<ArticleInfoResponse>ioToUI());
    }

    /**
     * 获取商户下品牌
     */
    public static Observable<MerchantResponse> getMerchantList(MerchantParams params) {
        // MerchantParams is shared with updateDefaultMerchant, updateMerchant and getBrandList, so
        // its fields serve reads and updates alike.
        return ApiClient.getDefault(2).getMerchantList(params)
                .compose(RxTransformer.<MerchantResponse>ioToUI());
    }

    /**
     * 修改默认品牌
     */
    public static Observable<UpdateMerchantResponse> updateDefaultMerchant(MerchantParams params) {
        // The same chain as updateMerchant further down: both call updateMerchant on getDefault(2)
        // with MerchantParams and return UpdateMerchantResponse, so either wrapper sends an
        // identical request.
        return ApiClient.getDefault(2).updateMerchant(params)
                .compose(RxTransformer.<UpdateMerchantResponse>ioToUI());
    }

    /**
     * 获取融云token
     */
    public static Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        // This call and the message, acquaintance, group, organization and user-info calls that
        // follow use getDefault(3), unlike the getDefault(2) calls around them.
        return ApiClient.getDefault(3).getRongToken(params)
                .compose(RxTransformer.<GetRongTokenResponse>ioToUI());
    }

    /**
     * 发送消息
     */
    public static Observable<SendMessageResponse> sendMessage(ConversationMessageParams params) {
        // sendMessage and sendGroupMessage take the same ConversationMessageParams and return
        // SendMessageResponse. Only the service method differs, so choosing the wrapper is what
        // decides which one is used.
        return ApiClient.getDefault(3).sendMessage(params)
                .compose(RxTransformer.<SendMessageResponse>ioToUI());
    }

    /**
     * 发送群组消息
     */
    public static Observable<SendMessageResponse> sendGroupMessage(ConversationMessageParams params) {
        // Shares its params and response classes with sendMessage; only the service method
        // sendGroupMessage differs.
        return ApiClient.getDefault(3).sendGroupMessage(params)
                .compose(RxTransformer.<SendMessageResponse>ioToUI());
    }

    /**
     * 获取好友列表
     */
    public static Observable<MyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        // Reads through getDefault(3). AddMyAcquaintances and editMyAcquaintances change the data
        // with their own classes.
        return ApiClient.getDefault(3).getMyAcquaintances(params)
                .compose(RxTransformer.<MyAcquaintancesResponse>ioToUI());
    }

    /**
     * 更新点赞
     */
    public static Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        // The wrapper and service are editMyAcquaintances, returning EditMyAcquaintancesResponse.
        return ApiClient.getDefault(3).editMyAcquaintances(params)
                .compose(RxTransformer.<EditMyAcquaintancesResponse>ioToUI());
    }

    /**
     * 获取群组列表
     */
    public static Observable<GroupListResponse> getGroupList(GroupListParams params) {
        // SynGroup further down calls this same service method with SynGroupParams and types its
        // result as BaseResponse.
        return ApiClient.getDefault(3).getGroupList(params)
                .compose(RxTransformer.<GroupListResponse>ioToUI());
    }

    /**
     * 查询群组成员
     */
    public static Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params) {
        // QueryGroupUserParams and QueryGroupUserResponse belong only to this call.
        return ApiClient.getDefault(3).queryGroupUser(params)
                .compose(RxTransformer.<QueryGroupUserResponse>ioToUI());
    }

    /**
     * 获取组织
     */
    public static Observable<OrganizationResponse> getOrganization(GetOrganizationParams params) {
        // Maps GetOrganizationParams to OrganizationResponse through getDefault(3).
        return ApiClient.getDefault(3).getOrganization(params)
                .compose(RxTransformer.<OrganizationResponse>ioToUI());
    }

    /**
     * 创建群组
     */
    public static Observable<CreateGroupResponse> createGroup(CreateGroupParams params) {
        // CreateGroupResponse is separate from the group-list result; nothing here refreshes the
        // list after a group is created.
        return ApiClient.getDefault(3).createGroup(params)
                .compose(RxTransformer.<CreateGroupResponse>ioToUI());
    }

    /**
     * 解散群组
     */
    public static Observable<DissolveGroupResponse> dissolveGroup(DissolveGroupParams params) {
        // Dissolving uses its own DissolveGroup classes, unlike leaving and the mute calls, which
        // share QuitGroup classes.
        return ApiClient.getDefault(3).dissolveGroup(params)
                .compose(RxTransformer.<DissolveGroupResponse>ioToUI());
    }

    /**
     * 离开群组
     */
    public static Observable<QuitGroupResponse> quitGroup(QuitGroupParams params) {
        // QuitGroupParams and QuitGroupResponse also serve shutUp and removeShutUp; the three
        // differ only in which service method is invoked.
        return ApiClient.getDefault(3).quitGroup(params)
                .compose(RxTransformer.<QuitGroupResponse>ioToUI());
    }

    /**
     * 禁言群成员
     */
    public static Observable<QuitGroupResponse> shutUp(QuitGroupParams params) {
        // Same params and response classes as quitGroup; only the service method shutUp differs.
        return ApiClient.getDefault(3).shutUp(params)
                .compose(RxTransformer.<QuitGroupResponse>ioToUI());
    }

    /**
     * 移除群禁言
     */
    public static Observable<QuitGroupResponse> removeShutUp(QuitGroupParams params) {
        // Undoes shutUp through its own service method with the same QuitGroup classes.
        return ApiClient.getDefault(3).removeShutUp(params)
                .compose(RxTransformer.<QuitGroupResponse>ioToUI());
    }


    /**
     * 获取用户基本信息
     */
    public static Observable<GetUserInfoResponse> getUserInfo(GetUserInfoParams params) {
        // Last of the getDefault(3) block before the calls return to getDefault(2).
        return ApiClient.getDefault(3).getUserInfo(params)
                .compose(RxTransformer.<GetUserInfoResponse>ioToUI());
    }


    /**
     * 获取直播列表
     */
    public static Observable<OnLineLiveStreamResponse> getOnLineLiveStream(OnLineLiveStreamParams params) {
        // Back on getDefault(2). The wrapper getOnLineLiveStream calls getOnLineLiveStreamList.
        return ApiClient.getDefault(2).getOnLineLiveStreamList(params)
                .compose(RxTransformer.<OnLineLiveStreamResponse>ioToUI());
    }


    /**
     * 获取完成直播列表
     */
    public static Observable<FinishLiveStreamResponse> getFinishLiveStream(FinishLiveStreamParams params) {
        // The wrapper getFinishLiveStream calls getFinishLiveStreamList with FinishLiveStream
        // classes.
        return ApiClient.getDefault(2).getFinishLiveStreamList(params)
                .compose(RxTransformer.<FinishLiveStreamResponse>ioToUI());
    }

    /**
     * 我的 -> 课程计划
     */
    public static Observable<LookCoursePlanResponse> getLookCoursePlanData(LookCoursePlanParams params) {
        // The wrapper getLookCoursePlanData calls getLookCoursePlanList.
        return ApiClient.getDefault(2).getLookCoursePlanList(params)
                .compose(RxTransformer.<LookCoursePlanResponse>ioToUI());
    }

    /**
     * 获取软件发布记录
     */
    public static Observable<ApkReleaseResponse> getReleaseRecords(ReleaseVersionParams params) {
        // Maps ReleaseVersionParams to ApkReleaseResponse; nothing here compares versions.
        return ApiClient.getDefault(2).getReleaseRecords(params)
                .compose(RxTransformer.<ApkReleaseResponse>ioToUI());
    }

    /**
     * 保存设备信息
     */

    public static Observable<AddStaticResponse> addStatistics(AddStatisticsParams params) {
        // addStatistics and updateStatistics are separate calls with separate params classes.
        // Nothing here links them, so their order is up to the caller.
        return ApiClient.getDefault(2).addStatistics(params)
                .compose(RxTransformer.<AddStaticResponse>ioToUI());
    }

    /**
     * Has no doc comment. It calls updateStatistics on getDefault(2) with UpDateStatisticsParams
     * and returns UpdateStaticResponse.
     */
    public static Observable<UpdateStaticResponse> updateStatistics(UpDateStatisticsParams params) {
        return ApiClient.getDefault(2).updateStatistics(params)
                .compose(RxTransformer.<UpdateStaticResponse>ioToUI());
    }

    /**
     * 获取商户支付方式
     */
    public static Observable<GetPayMethodResponse> getMerchantPayMode(BaseParams params) {
        // The only method taking the bare BaseParams. Java also accepts any subclass instance
        // here, and whatever the request needs must be on that object.
        return ApiClient.getDefault(2).getMerchantPayMode(params)
                .compose(RxTransformer.<GetPayMethodResponse>ioToUI());
    }


    /**
     * 登录-- iXiao
     */
    public static Observable<LoginResponse> iXiaoParentLogin(LoginParams params) {
        // Shares LoginParams, LoginResponse and OnLoginAction with parentLogin but calls
        // iXiaoPwdLogin. Both login paths therefore run the same action on the response before
        // subscribers see it.
        return ApiClient.getDefault(2).iXiaoPwdLogin(params)
                .doOnNext(new OnLoginAction())
                .compose(RxTransformer.<LoginResponse>ioToUI());
    }

    /**
     * 更新品牌/机构
     */
    public static Observable<UpdateMerchantResponse> updateMerchant(@Body MerchantParams params) {
        // This chain is identical to updateDefaultMerchant: same service method, params and
        // response.
        return ApiClient.getDefault(2).updateMerchant(params)
                .compose(RxTransformer.<UpdateMerchantResponse>ioToUI());
    }

    /**
     * 获取全日制订单
     */
    public static Observable<FullTimeSubResponse> getFullTimeOrder(FullTimeSubParams params) {
        // Maps FullTimeSubParams to FullTimeSubResponse; the wrapper name says Order.
        return ApiClient.getDefault(2).getFullTimeOrder(params)
                .compose(RxTransformer.<FullTimeSubResponse>ioToUI());
    }

    /**
     * 全日制提交订单
     */
    public static Observable<AddOrderResponse> addFullTimeOrder(AddFullTimeOrderParams params) {
        // The full-time order call returns AddOrderResponse, like the other order-creation calls.
        return ApiClient.getDefault(2).addFullTimeOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 全日制获取订单详情
     */
    public static Observable<FullTimeOrderDetailsResponse> getFullTimeOrderDetail(OtoOrderDetailsParams params) {
        // Reuses OtoOrderDetailsParams; only getFullTimeOrderDetails and
        // FullTimeOrderDetailsResponse are specific to full-time.
        return ApiClient.getDefault(2).getFullTimeOrderDetails(params)
                .compose(RxTransformer.<FullTimeOrderDetailsResponse>ioToUI());
    }

    /**
     * 全日制订单 本地支付
     */
    public static Observable<AddOrderResponse> getFullTimeConfirmPayment(ConfirmPaymentParams params) {
        // ConfirmPaymentParams and AddOrderResponse match getRollingConfirmPayment; only the
        // service method differs.
        return ApiClient.getDefault(2).getFullTimeConfirmPayment(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 获取标的参数
     */
    public static Observable<SignatureConfigResponse> getSignatureConfig(SignatureConfigParams params) {
        // SignatureConfigParams and SignatureConfigResponse are used only here.
        return ApiClient.getDefault(2).getSignatureConfig(params)
                .compose(RxTransformer.<SignatureConfigResponse>ioToUI());
    }

    /**
     * 获取年级
     */
    public static Observable<ChildSchoolsResponse> getGrade(GradeParams params) {
        // getGrade and getGradeClass both take GradeParams and return ChildSchoolsResponse, like
        // getSchools. Only the service method decides whether grades or classes come back.
        return ApiClient.getDefault(2).getGrade(params)
                .compose(RxTransformer.<ChildSchoolsResponse>ioToUI());
    }

    /**
     * 获取班级
     */
    public static Observable<ChildSchoolsResponse> getGradeClass(GradeParams params) {
        // Same params and response classes as getGrade; the service method getGradeClass is the
        // only difference.
        return ApiClient.getDefault(2).getGradeClass(params)
                .compose(RxTransformer.<ChildSchoolsResponse>ioToUI());
    }

    /**
     * 获取省份
     */
    public static Observable<AreaResponse> getProvince(ProvinceParams params) {
        // ProvinceParams goes in and AreaResponse comes out.
        return ApiClient.getDefault(2).getProvince(params)
                .compose(RxTransformer.<AreaResponse>ioToUI());
    }

    /**
     * 获取我的优惠券
     */
    public static Observable<MyCouponResponse> getMyCoupon(MyCouponParams params) {
        // The wrapper getMyCoupon calls getCoupon. The coupon count comes from loadCouponCount,
        // typed as LeaveCountResponse.
        return ApiClient.getDefault(2).getCoupon(params)
                .compose(RxTransformer.<MyCouponResponse>ioToUI());
    }

    /**
     * 获取子订单列表（获奖）
     */
    public static Observable<HopeSubListResponse> getSubOrderList(OrderListParams params) {
        // Maps OrderListParams to HopeSubListResponse, a different shape from getGoodsOrderList's
        // SubOrderListResponse.
        return ApiClient.getDefault(2).getSubOrderList(params)
                .compose(RxTransformer.<HopeSubListResponse>ioToUI());
    }

    /**
     * 提交订单（获奖）
     */
    public static Observable<AddOrderResponse> addOrder(AddOrderParams params) {
        // addOrder and addHopeOrder both take AddOrderParams. This one returns AddOrderResponse
        // and addHopeOrder returns HopeAddOrderResponse.
        return ApiClient.getDefault(2).addOrder(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 提交订单2.0(获奖)
     */
    public static Observable<HopeAddOrderResponse> addHopeOrder(AddOrderParams params) {
        // Same params as addOrder but a different service method and response class.
        return ApiClient.getDefault(2).addHopeOrder(params)
                .compose(RxTransformer.<HopeAddOrderResponse>ioToUI());
    }

    /**
     * 删除优惠券
     */
    public static Observable<DeleteCouponResponse> deleteCoupon(DeleteCouponParams params) {
        // Nothing here refreshes getMyCoupon after a deletion; callers re-query.
        return ApiClient.getDefault(2).deleteCoupon(params)
                .compose(RxTransformer.<DeleteCouponResponse>ioToUI());
    }

    /**
     * 获取我的订单列表
     */
    public static Observable<ParentOrdersResponse> getParentOrders(ParentOrdersParams params) {
        // ParentOrdersParams is shared with getMyInstallmentOrderList; only the service method and
        // response differ.
        return ApiClient.getDefault(2).getParentOrders(params)
                .compose(RxTransformer.<ParentOrdersResponse>ioToUI());
    }

    /**
     * 分期订单列表
     */
    public static Observable<InstallmentOrdersResponse> getMyInstallmentOrderList(ParentOrdersParams params) {
        // Returns InstallmentOrdersResponse from the same params class as the ordinary order list.
        return ApiClient.getDefault(2).getMyInstallmentOrderList(params)
                .compose(RxTransformer.<InstallmentOrdersResponse>ioToUI());
    }

    /**
     * 获取我的订单详情
     */
    public static Observable<MyOrderDetailsResponse> getMyOrderDetails(MyOrderDetailsParams params) {
        // MyOrderDetailsParams and MyOrderDetailsResponse are used only here.
        return ApiClient.getDefault(2).getMyOrderDetails(params)
                .compose(RxTransformer.<MyOrderDetailsResponse>ioToUI());
    }

    /**
     * 获取在线购买订单详情
     */
    public static Observable<OtoOrderDetailsResponse> getOtoOrderDetail(OtoOrderDetailsParams params) {
        // The wrapper getOtoOrderDetail calls getOtoOrderDetails with the shared
        // OtoOrderDetailsParams.
        return ApiClient.getDefault(2).getOtoOrderDetails(params)
                .compose(RxTransformer.<OtoOrderDetailsResponse>ioToUI());
    }

    /**
     * 首页查询选课情况
     */
    public static Observable<CourseSituationResponse> loadCourseSituation(CourseSituationParams params) {
        // CourseSituationParams and CourseSituationResponse belong only to this call.
        return ApiClient.getDefault(2).loadCourseSituation(params)
                .compose(RxTransformer.<CourseSituationResponse>ioToUI());
    }


    /**
     * 查询我的课程
     */
    public static Observable<MyArtCourseResponse> getMyCourse(MyArtCourseParams params) {
        // The wrapper getMyCourse uses MyArtCourseParams and MyArtCourseResponse.
        return ApiClient.getDefault(2).getMyCourse(params)
                .compose(RxTransformer.<MyArtCourseResponse>ioToUI());
    }

    /**
     * 查询搜索课程
     */
    public static Observable<SearchCourseResponse> loadSearchCourse(SearchCourseParams params) {
        // The wrapper loadSearchCourse calls the service's getSearchCourse.
        return ApiClient.getDefault(2).getSearchCourse(params)
                .compose(RxTransformer.<SearchCourseResponse>ioToUI());
    }

    /**
     * 获取请假数量
     */
    public static Observable<LeaveCountResponse> getLeaveCount(LeaveCountParams params) {
        // LeaveCountResponse is also what loadCouponCount returns, so this response class carries
        // two kinds of count.
        return ApiClient.getDefault(2).getLeaveCount(params)
                .compose(RxTransformer.<LeaveCountResponse>ioToUI());
    }

    /**
     * 获取可请假课程
     */
    public static Observable<LeaveCourseResponse> getLeaveClass(SelectLeaveClassParams params) {
        // The names cross over: getLeaveClass calls getLeaveCourse and returns
        // LeaveCourseResponse, while getLeaveCourse below calls getLeave and returns
        // LeaveClassResponse. Match by service method, not wrapper name.
        return ApiClient.getDefault(2).getLeaveCourse(params)
                .compose(RxTransformer.<LeaveCourseResponse>ioToUI());
    }


    /**
     * 艺术课程详情
     */
    public static Observable<ArtDetailsResponse> loadArtDetails(ArtCourseDetailsParams params) {
        // Maps ArtCourseDetailsParams to ArtDetailsResponse through loadArtDetails.
        return ApiClient.getDefault(2).loadArtDetails(params)
                .compose(RxTransformer.<ArtDetailsResponse>ioToUI());
    }

    /**
     * 获取请假课节
     */
    public static Observable<LeaveClassResponse> getLeaveCourse(SelectLeaveParams params) {
        // Calls the service's getLeave with SelectLeaveParams and returns LeaveClassResponse; see
        // getLeaveClass above for the crossed naming.
        return ApiClient.getDefault(2).getLeave(params)
                .compose(RxTransformer.<LeaveClassResponse>ioToUI());
    }


    /**
     * 获取请假记录
     */
    public static Observable<LeaveRecordResponse> getLeaveRecoed(LeaveRecoedParams params) {
        // The spelling getLeaveRecoed is shared by the wrapper, the service method and the params
        // class, while the response is LeaveRecordResponse.
        return ApiClient.getDefault(2).getLeaveRecoed(params)
                .compose(RxTransformer.<LeaveRecordResponse>ioToUI());
    }

    /**
     * 添加请假记录
     */
    public static Observable<AddLeaveResponse> addLeave(AddLeaveParams params) {
        // Nothing here updates getLeaveCount or getLeaveRecoed after adding; callers re-query.
        return ApiClient.getDefault(2).addLeave(params)
                .compose(RxTransformer.<AddLeaveResponse>ioToUI());
    }

    /**
     * 获取续费数据
     */
    public static Observable<RollRenewalResponse> getRollRenewalList(AHandParams params) {
        // AHandParams is shared with loadCouponCount.
        return ApiClient.getDefault(2).getRollRenewalList(params)
                .compose(RxTransformer.<RollRenewalResponse>ioToUI());
    }

    /**
     * 获取代金券数目
     */
    public static Observable<LeaveCountResponse> loadCouponCount(AHandParams params) {
        // The wrapper loadCouponCount calls getCouponCount and reuses LeaveCountResponse.
        return ApiClient.getDefault(2).getCouponCount(params)
                .compose(RxTransformer.<LeaveCountResponse>ioToUI());
    }

    /**
     * 获取品牌
     */
    public static Observable<BrandResponse> getBrandList(MerchantParams params) {
        // The wrapper getBrandList calls getMerchantBrand with MerchantParams and returns
        // BrandResponse.
        return ApiClient.getDefault(2).getMerchantBrand(params)
                .compose(RxTransformer.<BrandResponse>ioToUI());
    }

    /**
     * 获取2.0订单
     */
    public static Observable<YLPayOrderResponse> getHopeOrderPayment(YLPaymentParams params) {
        // Maps YLPaymentParams to YLPayOrderResponse through getHopeOrderPayment.
        return ApiClient.getDefault(2).getHopeOrderPayment(params)
                .compose(RxTransformer.<YLPayOrderResponse>ioToUI());
    }

    /**
     * 儿童接口
     */
    public static Observable<AddStudentResponse> addStudent(@Body AddStudentParams params) {
        // addStudent, editStudent and getStudentList all use getDefault(2); getStudentDetails uses
        // getApiService().
        return ApiClient.getDefault(2).addStudent(params)
                .compose(RxTransformer.<AddStudentResponse>ioToUI());
    }

    /**
     * Has no doc comment. It shares EditStudentParams and EditStudentResponse with
     * getStudentDetails but calls editStudent on getDefault(2).
     */
    public static Observable<EditStudentResponse> editStudent(@Body EditStudentParams params) {
        return ApiClient.getDefault(2).editStudent(params)
                .compose(RxTransformer.<EditStudentResponse>ioToUI());
    }

    /**
     * Has no doc comment. It maps StudentsParams to StudentsResponse through getStudentList.
     */
    public static Observable<StudentsResponse> getStudentList(@Body StudentsParams params) {
        return ApiClient.getDefault(2).getStudentList(params)
                .compose(RxTransformer.<StudentsResponse>ioToUI());
    }

    /**
     * Has no doc comment. It uses getApiService(), while the rolling and full-time confirm-payment
     * calls with the same ConfirmPaymentParams use getDefault(2).
     */
    public static Observable<AddOrderResponse> getMyOrderConfirmPayment(ConfirmPaymentParams params) {
        return ApiClient.getApiService().getMyOrderConfirmPayment(params)
                .compose(RxTransformer.<AddOrderResponse>ioToUI());
    }

    /**
     * 添加好友
     */
    public static Observable<AddMyAcquaintancesResponse> AddMyAcquaintances(AddMyAcquaintancesParams params) {
        // The wrapper and the service method both begin with a capital A, so callers must write
        // AddMyAcquaintances exactly; it uses getDefault(3).
        return ApiClient.getDefault(3).AddMyAcquaintances(params)
                .compose(RxTransformer.<AddMyAcquaintancesResponse>ioToUI());
    }

    /**
     * 获取验证码
     */
    public static Observable<VerificationCodeResponse> getVerificationCode(VerificationCodeParams params) {
        // VerificationCodeParams and VerificationCodeResponse are used only here.
        return ApiClient.getDefault(2).getVerificationCode(params)
                .compose(RxTransformer.<VerificationCodeResponse>ioToUI());
    }

    /**
     * 零元提交
     */
    public static Observable<ZeroPayResponse> zeroPay(ZeroPayParams params) {
        // ZeroPayParams and ZeroPayResponse are separate from the confirm-payment calls, which
        // return AddOrderResponse.
        return ApiClient.getDefault(2).zeroPay(params)
                .compose(RxTransformer.<ZeroPayResponse>ioToUI());
    }

    /**
     * 删除订单
     */
    public static Observable<DeleteOrderResponse> deleteOrder(DeleteOrderParams params) {
        // Deleting and cancelling are separate calls with separate params; nothing here chains one
        // to the other.
        return ApiClient.getDefault(2).deleteOrder(params)
                .compose(RxTransformer.<DeleteOrderResponse>ioToUI());
    }

    /**
     * 取消订单
     */
    public static Observable<CancelOrderResponse> cancelOrder(CancelOrderParams params) {
        // Returns CancelOrderResponse; the list calls are not refreshed by this method.
        return ApiClient.getDefault(2).cancelOrder(params)
                .compose(RxTransformer.<CancelOrderResponse>ioToUI());
    }

    /**
     * 获取消息列表
     */
    public static Observable<GetMessageListResponse> getMessageList(GetMessageListParams params) {
        // Lists messages through getDefault(2), while getMessageNum and upMessage use
        // getApiService().
        return ApiClient.getDefault(2).getMessageList(params)
                .compose(RxTransformer.<GetMessageListResponse>ioToUI());
    }

    /**
     * Has no doc comment. It calls the service's getGroupList on getDefault(3) with SynGroupParams
     * and types the stream as BaseResponse, so callers only see the fields BaseResponse declares.
     */
    public static Observable<BaseResponse> SynGroup(SynGroupParams params) {
        return ApiClient.getDefault(3).getGroupList(params)
                .compose(RxTransformer.<BaseResponse>ioToUI());
    }

    /**
     * 获取银联支付卡信息
     */
    public static Observable<PayCardResponse> getPayCard(PayCardParams params) {
        // Start of the pay-card calls, all on getDefault(2), each with its own params class.
        return ApiClient.getDefault(2).getPayCard(params)
                .compose(RxTransformer.<PayCardResponse>ioToUI());
    }

    /**
     * 获取银联支付卡验证码
     */
    public static Observable<PayCardCodeResponse> addPayCard(AddCardParams params) {
        // The wrapper addPayCard takes AddCardParams and returns PayCardCodeResponse.
        return ApiClient.getDefault(2).addPayCard(params)
                .compose(RxTransformer.<PayCardCodeResponse>ioToUI());
    }

    /**
     * 获取银联支付信息
     */
    public static Observable<SignPayCardResponse> signPayCard(SignCardParams params) {
        // Maps SignCardParams to SignPayCardResponse.
        return ApiClient.getDefault(2).signPayCard(params)
                .compose(RxTransformer.<SignPayCardResponse>ioToUI());
    }

    /**
     * 获取银联支付结果
     */
    public static Observable<PayConfirmResponse> payConfirm(YLPayConfirmParams params) {
        // The wrapper payConfirm calls the capitalised service method PayConfirm with
        // YLPayConfirmParams.
        return ApiClient.getDefault(2).PayConfirm(params)
                .compose(RxTransformer.<PayConfirmResponse>ioToUI());
    }

    /**
     * 删除支付卡
     */
    public static Observable<DeletePayCardResponse> deletePayCard(DeletePayCardParams params) {
        // Nothing here refreshes getPayCard after a card is deleted.
        return ApiClient.getDefault(2).deletePayCard(params)
                .compose(RxTransformer.<DeletePayCardResponse>ioToUI());
    }

    /**
     * 找回密码
     */
    public static Observable<FindParentPwdResponse> findParentPwd(FindParentPwdParams params) {
        // FindParentPwdParams and FindParentPwdResponse are used only here.
        return ApiClient.getDefault(2).findParentPwd(params)
                .compose(RxTransformer.<FindParentPwdResponse>ioToUI());
    }

    /**
     * 美术课收藏
     */
    public static Observable<ArtCollectionResponse> getArtCollection(ArtCollectionParams params) {
        // ArtCollectionParams and ArtCollectionResponse belong only to this call.
        return ApiClient.getDefault(2).getArtCollection(params)
                .compose(RxTransformer.<ArtCollectionResponse>ioToUI());
    }


    /**
     * 提交作业
     */
    public static Observable<HomeWorkUploadResponse> commitWorkAnswer(CommitWorkParams params) {
        // Returns HomeWorkUploadResponse like updateHomeworkAnswer, but takes a CommitWorkParams
        // object instead of a multipart body.
        return ApiClient.getDefault(2).commitWorkAnswer(params)
                .compose(RxTransformer.<HomeWorkUploadResponse>ioToUI());
    }

    /**
     * 考级科目
     */
    public static Observable<ExamListResponse> getExamList(ArtExamParams params) {
        // The wrapper getExamList takes ArtExamParams and returns ExamListResponse.
        return ApiClient.getDefault(2).getExamList(params)
                .compose(RxTransformer.<ExamListResponse>ioToUI());
    }

    /**
     * 获取一级科目
     */
    public static Observable<FirstLevelResponse> getExamSpecialitieList(FirstLevelParams params) {
        // The wrapper and service are both getExamSpecialitieList, with FirstLevelParams and
        // FirstLevelResponse.
        return ApiClient.getDefault(2).getExamSpecialitieList(params)
                .compose(RxTransformer.<FirstLevelResponse>ioToUI());
    }

    /**
     * 获取考级二级科目
     */
    public static Observable<SelectLevelResponse> getExamLevelList(SelectLevelParams params) {
        // Maps SelectLevelParams to SelectLevelResponse through getExamLevelList.
        return ApiClient.getDefault(2).getExamLevelList(params)
                .compose(RxTransformer.<SelectLevelResponse>ioToUI());
    }

    /**
     * 获取考级活动列表
     */
    public static Observable<CampListResponse> getCampList(CampListParams params) {
        // CampListParams and CampListResponse are used only here.
        return ApiClient.getDefault(2).getCampList(params)
                .compose(RxTransformer.<CampListResponse>ioToUI());
    }

    /**
     * 获取某个活动下的考试内容
     */

    public static Observable<MatcheListResponse> getMatcheList(MatcheListParams params) {
        // The spelling getMatcheList is shared by the wrapper, service method and both classes.
        return ApiClient.getDefault(2).getMatcheList(params)
                .compose(RxTransformer.<MatcheListResponse>ioToUI());
    }

    /**
     * 获取艺术订单
     */
    public static Observable<HopeMatchOrderResponse> getArtSubOrderList(ArtOrderListParams params) {
        // Maps ArtOrderListParams to HopeMatchOrderResponse.
        return ApiClient.getDefault(2).getArtSubOrderList(params)
                .compose(RxTransformer.<HopeMatchOrderResponse>ioToUI());
    }

    /**
     * 提交反馈
     */
    public static Observable<AddFeedbackResponse> addFeedback(AddFeedbackParams params) {
        // AddFeedbackParams and AddFeedbackResponse belong only to this call.
        return ApiClient.getDefault(2).addFeedback(params)
                .compose(RxTransformer.<AddFeedbackResponse>ioToUI());
    }

    /**
     * 获取续费祝福
     */
    public static Observable<BenedictionListResponse> getBenedictionList(BenedictionParams params) {
        // Maps BenedictionParams to BenedictionListResponse.
        return ApiClient.getDefault(2).getBenedictionList(params)
                .compose(RxTransformer.<BenedictionListResponse>ioToUI());
    }

    /**
     * 获取年级列表
     */
    public static Observable<GradeListResponse> getGradeList(GradeListParams params) {
        // Separate from getGrade, with its own service method, GradeListParams and
        // GradeListResponse.
        return ApiClient.getDefault(2).getGradeList(params)
                .compose(RxTransformer.<GradeListResponse>ioToUI());
    }

    /**
     * 获取新获奖课程
     */
    public static Observable<ActiveCourseResponse> getActiveCourse(ActiveCourseParams params) {
        // ActiveCourseParams and ActiveCourseResponse are used only here.
        return ApiClient.getDefault(2).getActiveCourse(params)
                .compose(RxTransformer.<ActiveCourseResponse>ioToUI());
    }

    /**
     * 获取付费活动线下课程
     */
    public static Observable<OffLineCourseResponse> getOffLineCourse(OffLineCourseParams params) {
        // The wrapper getOffLineCourse returns OffLineCourseResponse.
        return ApiClient.getDefault(2).getOffLineCourse(params)
                .compose(RxTransformer.<OffLineCourseResponse>ioToUI());
    }


    /**
     * 获取付费活动线上课程
     */
    public static Observable<OnLineCourseResponse> getOnlineCourse(OnlineCourseParams params) {
        // The wrapper getOnlineCourse calls getOnLineCourse and returns OnLineCourseResponse, so
        // the capitalisation differs between wrapper and service.
        return ApiClient.getDefault(2).getOnLineCourse(params)
                .compose(RxTransformer.<OnLineCourseResponse>ioToUI());
    }


    /**
     * 获取首页广告
     */
    public static Observable<HomeAdResponse> getHomeAdImg(HomeAdParams params) {
        // HomeAdParams and HomeAdResponse are separate from the HomeImg calls below.
        return ApiClient.getDefault(2).getHomeAdImg(params)
                .compose(RxTransformer.<HomeAdResponse>ioToUI());
    }


    /**
     * 获取启动图
     */
    public static Observable<AdvertResponse> getAdvertInfo(AdvertParams params) {
        // The wrapper getAdvertInfo calls the service's getStartAd.
        return ApiClient.getDefault(2).getStartAd(params)
                .compose(RxTransformer.<AdvertResponse>ioToUI());
    }


    /**
     * 我的--首页广告（商户id获取）
     */
    public static Observable<HomePageImgResponse> getHomeImg(@Body HomeImgParams params) {
        // getHomeImg and getNewHomeImg take the same HomeImgParams but call different service
        // methods and return HomePageImgResponse and HomeBannerResponse.
        return ApiClient.getDefault(2).getHomeImg(params)
                .compose(RxTransformer.<HomePageImgResponse>ioToUI());
    }


    /**
     * 线上首页广告（商户id获取）
     */
    public static Observable<HomeBannerResponse> getNewHomeImg(@Body HomeImgParams params) {
        // Same params as getHomeImg; only the service method getNewHomeImg and HomeBannerResponse
        // differ.
        return ApiClient.getDefault(2).getNewHomeImg(params)
                .compose(RxTransformer.<HomeBannerResponse>ioToUI());
    }

    /**
     * 获取学生信息提示
     */
    public static Observable<StudentStatusResponse> getStudentStatus(StudentStatusParams params) {
        // StudentStatusParams and StudentStatusResponse belong only to this call.
        return ApiClient.getDefault(2).getStudentStatus(params)
                .compose(RxTransformer.<StudentStatusResponse>ioToUI());
    }


    /**
     * 获取子订单列表（2.0）
     */
    public static Observable<HopeNewSubListResponse> getNewSubOrderList(NewOrderListParams params) {
        // NewOrderListParams is shared with getOnlineSubOrderList, and both return
        // HopeNewSubListResponse.
        return ApiClient.getDefault(2).getNewSubOrderList(params)
                .compose(RxTransformer.<HopeNewSubListResponse>ioToUI());
    }


    /**
     * 提交订单2.0(新)
     */
    public static Observable<HopeAddNewOrderResponse> addNewHopeOrder(AddNewOrderParams params) {
        // AddNewOrderParams is shared with addOnlineHopeOrder, and both return
        // HopeAddNewOrderResponse.
        return ApiClient.getDefault(2).addNewHopeOrder(params)
                .compose(RxTransformer.<HopeAddNewOrderResponse>ioToUI());
    }

    /**
     * 儿童替换
     */
    public static Observable<studentExchangeAccountResponse> studentExchangeAccountParams(StudentExchangeAccountParams params) {
        // The wrapper and service method carry a params-class-like name, and the response class
        // studentExchangeAccountResponse starts lowercase; both must be referenced exactly as
        // written.
        return ApiClient.getDefault(2).studentExchangeAccountParams(params)
                .compose(RxTransformer.<studentExchangeAccountResponse>ioToUI());
    }

    /**
     * 获取区域信息 美术/在线
     */
    public static Observable<CityInfoResponse> getCityInfo(CityAndCampusParams params) {
        // getCityInfo and getCampusInfo take the same CityAndCampusParams; only the service method
        // and the response class differ.
        return ApiClient.getDefault(2).getCityInfo(params)
                .compose(RxTransformer.<CityInfoResponse>ioToUI());
    }

    /**
     * 获取校区信息 美术/在线
     */
    public static Observable<CampusInfoResponse> getCampusInfo(CityAndCampusParams params) {
        // Returns CampusInfoResponse from the params object shared with getCityInfo.
        return ApiClient.getDefault(2).getCampusInfo(params)
                .compose(RxTransformer.<CampusInfoResponse>ioToUI());
    }


    /**
     * 获取线上课程订单列表
     */
    public static Observable<HopeNewSubListResponse> getOnlineSubOrderList(NewOrderListParams params) {
        // The wrapper getOnlineSubOrderList calls getCourseOnlineOrderList with the params shared
        // by getNewSubOrderList.
        return ApiClient.getDefault(2).getCourseOnlineOrderList(params)
                .compose(RxTransformer.<HopeNewSubListResponse>ioToUI());
    }

    /**
     * 线上课程提交订单
     */
    public static Observable<HopeAddNewOrderResponse> addOnlineHopeOrder(AddNewOrderParams params) {
        // Same params and response classes as addNewHopeOrder; only the service method
        // addOnlineHopeOrder differs.
        return ApiClient.getDefault(2).addOnlineHopeOrder(params)
                .compose(RxTransformer.<HopeAddNewOrderResponse>ioToUI());
    }

    /**
     * 获取奖项信息
     */
    public static Observable<MedalsResponse> getMedals(MedalsParams params) {
        // Like the rest of the class, it returns the composed Observable without subscribing; the
        // caller is responsible for subscribing and for any unsubscribing.
        return ApiClient.getDefault(2).getMedals(params)
                .compose(RxTransformer.<MedalsResponse>ioToUI());
    }

}
