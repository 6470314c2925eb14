/*
 * Shows a fixed common-questions page by loading a hard-coded address into the WebView bound from
 * the layout. The presenter is an empty BasePresenter because the screen does nothing else.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.webkit.WebView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 常见问题
 */

public class QuestionActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.questionsPage)
    WebView questionsPage;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Loads the page once, when the view is created. No WebViewClient is set here, so link
        // handling follows the WebView defaults.
        questionsPage.loadUrl("http://m.parents-app.example/Guides/commonProblem/name:sample");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }
}
