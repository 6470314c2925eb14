/*
 * Shows a web page in a BridgeWebView and links its JavaScript bridge to native navigation, chat
 * and logout. startFrom puts the page address and a status-bar flag into the intent, and
 * onViewCreated reads them, loads the page and registers the bridge handlers. The chrome client
 * and the web client share requestFlag: a main-frame error clears it and swaps the web view for
 * the error page, and only a refresh sets it again, so that full progress reveals the web view.
 * Three handlers open further pages by starting this same activity again.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.WebUserEntity;
import com.renteto.parents.x.im.ui.presenter.TeacherHomePagePresenter;
import com.renteto.parents.x.im.ui.view.TeacherHomePageView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class TeacherHomePageActivity extends BaseMvpActivity<TeacherHomePageView, TeacherHomePagePresenter> implements TeacherHomePageView {
    /**
     * True until a main-frame load fails. While it is false, reaching full progress leaves the
     * error page in front. Only the refresh listener sets it back.
     */
    private boolean requestFlag=true;

    private BridgeWebView bwv_content;
    private String url;
    private EmptyPageLayout emptyPage;
    private View status_bar;
    private ProgressBar loadingBar;
    private boolean hideStatusBar;

    /**
     * The extra keys "URL" and "HIDE_STATUSBAR" must match the ones read in onViewCreated.
     */
    public static void startFrom(Context context, String url, boolean isHideStatusBar) {
        Intent intent = new Intent(context, TeacherHomePageActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("HIDE_STATUSBAR", isHideStatusBar);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the layout is inflated. The status_bar view sized in onViewCreated then
        // fills the status bar's height when it is meant to show.
        StatusBarJobber.hideStatusBar(visitActivity());
    }

    @Override
    protected void onViewCreated() {
        status_bar = findViewById(R.id.status_bar);
        // The placeholder takes the height StatusBarJobber reports, so showing it pushes the page
        // content down by exactly that amount.
        LinearLayout.LayoutParams status_bar_params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarJobber.getStatusBarHeight(visitActivity()));
        status_bar.setLayoutParams(status_bar_params);
        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        url = getIntent().getStringExtra("URL");
        // Defaults to false, so the placeholder shows unless the caller asked to hide it. Of the
        // handlers below, only goTeaDet passes true.
        hideStatusBar=getIntent().getBooleanExtra("HIDE_STATUSBAR", false);
        if (hideStatusBar){
            status_bar.setVisibility(View.GONE);
        }else{
            status_bar.setVisibility(View.VISIBLE);
        }
        bwv_content.loadUrl(url);
        Log.d(TeacherHomePageActivity.class.getSimpleName(), "url=" + url);
        WebSettings webSettings = bwv_content.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 加载进度，加载完成后隐藏错误页
        bwv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Progress runs up to 100, so this branch fires only on a full load. The loading
                // bar is hidden even after an error, but the web view is revealed only when no
                // main-frame error occurred.
                if (newProgress > 99) {
                    if (requestFlag) {
                        if (emptyPage != null) {
                            emptyPage.setVisibility(View.GONE);
                            bwv_content.setVisibility(View.VISIBLE);
                        }
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        bwv_content.setWebViewClient(new BridgeWebViewClient(bwv_content) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from subresources are ignored. Only a failed main document replaces the
                // page with the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Cleared before the error page shows, so that the progress callback can still
                // reach 100 for the failed load without hiding the error page again.
                requestFlag = false;
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    bwv_content.setVisibility(View.GONE);
                }
            }

        });
        // 刷新页面
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the flag again before reloading the stored url, so a successful reload
                // reveals the web view at full progress.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        //去教授课程页
        bwv_content.registerHandler("goTeaCou", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The local url shadows the field, which keeps this page's own address for
                // refresh. The bridge data goes into page_param as is, followed by RongUtils's
                // default web parameters. The target page opens in a new instance of this activity
                // with the status bar placeholder shown.
                String url = Api.DOMAIN_NEWLIST + "view/IM/teachingCourses.html?page_param=" + data+ RongUtils.getDefaultWebParams();
                startFrom(visitActivity(), url, false);
            }
        });
        //学员评价
        bwv_content.registerHandler("goStuEva", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String url = Api.DOMAIN_NEWLIST + "view/IM/studentEvaluation.html?page_param=" + data+ RongUtils.getDefaultWebParams();
                startFrom(visitActivity(), url, false);
            }
        });
        //老师详情
        bwv_content.registerHandler("goTeaDet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String url = Api.DOMAIN_NEWLIST + "view/IM/teacherDetails.html?page_param=" + data+ RongUtils.getDefaultWebParams();
                // Same pattern as above, but passes true, so the details page opens without the
                // status bar placeholder.
                startFrom(visitActivity(), url, true);
            }
        });
        //返回上级页
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // 进聊天页
        bwv_content.registerHandler("talkBtn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge data must be JSON that Gson maps onto WebUserEntity. Name and avatar
                // pass through RongUtils defaults. A private conversation is then opened, keyed by
                // the parent id, with id, name and avatar also placed in the bundle.
                WebUserEntity webUserEntity = new Gson().fromJson(data, WebUserEntity.class);
                Friend friend = new Friend(webUserEntity.getParent_id(), RongUtils.getDefaultName(webUserEntity.getName(),"","2"), RongUtils.getDefaultAvatar(webUserEntity.getAvatar()), "", "2");
                Bundle bundle = new Bundle();
                bundle.putString("friend_id", friend.getId());
                bundle.putString("FRIEND_NAME", friend.getName());
                bundle.putString("FRIEND_AVATAR", friend.getPortraitUri());
                RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, friend.getId(), friend.getName(), bundle);
            }
        });
        //注销登录
        bwv_content.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts a kicked event on RxBus rather than logging out here. Whatever subscribes
                // to BeKickedEvent carries out the logout.
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
            }
        });

    }

    @Override
    protected TeacherHomePagePresenter createPresenter() {
        return new TeacherHomePagePresenter();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the web view destroyed before super.onDestroy. An exception
        // from destroy is printed and swallowed, so teardown still reaches super.
        if (bwv_content != null) {
            bwv_content.removeAllViews();
            try {
                bwv_content.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_home_page;
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;

    }
}
