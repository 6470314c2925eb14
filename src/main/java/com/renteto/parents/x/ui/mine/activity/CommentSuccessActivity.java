/*
 * Confirms a submitted lesson comment and offers two ways out. Both the toolbar's right text
 * button and the browse-my-evaluations button post a CommentOnCourseSuccessEvent on the RxBus and
 * then finish, the latter after opening the parent comments list. The screen also shows a support
 * line ending with the contact phone number.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class CommentSuccessActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView{

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    @Bind(R.id.textTelphone)
    TextView textTelphone;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    /**
     * 跳转页面
     */
    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, CommentSuccessActivity.class);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected void onViewCreated() {
        // Posting the event before finishing lets any subscriber elsewhere react to the completed
        // comment.
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.post(new CommentOnCourseSuccessEvent());
                finish();
            }
        });
        // The contact number is appended after a fixed line break so it sits on its own line.
        textTelphone.setText("您的支持是我们进步的动力,如有任何问题可拨打\n"+AppInitialize.initContactPhone());
        // Clicks pass through RxExt's clickThrottle before the handler runs, and the subscription
        // is handed to addViewSubscription.
        addViewSubscription(RxView.clicks(findViewById(R.id.browseMyEvaluations))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //跳转到（我的）评价列表 页面
                        ParentCommentsActivity.startFrom(visitActivity());
                        // The list is already started when the event goes out, and only then does
                        // this screen finish.
                        RxBus.post(new CommentOnCourseSuccessEvent());
                        finish();
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_lesson_success;
    }

}
