/*
 * Turns an integer action code into a screen launch from the given activity. doAction1 switches on
 * the code and starts one activity per case. Several cases first call RenteToParent.hasLogined()
 * and open LoginActivity instead when it is false. Codes without a case, such as 0, 15 or anything
 * above 99, fall to the empty default and do nothing.
 */
package com.renteto.parents.x.ui.mine.utils;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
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
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatus;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class MineActions {
    /**
     * Each case ends in break, so one call starts at most one screen. The activity is the
     * launching context and, in cases 8 and 16, also supplies its own class name to the login
     * target.
     */
    public static void doAction1(Activity activity, int action) {
        switch (action) {
            case 1:
                // Codes 1 to 5 each open a search screen with a new default SearchFilter built for
                // its kind: course, one-to-one, rolling, campus or teacher.
                CourseListWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCourse());
                break;
            case 2:
                OtoSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToOneToOne());
                break;
            case 3:
                RollingSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToRolling());
                break;
            case 4:
                CampusSearchWebViewActivity.startFrom(activity, new SearchFilter.Builder().buildToCampus());
                break;
            case 5:
                TeacherSearchWebActivity.startFrom(activity, new SearchFilter.Builder().buildToTeacher());
                break;
            case 6:
                TimeTableWebActivity.startFrom(activity);
                break;
            case 7:
                LessonAndCommentWebActivity.startFrom(activity, "");
                break;
            case 8:
                // When logged in, MyChildrenActivity opens directly. Otherwise a
                // LoginActivity.Target carrying this activity's class name and MyChildrenActivity
                // is passed to LoginActivity.
                if (RenteToParent.hasLogined()) {
                    activity.startActivity(new Intent(activity, MyChildrenActivity.class));
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.arguments = activity.getClass().getName();
                    target.target = MyChildrenActivity.class;
                    LoginActivity.startFrom(activity, target);
                }
                break;
            case 9:
                MyChildWorkActivity.startFrom(activity, 0);
                break;
            case 10:
                MyAuditionsWebActivity.startFrom(activity, "");
                break;
            case 11:
                if (RenteToParent.hasLogined()) {
                    MessageWebActivity.startFrom(activity);
                } else {
                    // Logged-out users reach LoginActivity with a null target, unlike cases 8 and
                    // 16, which name a follow-up class.
                    LoginActivity.startFrom(activity, null);
                }
                break;
            case 12:
                ShopCarActivity.startFrom(activity);
                break;
            case 13:
                if (RenteToParent.hasLogined()) {
                    // An invoice type of exactly "1" opens the invoice records, and any other
                    // value opens MyInvoicesActivity with the merchant phone from HybridUtils.
                    // equals is called on the stored type itself, so a null type throws
                    // NullPointerException.
                    if (SpsActions.getInvoiceType().equals("1")) {
                        InvoiceRecordsActivity.startFrom(activity);
                    } else {
                        MyInvoicesActivity.startFrom(activity, HybridUtils.getMerchantPhone());
                    }
                } else {
                    LoginActivity.startFrom(activity, null);
                }
                break;
            case 14:
                // Settings go through the shared LauncherManager launcher instead of a static
                // startFrom, and need no login.
                LauncherManager.launcher.launch(activity, AppSettingActivity.class);
                break;
            case 98:
                // Passes All and 0; 0 is the same value as RequestOrderStatus.AllLesson.
                MyOrdersActivity.startFrom(activity, RequestOrderStatus.All, 0);//全部
                break;
            case 99:
                // Passes Paid (1) and oto (2) to MyOrdersActivity.
                MyOrdersActivity.startFrom(activity, RequestOrderStatus.Paid, RequestOrderStatus.oto);//已支付
                break;


            case 16:
                if (RenteToParent.hasLogined()) {
                    activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
                } else {
                    // Same login pattern as case 8, with CustomerServiceActivity as both the
                    // direct screen and the login target.
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.arguments = activity.getClass().getName();
                    target.target = CustomerServiceActivity.class;
                    LoginActivity.startFrom(activity, target);
                }
                break;
            case 17:
                // Passes 0 as the argument, as case 9 does for MyChildWorkActivity.
                LiveStreamActivity.startFrom(activity, 0);
                break;
            case 18:
                MonmentsActivity.startFrom(activity);
                break;
            case 19:
                // Token key and value are read only when logged in; otherwise both stay empty. A
                // logged-out call therefore builds Api.DOMAIN_NEWLIST plus
                // view/Article/articleList.html?token_key=&token_val=&merchant_id= followed by the
                // merchant id.
                boolean hasLoginedd = RenteToParent.hasLogined();
                String key = hasLoginedd ? ApiConfig.tokenVisitor.key() : "";
                String value = hasLoginedd ? ApiConfig.tokenVisitor.value() : "";
                NewsListActivity.startFrom(activity, Api.DOMAIN_NEWLIST + "view/Article/articleList.html?token_key=" + key + "&token_val=" + value + "&merchant_id=" + ApiConfig.getMerchantId());
                break;
            case 20:
                if (RenteToParent.hasLogined()) {
                    // The wallet needs login; logged-out users get LoginActivity with a null
                    // target.
                    MyWalletWebActivity.startFrom(activity);
                } else {
                    LoginActivity.startFrom(activity, null);
                }
                break;

            case 97:
                // Merchant selection opens without a login check.
                SelectMerchatActivity.startFrom(activity);
                break;

            default:
        }

    }
}
