/*
 * Debug screen for switching the app between Api.ApiStatus environments. On view creation all five
 * radio buttons are disabled and only the one matching the stored network type is enabled, so the
 * enabled state marks the current choice. A click on any other listed view repeats that
 * disable-then-enable step and records the clicked view's tag in selectedTag. The sure view then
 * saves that tag as the network type, clears city and config state, posts ChangeNetTypeEvent on
 * RxBus and ends the process one second later.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.ui.homepage.presenter.NetWorkDebugPresenter;
import com.renteto.parents.x.ui.homepage.view.NetWorkDebugView;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class NetWorkDebugActivity extends BaseMvpActivity<NetWorkDebugView, NetWorkDebugPresenter> implements NetWorkDebugView {
    @Bind(R.id.rOffLine)
    RadioButton rOffLine;
    @Bind(R.id.rTest)
    RadioButton rTest;
    @Bind(R.id.rEmulation)
    RadioButton rEmulation;
    @Bind(R.id.rOnLine)
    RadioButton rOnLine;
    @Bind(R.id.rTestOnLine)
    RadioButton rTestOnLine;
    /**
     * Environment name currently picked. It starts as the running Api.apiStatus name and is
     * replaced by a view's tag in enable.
     */
    private String selectedTag = null;
    /**
     * Network type read from SpsActions in enableCurrentMode. writeEnvAndExit compares it with
     * selectedTag to skip saving an unchanged choice.
     */
    String env;

    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, NetWorkDebugActivity.class));
    }

    @Override
    protected void onViewCreated() {
        selectedTag = Api.apiStatus.name();
        // Disabling first leaves at most one button enabled once enableCurrentMode has run.
        disableAll();
        enableCurrentMode();
    }

    private void disableAll() {
        rOffLine.setEnabled(false);
        rTest.setEnabled(false);
        rEmulation.setEnabled(false);
        rOnLine.setEnabled(false);
        rTestOnLine.setEnabled(false);
    }

    @OnClick({R.id.rOffLine, R.id.offline, R.id.rTest, R.id.test, R.id.rEmulation, R.id.sure, R.id.emulation, R.id.rOnLine, R.id.testOnline, R.id.rTestOnLine, R.id.online})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.sure) {
            writeEnvAndExit();
            return;
        } else if (i != R.id.emulation) {
            if (i != R.id.offline) {
                if (i != R.id.online) {
                    switch (i) {
                        case R.id.rOffLine:
                            break;
                        case R.id.rTest:
                            break;
                        case R.id.rEmulation:
                            break;
                        case R.id.rOnLine:
                            break;
                        case R.id.rTestOnLine:
                            break;
                        default:
                            switch (i) {
                                case R.id.test:
                                    break;
                                case R.id.testOnline:
                                    break;
                                default:
                                    return;
                            }
                            break;
                    }
                }
            }
        }
        // Clearing every button first keeps a single enabled button as the visible selection.
        disableAll();
        enable(view);
    }

    private void enableCurrentMode() {
        // Api.ApiStatus.valueOf throws IllegalArgumentException for a stored string that names no
        // constant. The default branch leaves every button disabled.
        env = SpsActions.getNetWorkType();
        switch (Api.ApiStatus.valueOf(env)) {
            case OffLine:
                rOffLine.setEnabled(true);
                break;
            case Test:
                rTest.setEnabled(true);
                break;
            case Emulation:
                rEmulation.setEnabled(true);
                break;
            case TestOnLine:
                rTestOnLine.setEnabled(true);
                break;
            case OnLine:
                rOnLine.setEnabled(true);
                break;
            default:
                break;
        }
    }

    private void writeEnvAndExit() {
        // Nothing is written when the picked tag equals the stored type, ignoring case. For
        // example, stored Test and picked test means the screen stays open and nothing is cleared.
        if (env.equalsIgnoreCase(selectedTag)) {
            return;
        }

        // Switching is refused while the home config loaded for this activity has no
        // App_MERCHANTID property. A toast is shown and no state changes.
        if (PropertiesUtil.loadAppHomeConfig(visitActivity()).getProperty("App_MERCHANTID") == null) {
            toastMsg("当前环境暂无商家ID，不要瞎搞");
            return;
        }

        // A null or empty tag, as from a view without a tag, skips the switch entirely.
        if (!TextUtils.isEmpty(selectedTag)) {
            SpsActions.setNetWorkType(selectedTag);
            // City and recorded config are cleared along with the new type, so state saved under
            // the old environment is not carried into the new one.
            SpsActions.clearCurrentCity();
            ActionRecordManager.clearConfig();
            RxBus.post(new ChangeNetTypeEvent());
            // System.exit runs one second after the preference write and the posted
            // ChangeNetTypeEvent, via a Handler bound to the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(1);
                }
            }, 1000);
        }
    }

    @Override
    protected NetWorkDebugPresenter createPresenter() {
        return new NetWorkDebugPresenter();
    }



    private void enable(View view) {
        // For a CardView, the tag is read from its child at index 1, so that child must exist and
        // carry a String tag; that child is the one enabled as the selection.
        if (view instanceof CardView) {
            View child = ((CardView) view).getChildAt(1);
            child.setEnabled(true);
            selectedTag = (String) child.getTag();
        } else if (view instanceof RadioButton) {
            view.setEnabled(true);
            selectedTag = (String) view.getTag();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_debug;
    }
}
