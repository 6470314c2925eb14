/*
 * Bottom sheet that shows a discount rule page in a WebView, for one discount id taken from the
 * arguments bundle. bindView reads the id, builds the page URL, wires the retry and lesson
 * buttons, and starts loading. A load error swaps the WebView for an error panel. The retry button
 * swaps them back and reloads the same URL. Tapping the lesson link hands the id to the
 * OnDisCountListener.
 */
package com.renteto.parents.x.widget.dialog;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;

public class DisCountRuleDialog extends BaseBottomDialog implements View.OnClickListener {
    private WebView webViewDiscount;
    private LinearLayout error;
    private TextView buttonTry;
    private TextView tvDiscountLesson;
    private String disCountID;
    private String url;
    private OnDisCountListener listener;
    /**
     * Key for the discount id in the arguments bundle. A string must be stored under it before the
     * view is bound, because bindView reads it without a check.
     */
    public static final String DISCOUNTID="DISCOUNTID";
    public interface OnDisCountListener{
        void onDiscountPlanClick(String DisCountID);
    }
    public OnDisCountListener getListener() {
        return listener;
    }

    public void setListener(OnDisCountListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_discount_rule;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_try:
                webViewDiscount.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                webViewDiscount.loadUrl(url);
                break;
            case R.id.tvDiscountLesson:
                // Passes the id read in bindView, so the listener learns which discount this sheet
                // showed.
                listener.onDiscountPlanClick(disCountID);
                break;

        }
    }

    @Override
    public void bindView(View parent) {
        disCountID=getArguments().getString(DISCOUNTID);
        // The id is appended to the base URL unchanged: id 42 gives DISCOUNT_RULE_URL followed by
        // 42. A missing id appends the text null, by Java string concatenation.
        url= Constants.DISCOUNT_RULE_URL+disCountID;
            webViewDiscount=parent.findViewById(R.id.webViewDiscount);
            error=parent.findViewById(R.id.error);
            buttonTry=parent.findViewById(R.id.button_try);
            tvDiscountLesson=parent.findViewById(R.id.tvDiscountLesson);
            buttonTry.setOnClickListener(this);
            tvDiscountLesson.setOnClickListener(this);
            webViewDiscount.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    webViewDiscount.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                }
            });

          // The first load starts here, after both clients are set, so an error during it already
          // reaches onReceivedError.
          webViewDiscount.setWebChromeClient(new WebChromeClient());
              webViewDiscount.loadUrl(url);

    }
}
