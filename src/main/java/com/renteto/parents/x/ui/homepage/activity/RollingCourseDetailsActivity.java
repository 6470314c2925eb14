/*
 * Shows one rolling course's details, lets the user choose how many lessons to buy, and then
 * requests an order. onViewCreated prepares the views, wires the listeners and asks the presenter
 * for details, which come back through showDetails, showRollingOrder and showCodeError. Preset
 * lesson tags, a custom stepper with minus and plus buttons, and the typed number all write the
 * shared count diyInt. setNum keeps that count between 1 and 999, and showCalculate multiplies it
 * by unit_price for the displayed total. The enter button sends the course id and diyInt to the
 * presenter, or opens login first.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.presenter.RollingDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.RollingDetailView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.widget.flowlayout.TagAdapter;
import com.renteto.parents.x.widget.flowlayout.TagFlowLayout;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * 登分课程详情
 */

public class RollingCourseDetailsActivity extends BaseMvpActivity<RollingDetailView, RollingDetailPresenter> implements RollingDetailView, GradationScrollView.ScrollViewListener {
    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    /**
     * Read from the ROLLINGID extra in initView and handed to the presenter to load the details.
     */
    private String rollingId;
    /**
     * Set in initView to 280/750 of the screen width; for a 1080-pixel-wide screen, 1080 * 280 /
     * 750 = 403 after integer division.
     */
    private int height;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.zidingyi)
    View zidingyi;
    public static final String ROLLINGID = "RollingId";
    @Bind(R.id.num)
    EditText num;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.jiajian)
    LinearLayout jiajian;
    @Bind(R.id.left)
    View left;
    @Bind(R.id.right)
    View right;
    @Bind(R.id.enter)
    TextView enter;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    private String result;

    /**
     * The custom-count option, found inside the zidingyi layout in initView; it is null before
     * that, so setDIY and setListener must run after initView.
     */
    TextView zdy;
    /**
     * Lesson counts as strings, null until showDetails; each must parse as an int because
     * preselection and tag clicks pass it to Integer.parseInt.
     */
    public List<String> lessons;
    /**
     * Per-lesson price, null until showDetails; while it is null, showCalculate returns without
     * touching the total.
     */
    public String unit_price;
    private String courseID;


    /**
     * 启动登分详情
     *
     * @param activity
     * @param rollingId
     */
    public static void startFrom(Activity activity, String rollingId) {
        Intent intent = new Intent(activity, RollingCourseDetailsActivity.class);
        intent.putExtra(ROLLINGID, rollingId);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        initView();
        setDIY(false);
        setListener();
        _presenter.loadDetails(rollingId);
    }

    public void setListener() {
        // The click stream is throttled, so repeated taps on enter do not each submit an order.
        addViewSubscription(
                RxView.clicks(enter).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (RenteToParent.hasLogined()) {
                            // diyInt drops to 0 only when the tag selection is cleared, so this
                            // message appears after the user deselects a preset.
                            if (diyInt > 0) {
                                _presenter.getSumitOrder(courseID, diyInt + "");
                            } else {
                                toastMsg("请您先选择要购买的课时");
                            }
                        } else {
                            LoginActivity.startFrom(visitActivity(), null);
                        }
                    }
                })
        );

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // setDIY resets diyInt to 1, so it must run before the tag's count is assigned, or
                // the count would be overwritten. For a tag reading "10", diyInt ends at 10 and
                // the total is unit_price times 10.
                setDIY(false);
                diyInt = Integer.parseInt(lessons.get(position));
                showCalculate(unit_price, lessons.get(position));
                return true;
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection set means no preset is chosen; zeroing the count makes enter
                // refuse to submit.
                if (selectPosSet.isEmpty()) {
                    diyInt = 0;
                }
            }
        });
        zdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to custom shows the stepper at 1 and rebuilds the tags so no preset
                // stays highlighted.
                setDIY(true);
                cleanCheck();
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNum clamps the result, so pressing minus at 1 leaves it at 1, and plus at 999
                // leaves it at 999.
                diyInt--;
                setNum();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyInt++;
                setNum();
            }
        });

        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values 1 to 999 are taken as typed without rewriting the text. Any other number
                // is clamped and written back through setNum, which fires this watcher once more
                // with an in-range value. For example, typing 1200 gives 999; setNum writes "999",
                // and the second pass prices 999 lessons.
                String trim = s.toString();
                int diy;
                if (trim != null && !trim.isEmpty()) {
                    int i = Integer.valueOf(trim);
                    if (i > 0 && i <= 999) {
                        diy = i;
                        diyInt = diy;
                        showCalculate(unit_price, diyInt + "");
                        return;
                    } else if (i > 999) {
                        diy = 999;
                        diyInt = diy;
                        setNum();
                        return;
                    } else {
                        diy = 1;
                        diyInt = diy;
                        setNum();
                        return;
                    }
                } else {
                    // 输入框为空时只按一课时计算，不回填文字
                    diy = 1;
                }
                diyInt = diy;
                showCalculate(unit_price, diyInt + "");
            }
        });
    }

    private void cleanCheck() {
        // This adapter does not override setSelected, unlike the one in showDetails that
        // preselects position 0.
        flowLayout.setAdapter(new TagAdapter<String>(lessons) {
            @Override
            public View getView(FlowLayout parent, int position, String lesson) {
                TextView tv = (TextView) LayoutInflater.from(visitActivity()).inflate(R.layout.tag_textview, flowLayout, false);
                tv.setText(lesson + "课时");
                return tv;
            }
        });
    }

    private void setDIY(boolean b) {
        // Both branches end at a count of 1; only the custom branch shows the stepper, and setNum
        // then sets its background for that count.
        if (b) {
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
            zdy.setSelected(b);
            jiajian.setVisibility(View.VISIBLE);
        } else {
            zdy.setSelected(b);
            jiajian.setVisibility(View.GONE);
        }
        diyInt = 1;
        setNum();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The header image spans the screen width at a 751:450 ratio; for a width of 1080, the
        // height is 1080 * 450 / 751 = 647.
        ViewGroup.LayoutParams layoutParams = iv_head_img.getLayoutParams();
        layoutParams.width = Utils.getWidth(visitActivity());
        layoutParams.height = layoutParams.width * 450 / 751;
        iv_head_img.setLayoutParams(layoutParams);

        height = layoutParams.width * 280 / 750;
        rollingId = getIntent().getStringExtra(ROLLINGID);
        // mutate gives this background its own drawable state, so setting alpha 0 does not change
        // other views sharing the same resource.
        rl_head_menu.getBackground().mutate().setAlpha(0);
        zdy = ((TextView) zidingyi.findViewById(R.id.itemOneToOne));
        zdy.setText("自定义");
        checkKeyboard();
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                String num = AppInitialize.initContactPhone();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected RollingDetailPresenter createPresenter() {
        return new RollingDetailPresenter();
    }

    /**
     * Kept in a field so the registered layout listener can be referenced after checkKeyboard
     * returns.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;
    /**
     * The keyboard state seen on the previous layout pass, so the listener acts only when that
     * state changes.
     */
    private boolean check_laast = false;

    public void checkKeyboard() {
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int bottom = rect.bottom - rect.top;
                int top = decorView.getHeight();
                // The keyboard counts as shown when the visible frame is under 80% of the decor
                // height; for example, 1200 of 1920 pixels gives 0.625, which counts as shown.
                boolean hasVisable = bottom / (double) top < 0.80 ? true : false;
                if (hasVisable != check_laast) {

                    // If the keyboard closes with the field left empty, the count returns to 1 and
                    // "1" is written back into the field.
                    if (!hasVisable && (num.getText().toString() == null || num.getText().toString().equals(""))) {
                        diyInt = 1;
                        setNum();
                    }
                    if (hasVisable) {
                        // Posting defers the scroll and focus until after the current layout pass,
                        // so the scroll uses the resized window.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                sv_course_detail.fullScroll(View.FOCUS_DOWN);
                                num.requestFocus();
                            }
                        });
                    }
                }
                check_laast = hasVisable;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    private Handler handler;

    protected final Handler getHandler() {
        // Created on first use and bound to the main looper, so posted runnables run on the UI
        // thread.
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rolling_course_details;
    }

    /**
     * The lesson count shared by the tags, stepper, text field and enter button.
     */
    int diyInt = 1;

    private void setNum() {
        // Clamps the count to 1..999 before showing it; for example, 0 becomes 1 and 1000 becomes
        // 999. The minus side of the stepper gets the error background at 1.
        if (diyInt <= 1) {
            diyInt = 1;
        }
        if (diyInt >= 999) {
            diyInt = 999;
        }
        if (diyInt <= 1) {
            jiajian.setBackgroundResource(R.mipmap.jiajian_left_error);
        } else {
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
        }
        String show = String.valueOf(diyInt);
        // setText re-enters the TextWatcher, which finds the value in range and recomputes the
        // total, so the price is also updated on that path.
        this.num.setText(show);
        this.num.setSelection(show.length());
        showCalculate(unit_price, diyInt + "");
    }

    @Override
    public void showDetails(RollingDetailResponse.RollingDetail details) {

        GlideUtil.load(ParentApplication.getContext(), details.course_imgs, iv_head_img, new RequestOptions()
                .placeholder(R.mipmap.one_to_one_big_pic)
                .error(R.mipmap.one_to_one_big_pic)
        );

        courseID = details.course_id;
        title.setText(details.course_name);
        tv_course_title.setText(details.course_name);
        unit_price = details.unit_price;
        jie.setText(details.unit_price);

        lessons = details.lessons;
        bottom.setVisibility(View.VISIBLE);
        flowLayout.setAdapter(new TagAdapter<String>(lessons) {
            @Override
            public View getView(FlowLayout parent, int position, String lesson) {
                TextView tv = (TextView) LayoutInflater.from(visitActivity()).inflate(R.layout.tag_textview, flowLayout, false);
                tv.setText(lesson + "课时");
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                // Only position 0 reports itself as selected, and selecting it sets the count and
                // total to that lesson value.
                if (position == 0) {
                    diyInt = Integer.parseInt(s);
                    showCalculate(unit_price, s);
                }
                return position == 0;
            }
        });
    }

    /**
     * 计算并显示总价
     *
     * @param jiage
     * @param num
     */
    public void showCalculate(String jiage, String num) {
        // Null arguments leave the shown total unchanged; this is the state before showDetails
        // supplies unit_price.
        if (jiage == null || num == null) {
            return;
        }
        try {
            // BigDecimal avoids floating-point error; for example, "12.5" times "3" is 37.5, which
            // is shown as "¥37.50" after rounding half up to two places.
            BigDecimal c = new BigDecimal(jiage).multiply(new BigDecimal(num));
            result = c.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            count.setText("¥" + result);
        } catch (NumberFormatException b) {
            b.printStackTrace();
        }
    }

    @Override
    public void showRollingOrder(RollingSubmitResponse.RollingOrder rollingOrder) {
        RollingSubOrderActivity.startFrom(visitActivity(), rollingOrder);
    }

    @Override
    public void showCodeError(String errorCode) {
        // Only this one error code opens the dialog; any other code is ignored here.
        if (TextUtils.equals("API_GOODS_456",errorCode))displayErrorDialog();
    }

    /**
     * 显示错误提示框
     */
    public void displayErrorDialog() {
        // The dialog has a single button and cannot be dismissed by touching outside it;
        // confirming closes the activity.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("课程有误请返回重新选择!")
                .title("提示")
                .rightButtonText("确定")
                .singleActionButton(true)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialogInterface) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                })
                .canceledOnTouchOutSide(false)
                .create()
                .show();
    }
}
