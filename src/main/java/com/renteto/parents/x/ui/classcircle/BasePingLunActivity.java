/*
 * Serves as the base for web-view pages that have a native comment bar under the page. A
 * global-layout listener infers whether the soft keyboard is up, shows or hides keybordLayout on
 * each change, and saves the keyboard height. JavaScript calling "setTypewriting" sets the input
 * hint, focuses the field and forces the keyboard open. Send passes the typed text to the page's
 * "classCircleComments" handler and closes the keyboard when the page answers. Subclasses must
 * call super.onViewCreated and super.registerCallBack, and must create bridgeWebView before Send
 * is pressed.
 */
package com.renteto.parents.x.ui.classcircle;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.TKeybord;
import com.renteto.parents.x.utils.UKeyBoard;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Map;

public abstract class BasePingLunActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpWebViewActivity<V, P> implements BaseView {

    @Bind(R.id.text)
    EditText text;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.textMessageLayout)
    LinearLayout textMessageLayout;
    @Bind(R.id.contentLayout)
    FrameLayout contentLayout;
    @Bind(R.id.keybordLayout)
    LinearLayout keybordLayout;

    /**
     * Clears any earlier text each time the keyboard appears, so a new comment starts empty.
     */
    protected void showKeyboard() {
        text.setText("");
        keybordLayout.setVisibility(View.VISIBLE);
    }

    protected void hideKeyboard() {
        keybordLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Follows the usual Activity order: ACTION_DOWN triggers onUserInteraction, then the
        // window gets the event, and onTouchEvent runs only if the window did not consume it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onViewCreated() {
        checkKeyboard();
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = text.getText().toString();
                //调用评论接口
                bridgeWebView.callHandler("classCircleComments", txt, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        TKeybord.closeKeybord(visitActivity(), text);
                    }
                });
            }
        });
    }


    /**
     * Kept so onDestroy can remove the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;
    /**
     * Last keyboard state seen; it starts false, meaning hidden.
     */
    private boolean check_laast = false;

    public void checkKeyboard() {
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                int totalHeight = decorView.getHeight();
                // A visible share under 0.8 counts as keyboard shown. For example, with
                // totalHeight 1920, a visible 1100 gives 0.57, which is shown, and 1800 gives
                // 0.94, which is hidden.
                double show = (double) visibleHeight / (double) totalHeight;
                boolean isKeyboardShown = show < 0.8;
                // Saves a height only when over 100 px is covered, using the display height minus
                // the visible part. For example, 1920 − 1100 = 820.
                if (totalHeight - visibleHeight > 100) {
                    UKeyBoard.saveKeyBoardHeight(getResources().getDisplayMetrics().heightPixels - visibleHeight);
                }

                // Acts only on a change of state, so repeated layouts while the keyboard stays up
                // do not clear the text again.
                if (isKeyboardShown != check_laast) {
                    // 如果状态变化
                    if (!isKeyboardShown) {
                        hideKeyboard();
                    }
                    if (isKeyboardShown) {
                        showKeyboard();
                    }
                }
                check_laast = isKeyboardShown;
            }
        };
        decorView.getViewTreeObserver().
                addOnGlobalLayoutListener(check_onGloba);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (check_onGloba != null) {
            View decorView = getWindow().getDecorView();
            // removeOnGlobalLayoutListener exists from API 16; older devices use the deprecated
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(check_onGloba);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(check_onGloba);
            }
        }
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("setTypewriting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page sends JSON whose optional "name" value becomes the hint. Without it,
                // the previous hint stays.
                Map<String, String> map = JsonParser.toMaps(data, String.class);
                if (map.containsKey("name")) {
                    text.setHint(map.get("name"));
                }
                // Makes the field focusable before requesting focus, so the forced keyboard
                // attaches to it.
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.requestFocus();
                TKeybord.openMastKeybord(visitActivity(), text);
            }
        });
    }
}
