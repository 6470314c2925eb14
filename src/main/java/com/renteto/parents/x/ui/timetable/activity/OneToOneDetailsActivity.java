/*
 * Shows a one-to-one course product and lets the user choose a teaching model, a class-hour
 * package or a custom count, then submit an order. onViewCreated sizes the header, builds both
 * grids, wires listeners and asks the presenter to load details for the id taken from the
 * launching intent. The view callbacks showDetails, showShouKeModel, showKeShi, showFun and
 * showCalculate fill the screen and the order state (subId, mStudentNum, mNum, mResult) that the
 * enter button sends. The custom count diyInt is held in 1..999 by setNum and the text watcher,
 * and every change is re-priced through the presenter. A scroll listener fades the header bar from
 * transparent to white, and a global layout listener reacts to the soft keyboard until onDestroy
 * removes it.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.adapter.SelectKeShiAdapter;
import com.renteto.parents.x.ui.timetable.adapter.ShouKeModelAdapter;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OneToOneDetailsView;
import com.renteto.parents.x.utils.Check;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

public class OneToOneDetailsActivity extends BaseMvpActivity<OneToOneDetailsView, OneToOneDetailsPresenter> implements OneToOneDetailsView, GradationScrollView.ScrollViewListener {

    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.oFlowLayout)
    FlowLayout oFlowLayout;
    @Bind(R.id.goumai)
    TextView goumai;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.enter)
    TextView enter;
    @Bind(R.id.showKeModel)
    RecyclerView showKeModel;
    @Bind(R.id.selectKeShi)
    RecyclerView selectKeShi;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_back)
    ImageView iv_back;


    /**
     * Intent extra key for the course id; initView reads it into oneToOneId.
     */
    public static final String ONETOONEID = "oneToOneId";
    /**
     * Scroll distance over which the header fades in, set in initView to 280/750 of the screen
     * width.
     */
    private int height;
    String oneToOneId;
    public static void startFrom(Activity activity, String id) {
        Intent intent = new Intent(activity, OneToOneDetailsActivity.class);
        intent.putExtra(ONETOONEID, id);
        LauncherManager.launcher.launch(activity, intent);
    }
    /**
     * Needs the fragment to be attached to an activity host, because its context is cast to
     * Activity.
     */
    public static void startFrom(Fragment fragment, String id) {
        startFrom((Activity) fragment.getContext(),id);
    }

    ShouKeModelAdapter shouKeModelAdapter;
    SelectKeShiAdapter selectKeShiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one_details;
    }

    @Override
    protected void onViewCreated() {

        // Order matters: initView looks up zdy, which setListener uses, and it reads oneToOneId
        // before loadDetails needs it.
        initView();
        setListener();
        _presenter.loadDetails(oneToOneId);

    }

    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    @Bind(R.id.zidingyi)
    View zidingyi;
    @Bind(R.id.jiajian)
    LinearLayout jiajian;
    @Bind(R.id.left)
    View left;
    @Bind(R.id.right)
    View right;
    @Bind(R.id.num)
    EditText num;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    TextView zdy;
    /**
     * The custom class count, starting at 1 and clamped to 1..999 by setNum.
     */
    int  diyInt = 1;

    private void setListener() {
        sv_course_detail.setScrollViewListener(this);
        // Picking the custom entry turns on custom mode, resets the count to 1 through setDIY and
        // clears the package grid's selection.
        zdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDIY(true);
                selectKeShiAdapter.cleanClick();
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1 this goes to 0 and setNum lifts it back to 1; at 999 the plus side is
                // capped the same way.
                diyInt--;
                setNum();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diyInt ++;
                setNum();
            }
        });

        // setNum writes into this field, which fires this watcher again; by then the value is in
        // range, so it only re-prices and does not loop.
        num.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numStr = editable.toString();
                // An empty field prices as 1 but is left empty so the user can keep typing; the
                // keyboard listener writes 1 back when the keyboard closes.
                if(numStr == null || numStr.isEmpty()){
                    diyInt = 1;
                    _presenter.showCalculate(diyInt);
                }else{
                    // This local num hides the EditText field of the same name inside this method.
                    int num = Integer.valueOf(numStr);
                    if(num > 0 && num <= 999){
                        diyInt = num;
                        _presenter.showCalculate(diyInt);
                    }else{
                        // Typing 1000 rewrites the field to 999, and typing 0 rewrites it to 1;
                        // the rewrite comes back through this watcher as an in-range value.
                        if (num > 999) {
                            diyInt = 999;
                            setNum();
                        }else{
                            diyInt = 1;
                            setNum();
                        }

                    }
                }

            }

        });
    }

    private void initView() {
        // The header image spans the screen width at a 450:751 ratio. For a 1080 px width, the
        // height is 1080*450/751 = 647 after integer division, and the fade distance is
        // 1080*280/750 = 403.
        ViewGroup.LayoutParams layoutParams = iv_head_img.getLayoutParams();
        layoutParams.width = Utils.getWidth(visitActivity());

        layoutParams.height = layoutParams.width * 450 / 751;
        iv_head_img.setLayoutParams(layoutParams);

        height = layoutParams.width * 280 / 750;


        oneToOneId = getIntent().getStringExtra(ONETOONEID);
        // mutate gives this view its own drawable state, so setting alpha 0 makes only this header
        // transparent at start.
        rl_head_menu.getBackground().mutate().setAlpha(0);
        // Both grids get the presenter so that item taps reach it, and both lay out four columns.
        selectKeShiAdapter = new SelectKeShiAdapter(_presenter,visitActivity());
        selectKeShi.setLayoutManager(new GridLayoutManager(visitActivity(),4));
        selectKeShi.setHasFixedSize(true);
        selectKeShi.setAdapter(selectKeShiAdapter);

        shouKeModelAdapter = new ShouKeModelAdapter(_presenter,visitActivity());
        showKeModel.setLayoutManager(new GridLayoutManager(visitActivity(),4));
        showKeModel.setHasFixedSize(true);
        showKeModel.setAdapter(shouKeModelAdapter);


        // The custom entry reuses the grid item layout inside zidingyi, and its text view gets a
        // fixed label.
        zdy = (TextView) zidingyi.findViewById(R.id.itemOneToOne);
        zdy.setText("自定义");


        checkKeyboard();
    }

    /**
     * Selects or deselects the custom entry and shows or hides the plus/minus bar; either way the
     * count goes back to 1 and is re-priced through setNum.
     */
    private void setDIY(boolean isdiy){
        if(isdiy){
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
            zdy.setSelected(isdiy);
            jiajian.setVisibility(View.VISIBLE);
        }else{
            zdy.setSelected(isdiy);
            jiajian.setVisibility(View.GONE);
        }
        diyInt = 1;
        setNum();
    }




    /**
     * Clamps diyInt to 1..999, swaps the plus/minus background for the lower bound, writes the
     * count with the cursor at the end, then asks the presenter for a new price.
     */
    private void setNum() {
        if(diyInt <= 1){
            diyInt = 1;
        }

        if(diyInt >= 999){
            diyInt = 999;
        }
        if(diyInt <= 1){
            jiajian.setBackgroundResource(R.mipmap.jiajian_left_error);
        }else{
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
        }
        String str = String.valueOf(diyInt);
        num.setText(str);
        num.setSelection(str.length());
        _presenter.showCalculate(diyInt);

    }

    @Override
    protected OneToOneDetailsPresenter createPresenter() {
        return new OneToOneDetailsPresenter();
    }

    @Override
    public void showDetails(final OtoGoodsDetailsResponse.Result result) {

        // The same bundled image serves as placeholder and as fallback when loading fails.
        GlideUtil.load(ParentApplication.getContext(),result.oto_photo,iv_head_img,new RequestOptions()
                .placeholder(R.mipmap.one_to_one_big_pic)
                .error(R.mipmap.one_to_one_big_pic));
        title.setText(result.oto_name);
        tv_course_title.setText(result.oto_name);
        // Each label becomes a tag view with 5 dp right and 6 dp bottom margins; removeAllViews
        // first keeps a repeated call from stacking duplicate tags.
        String[] arr = result.lable.toArray(new String[result.lable.size()]);
        oFlowLayout.removeAllViews();

        for (String string:arr) {
            TextView view = (TextView) View.inflate(visitActivity(), R.layout.refund_reason_text_one, null);
            view.setText(string);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = Utils.dp2px(visitActivity(), 5);
            layoutParams.bottomMargin = Utils.dp2px(visitActivity(), 6);
            view.setLayoutParams(layoutParams);
            oFlowLayout.addView(view);

        }

        // The listener is set here so it can capture result.oto_id. It submits only when
        // Check.checkNotNulls passes for the four order values from showFun and showCalculate; a
        // user who is not logged in is sent to login instead, without submitting.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Check.checkNotNulls(subId,mStudentNum,mNum,mResult)) {
                    if(RenteToParent.hasLogined()){
                        // mNum holds the unit price parsed in showCalculate, not the count, and is
                        // sent as its string form.
                        _presenter.getSumitOrder(result.oto_id,subId,mStudentNum,mNum.toString(),mResult);
                    }else{
                        LoginActivity.startFrom(OneToOneDetailsActivity.this,null);
                    }

                }

            }
        });

    }

    @Override
    public void showShouKeModel(List<OtoGoodsDetailsResponse.Result.PriceSystem> list) {
        shouKeModelAdapter.refresh(list);
    }

    @Override
    public void showKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> list) {
        // A new package list leaves custom mode, resets the count to 1 and reveals the bottom bar.
        setDIY(false);
        bottom.setVisibility(View.VISIBLE);

        selectKeShiAdapter.refresh(list);
    }
    @Override
    public void clearDIY() {
        setDIY(false);
    }


    /**
     * The parameter mNum, the count, hides the field of the same name. The total is count × price
     * rounded half up to two places: 3 × 99.995 = 299.985 gives 299.99. If either value is null or
     * not a number, the method returns or throws in the BigDecimal constructor before any field or
     * text changes.
     */
    @Override
    public void showCalculate(String mNum,String price){
        if(mNum == null || price == null){
            return;
        }
        try {
            BigDecimal number = new BigDecimal(mNum);
            BigDecimal one = new BigDecimal(price);
            String multiply = number.multiply(one).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    this.mNum = one;
                    this.mResult = multiply;
                    count.setText("¥" + multiply);
                    jie.setText(mNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    /**
     * Order state, null until the presenter's callbacks fill it.
     */
    String mStudentNum = null;
    BigDecimal mNum = null;
    String mResult = null;

    @Override
    public void showFun(String studentNum, String price) {
        this.mStudentNum = studentNum;
        this.subId = price;
    }
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {

        // At or above the top the bar is transparent. Within the fade distance, alpha grows with
        // y: for height 403 and y 200, 200/403 × 255 truncates to 126. Past it the bar is opaque,
        // the back icon changes and the title shows.
        if(y <= 0){
            rl_head_menu.setBackgroundColor(Color.argb(0,255,255,255));
            tv_course_title.setVisibility(View.GONE);
            iv_back.setImageResource(R.mipmap.org_back);
        }else if(y > 0 && y <= height){
            float scale = (float) y/height;
            float alpha = (255*scale);
            rl_head_menu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_back.setImageResource(R.mipmap.org_back);
        }else{

            rl_head_menu.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_back.setImageResource(R.mipmap.back_red);
            tv_course_title.setVisibility(View.VISIBLE);

        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        // Only the back arrow is routed here, through the ViewBinder's listener, and it closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }


    }

    String subId = null;

    @Override
    public void showSubmitOrder(OtoSubmitResponse.ResultBean bean) {
        OtoSubOrderActivity.startFrom(visitActivity(),bean);
    }

    /**
     * The listener is kept so that onDestroy can remove it; check_laast holds the previous
     * keyboard state so the code reacts only to changes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;
    private boolean check_laast = false;
    // Watches the soft keyboard: when it opens, scroll to the bottom and focus the count field;
    // when it closes with an empty count, reset the count to 1.
    public void checkKeyboard(){
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                int screenHeight = decorView.getHeight();

                // The keyboard counts as shown when less than 80% of the decor height is visible:
                // 1100 of 1920 is 0.57, so it is shown.
                boolean isKeyboardShown = visibleHeight/(double)screenHeight < 0.8;
                if (isKeyboardShown != check_laast) {
                    if(!isKeyboardShown){
                        // Closing the keyboard on an empty count restores 1 and re-prices.
                        if(num.getText().toString() == null || num.getText().toString().equals("")){
                            diyInt = 1;
                            setNum();
                        }

                    }
                    if(isKeyboardShown){
                        // Posting defers the scroll and focus to a later main-thread message,
                        // after this layout callback has returned.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                sv_course_detail.fullScroll(View.FOCUS_DOWN);
                                num.requestFocus();
                            }
                        });


                    }
                }
                check_laast = isKeyboardShown;
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    @Override
    public void showCodeError(String code) {
        // Only this error code opens the dialog; other codes are ignored here.
        if(TextUtils.equals("API_GOODS_456",code)){
            displayErrorDialog();
        }
    }
    public void displayErrorDialog(){
        // A one-button dialog that a touch outside cannot cancel; confirming dismisses it and
        // closes the screen.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("课程有误请返回重新选择!")
                .title("提示")
                .rightButtonText("确定")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
            @Override
            public void onRightClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                finish();
            }
            @Override
            public void onLeftClick(DialogInterface dialogInterface) {
            }
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        }).create().show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (check_onGloba != null) {
            final View decorView = getWindow().getDecorView();
            // removeOnGlobalLayoutListener exists from API 16; older versions need the deprecated
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(check_onGloba);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(check_onGloba);
            }
        }
    }

    private Handler handler = null;
    /**
     * Creates the main-looper Handler on first use and reuses it after that.
     */
    protected final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(getMainLooper());
        }
        return this.handler;
    }
    public Activity getActivity() {
        return this;
    }
}
