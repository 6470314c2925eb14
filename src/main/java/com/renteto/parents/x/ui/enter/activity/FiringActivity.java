/*
 * Runs the launch splash screen. It first requires the user to accept the service and privacy
 * terms, then fades in the welcome image over 2.5 seconds and asks the presenter to log in
 * automatically when the fade ends. Acceptance is saved through SpsActions, so later launches skip
 * the terms dialog and go straight to the fade. Before each fade, checkAdvert picks a random
 * stored advert into splashAdvShowEntity, which the presenter can read through provideAdvinfo and
 * open through stepToAdvert. The same image-load, advert-check and fade sequence appears in
 * onCreate, on agreement and after a permission result.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.FiringPresenter;
import com.renteto.parents.x.ui.enter.view.FiringView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.xmlparse.SplashAdvParser;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.appreset.AppStatusManager;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.widget.popwindow.PopWindow;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FiringActivity extends BaseMvpActivity<FiringView, FiringPresenter> implements FiringView{

    @Bind(R.id.welcomePage)
    ImageView welcomePage;

    private List<AdvPojo> splashAdvList = new ArrayList<>();
    /**
     * Kept as a field so onDestroy can cancel a fade that is still running.
     */
    private ObjectAnimator objectAnimator;
    private SplashAdvParser parser;
    /**
     * Advert chosen by checkAdvert; it stays null when no adverts are stored or the query fails.
     */
    private AdvPojo splashAdvShowEntity;
    /**
     * Terms dialog, kept so the agree button can dismiss it.
     */
    private PopWindow popWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The app status is set before super.onCreate runs, so it is already in place during
        // base-class setup.
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        // Until the terms have been accepted once, only the dialog is shown; the fade and
        // auto-login wait for the agree button.
        if(!SpsActions.getProtocolClick()){
            initProtocolView();
        }else {
            GlideUtil.load(ParentApplication.getContext(),R.mipmap.firing_page,welcomePage,new RequestOptions());
            checkAdvert();
            // Alpha goes from 0 to 1 over 2500 ms; deferred initialisation starts with the fade
            // and auto-login follows its end.
            objectAnimator = ObjectAnimator.ofFloat(welcomePage,"alpha",0f,1f).setDuration(2500);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    //懒加载第三方库
                    Initialize.lazyInit(ParentApplication.getContext());
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Login is started from the end callback, so the welcome image stays on screen
                    // for the whole fade first.
                    _presenter.autoLogin();
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimator.start();
        }

    }


    /**
     * Builds and shows the terms dialog. Its text carries two clickable ranges that open the
     * service agreement and privacy pages. Agreeing stores acceptance and runs the normal splash
     * sequence; refusing ends the process.
     */
    private void initProtocolView() {
        View view = View.inflate(this,R.layout.layout_protocol,null);
        TextView tvProtocol = view.findViewById(R.id.tvProtocol);
        Button refuse = view.findViewById(R.id.refuse);
        Button agree = view.findViewById(R.id.agree);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String text = getString(R.string.text_protocol);
        spannableStringBuilder.append(text);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebClientActivity.startFrom(visitActivity(),"服务协议","http://webview.portal.example/#/serviceAgreement2",false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebClientActivity.startFrom(visitActivity(),"隐私条款","http://webview.portal.example/#/privacyAgreement2",false);
            }
        };
        // The spans use fixed character offsets, 62 to 70 and 71 to 79 with the end excluded, into
        // the text_protocol string. Any edit or translation of that string must keep these ranges
        // on the link words, and the text must be at least 79 characters long or setSpan throws.
        spannableStringBuilder.setSpan(clickableSpan1,62,70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2,71,79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight keeps the tapped range from being tinted.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(spannableStringBuilder);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is saved first, so the dialog is not shown again on the next launch.
                SpsActions.setProtocolClick(true);
                popWindow.dismiss();
                GlideUtil.load(ParentApplication.getContext(),R.mipmap.firing_page,welcomePage,new RequestOptions());
                checkAdvert();
                objectAnimator = ObjectAnimator.ofFloat(welcomePage,"alpha",0f,1f).setDuration(2500);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        //懒加载第三方库
                        Initialize.lazyInit(ParentApplication.getContext());
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        _presenter.autoLogin();
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                objectAnimator.start();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing ends the whole process instead of only finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // The dialog is shown with the PopAlert style; the fade only starts from the agree button.
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .show();
    }


    /**
     * Requests the main permission group with request code 6; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestLocationPermissions() {
        PermissionRequester.build().attach(this)
                .permissions(PermissionChecker.Permissions.MAIN_PERMISSIONS)
                .requestCode(6)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to the dispatcher first, then the splash sequence runs whatever the
        // outcome, so a denied permission does not hold up startup.
        PermissionDispatcher.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
        GlideUtil.load(ParentApplication.getContext(),R.mipmap.firing_page,welcomePage,new RequestOptions());
        checkAdvert();
        objectAnimator = ObjectAnimator.ofFloat(welcomePage,"alpha",0f,1f).setDuration(2500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //懒加载第三方库
                Initialize.lazyInit(ParentApplication.getContext());
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                _presenter.autoLogin();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        objectAnimator.start();

    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // The full-screen flag is added before the content view is set, so the status bar is
        // hidden while the splash shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected FiringPresenter createPresenter() {
        return new FiringPresenter();
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firing;
    }

    @Override
    protected void onViewCreated() {

    }
    @Override
    public void stepToAdvert(AdvPojo entity) {
            // The advert screen takes over, so this splash is finished and leaves the back stack.
            SplashAdvActivity.startFrom(visitActivity(),entity);
            finish();
    }

    @Override
    public AdvPojo provideAdvinfo() {
        return splashAdvShowEntity;
    }

    /**
     * Reads all stored adverts and picks one at random. With no adverts, the earlier choice is
     * left as it was, and any database error is swallowed so startup goes on without an advert.
     * For example, with three stored adverts nextInt(3) yields 0, 1 or 2, and that entry becomes
     * splashAdvShowEntity.
     */
    public void checkAdvert(){
        List<AdvPojo> list = null;
        try {
            list = DbTools.getAdvHelper().queryAll();
            if(DataUtils.getSize(list)>0){
                splashAdvShowEntity = list.get(new Random().nextInt(list.size()));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a running fade is cancelled, so leaving the screen mid-fade stops the animator
        // instead of letting it run on after the activity.
        if(objectAnimator != null && objectAnimator.isRunning()){
            objectAnimator.cancel();
        }
    }
}
