/*
 * Routes a homepage function entry to a screen. An entry with a non-empty link opens that link in
 * a web frame for logged-in users and the login screen otherwise. An entry without a link is
 * dispatched on its module number to a native or web activity. Several of these targets first
 * check login state. The method also reads the stored token pair, the merchant id and the stored
 * invoice type.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.MyWalletWebActivity;
import com.renteto.parents.x.ui.classcircle.MonmentsActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.LessonAndCommentWebActivity;
import com.renteto.parents.x.ui.homepage.activity.LiveStreamActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.OtoSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.RollingSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchWebActivity;
import com.renteto.parents.x.ui.mine.BonusMallWebActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity;
import com.renteto.parents.x.ui.timetable.activity.FullTimeWebActivity;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.json.JSONException;
import org.json.JSONObject;

public class Actions {
    /**
     * Each constant carries the int code passed to its constructor.
     */
    public enum ActionType {
        ChildWork(0),
        TimeTable(1),
        LessonAndComment(2),
        CampusSearchList(3),
        MyChild(4),
        CourseWebView(5),
        OtoSearchList(6),
        MyAuditions(7),
        TeacherSearchList(8);


        private int type;

        ActionType(int type) {
            this.type = type;
        }
    }


    /**
     * The action must be non-null. A non-empty link_url takes priority and module_num is then
     * ignored; only a null or empty link reaches the switch.
     */
    public static void doAction(Activity activity, FunctionSetResponse.ResultBean.PageFunction action) {
        if (TextUtils.isEmpty(action.link_url)) {
            // The case labels are compile-time int constants; any module number without a case
            // falls to the default toast.
            switch (action.module_num) {
                // Each search entry builds its filter from a new SearchFilter.Builder, so no
                // filter state carries over between taps.
                case Constants.SearchLessonAction:
                    //微信端课程列表页
                    CourseListWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCourse());
                    break;

                case Constants.OtoVipAction:
                    //微信端一对一搜索列表页
                    OtoSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToOneToOne());
                    break;

                case Constants.RollingClassAction:
                    //微信端准班制搜索列表页
                    RollingSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToRolling());
                    break;

                case Constants.ServiceCampusAction:
                    //微信端校区搜索列表页
                    CampusSearchWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCampus());
                    break;

                case Constants.SearchTeacherAction:
                    //微信端老师搜索列表页
                    TeacherSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToTeacher());
                    break;

                case Constants.TimeTableAction:
                    //微信端课表页
                    TimeTableWebActivity.startFrom(activity);
                    break;

                case Constants.CommentAction:
                    //微信端评课评赛页
                    LessonAndCommentWebActivity.startFrom(activity, "");
                    break;

                case Constants.MyChildAction:
                    //我的孩子
                    if (RenteToParent.hasLogined()) {
                        activity.startActivity(new Intent(activity, MyChildrenActivity.class));
                    } else {
                        LoginActivity.Target target = new LoginActivity.Target();
                        target.arguments = activity.getClass().getName();
                        target.target = MyChildrenActivity.class;
                        LoginActivity.startFrom(activity, target);
                    }
                    break;

                case Constants.HomeWorkAction:
                    //我的课堂作业
                    MyChildWorkActivity.startFrom(activity, 0);
                    break;

                case Constants.AuditionAction:
                    //我的试听课
                    MyAuditionsWebActivity.startFrom(activity, "");
                    break;

                case Constants.MessagesAction:
                    //消息中心
                    MessageWebActivity.startFrom(activity);
                    break;

                case Constants.ShopCarAction:
                    //购物车
                    ShopCarActivity.startFrom(activity);
                    break;

                case Constants.InvoiceAction:
                    //我的收据
                    if (RenteToParent.hasLogined()) {
                        // Invoice type "1" opens the record list; any other stored value opens the
                        // receipts screen with the merchant phone.
                        if (SpsActions.getInvoiceType().equals("1")) {
                            //电子发票
                            InvoiceRecordsActivity.startFrom(activity);
                        } else {
                            MyInvoicesActivity.startFrom(activity, HybridUtils.getMerchantPhone());
                        }

                    } else {
                        LoginActivity.startFrom(activity,null);
                    }
                    break;

                case Constants.AppSettingAction:
                //跳转设置页面
                    LauncherManager.launcher.launch(activity, AppSettingActivity.class);
                    break;

                // Uses the same login check and Target pattern as the my-child case, with the
                // customer service screen as the destination.
                case 16:
                    //在线客服
                    if (RenteToParent.hasLogined()) {
                        activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
                    } else {
                        LoginActivity.Target target = new LoginActivity.Target();
                        target.arguments = activity.getClass().getName();
                        target.target = CustomerServiceActivity.class;
                        LoginActivity.startFrom(activity, target);
                    }
                    break;

                case Constants.LiveStreamAction:
                    //直播页入口
                    LiveStreamActivity.startFrom(activity,0);
                    break;

                case Constants.ClassCircleAction:
                //家庭圈
                MonmentsActivity.startFrom(activity);
                    break;

                case Constants.NewsAction:
                    //家长头条
                    boolean hasLogined = RenteToParent.hasLogined();
                    String key1 = hasLogined ? ApiConfig.tokenVisitor.key() : "";
                    String value1 = hasLogined ? ApiConfig.tokenVisitor.value(): "";

                    // Builds, for example, DOMAIN_NEWLIST +
                    // "view/Article/articleList.html?token_key=K&token_val=V&merchant_id=M"; when
                    // logged out, K and V are empty but merchant_id is still appended.
                    NewsListActivity.startFrom(activity, new StringBuilder()
                    .append(Api.DOMAIN_NEWLIST).append("view/Article/articleList.html")
                    .append("?")
                    .append("token_key").append("=").append(key1)
                    .append("&")
                    .append("token_val").append("=").append(value1)
                    .append("&")
                    .append("merchant_id").append("=").append(ApiConfig.getMerchantId())
                    .toString());
                    break;

                case Constants.MyWalletAction:
                //我的钱包
                    if (RenteToParent.hasLogined()) {
                        MyWalletWebActivity.startFrom(activity);
                    } else {
                        LoginActivity.startFrom(activity,null);
                    }
                    break;

                case Constants.FullTimeClassAction:
                //全日制列表
                    FullTimeWebActivity.startFrom(activity);
                    break;

                case Constants.BonusMall:
                //幸运红包列表
                    if(RenteToParent.hasLogined()){
                        BonusMallWebActivity.startFrom(activity);
                    }else{
                        LoginActivity.startFrom(activity,null);
                    }
                    break;

                case Constants.CommentReceiver:

                // Passes the JSON text {"type":"ClassPingReceive"} to the comment page; if
                // building it throws, only the stack trace is printed and no screen opens.
                try {
                    JSONObject params = new JSONObject();
                    params.put("type","ClassPingReceive");
                    LessonAndCommentWebActivity.startFrom(activity,params.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                    break;

                case Constants.SelectMerchantAction:
                //选择商户
                    SelectMerchatActivity.startFrom(activity);
                    break;

                case Constants.MyOrdersAction:
                //我的订单
                    MyOrdersActivity.startFrom(activity,0,0);
                    break;

                case Constants.WaitPayAction:
                    // Same screen as the orders entry, opened with different start arguments.
                    MyOrdersActivity.startFrom(activity,1,2);
                    break;

                default:
                    // Uses the application context, so the toast does not depend on the activity
                    // passed in.
                    Toast.makeText(ParentApplication.getContext(),"此功能暂未开放，敬请期待",Toast.LENGTH_SHORT).show();
                    break;

            }
        } else {
            // Every linked entry requires login; logged-out users go to login without a target.
            if(RenteToParent.hasLogined()){
                FrameWebActivity.startFrom(activity, action.link_url);
            }else{
                LoginActivity.startFrom(activity,null);
            }
        }
    }
}
