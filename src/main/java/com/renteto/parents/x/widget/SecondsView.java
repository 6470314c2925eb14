/*
 * Turns a text view into a countdown button. A start call disables the view and runs a
 * CountDownTimer. Each tick rewrites the text as the remaining seconds followed by a counting
 * label, with the number drawn in its own color. When the timer runs out or stop is called, the
 * shared callback re-enables the view and restores the idle label and color. Labels, colors,
 * duration and interval come from XML attributes, with built-in fallbacks. isCountDowning and
 * scdTimer hold the running state that start and stop coordinate.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

public class SecondsView extends AppCompatTextView{

    /**
     * True from a start until the callback's onFinish. stop checks it, so a stop before any start,
     * or a second stop, does nothing.
     */
    private boolean isCountDowning;
    private SecondCountDownTimer scdTimer;

    private final int default_countDownInterval;
    private final int default_millisInFuture;
    private final String default_countDownDoingText;
    private final String default_countDownDoneText;
    private final int default_countDownDoneTextColor;
    private final int default_countDownDoingTextColor;

    private String countDownDoneText;
    private String countDownDoingText;
    private int millisInFuture;
    private int countDownInterval;
    private int countDownDoneTextColor;
    private int countDownSecondsColor;
    private int countDownDoingTextColor;

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The new color
     * is applied at once, whether or not a countdown is running.
     */
    public void setCountDownDoneTextColor(String countDownDoneTextColor) {
        this.countDownDoneTextColor = Color.parseColor(countDownDoneTextColor);
        setTextColor(this.countDownDoneTextColor);
    }

    public void setCountDownDoneTextColor(int countDownDoneTextColor) {
        this.countDownDoneTextColor = countDownDoneTextColor;
        setTextColor(countDownDoneTextColor);
    }

    public SecondsView(Context context) {
        this(context, null);
    }

    public SecondsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SecondsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        default_countDownInterval = 1000;
        default_millisInFuture = 60000;
        default_countDownDoingText = "秒后重新获取";
        default_countDownDoneText = "获取验证码";
        default_countDownDoneTextColor = Color.BLACK;
        default_countDownDoingTextColor = Color.BLACK;
        isCountDowning = false;
        // Attributes are read by their position in R.styleable.SecondsViewStyle, so the literal
        // indices below must follow that styleable's order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SecondsViewStyle);
        if (array != null) {
            this.countDownDoingText = array.getString(0);
            // A missing or blank label attribute falls back to the default, so neither the idle
            // label nor the counting label is ever empty.
            if(this.countDownDoingText==null|| TextUtils.isEmpty(countDownDoingText)){
                this.countDownDoingText=default_countDownDoingText;
            }

            this.countDownDoneText = array.getString(2);
            if(countDownDoneText==null||TextUtils.isEmpty(countDownDoneText)){
                this.countDownDoneText=default_countDownDoneText;
            }

            this.countDownInterval =array.getInt(4,default_countDownInterval);
            this.millisInFuture = array.getInt(7,default_millisInFuture);

            // When unset, the seconds color falls back to the idle default, which is black.
            this.countDownSecondsColor=array.getColor(5,default_countDownDoneTextColor);
            this.countDownDoingTextColor=array.getColor(1,default_countDownDoingTextColor);
            this.countDownDoneTextColor=array.getColor(3,default_countDownDoneTextColor);
            array.recycle();

        }else{
            this.countDownDoneText=default_countDownDoneText;
            this.countDownDoingText=default_countDownDoingText;
            this.countDownInterval = default_countDownInterval;
            this.millisInFuture = default_millisInFuture;

            this.countDownSecondsColor = default_countDownDoneTextColor;
            this.countDownDoingTextColor = default_countDownDoingTextColor;
            this.countDownDoneTextColor = default_countDownDoneTextColor;
        }

        // The view starts in the idle state, with the idle label and the idle color.
        setText(countDownDoneText);
        setTextColor(this.countDownDoneTextColor);

    }

    /***
     * 开始倒数计时
     */
    public void start(){
        start(this.millisInFuture,this.countDownInterval);
    }

    /***
     * 开始倒数计时
     */
    public void start(int millisInFuture, int countDownInterval){
        // The view is disabled while counting so that taps cannot restart the countdown. The
        // callback's onFinish undoes both calls.
        setClickable(false);
        setEnabled(false);
        // Cancelling a timer left from an earlier start keeps two timers from writing the text at
        // the same time.
        if(scdTimer!=null){
            scdTimer.cancel();
        }
        scdTimer = new SecondCountDownTimer(millisInFuture,countDownInterval,callBack);
        scdTimer.start();
        isCountDowning=true;
        setTextColor(this.countDownDoingTextColor);

    }

    /***
     * 停止倒数计时
     */
    public void stop(){
        // CountDownTimer.cancel does not call onFinish, so the callback is invoked directly to
        // restore the idle label and re-enable the view.
        if(scdTimer!=null&& isCountDowning){
            scdTimer.cancel();
            callBack.onFinish();
        }
    }

    /***
     * 计时器
     */
    class SecondCountDownTimer extends CountDownTimer {
        private OnSecondCountDownCallBack target;

        public SecondCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Keeps the callback that receives every tick and the finish.
         */
        public SecondCountDownTimer(long millisInFuture, long countDownInterval, OnSecondCountDownCallBack target) {
            this(millisInFuture,countDownInterval);
            this.target=target;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,800 ms left shows as 59: the number drops as soon
            // as any part of a second has passed.
            target.onTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            target.onFinish();
        }
    }
    /***
     * 计时器回调接口
     */
    interface OnSecondCountDownCallBack{
        public void onTick(long seconds);
        public void onFinish();

    }

    /**
     * Every timer this view creates uses this one callback, and stop calls it directly, so all
     * display and state changes go through these two methods.
     */
    private OnSecondCountDownCallBack callBack = new OnSecondCountDownCallBack() {
        @Override
        public void onTick(long seconds) {
            // The number comes first, then the counting label. The span covers only the digits: 9
            // seconds colors index 0 to 1, and 10 seconds colors index 0 to 2.
            SpannableString text = new SpannableString(seconds+ countDownDoingText);
            text.setSpan(new ForegroundColorSpan(countDownSecondsColor),0,String.valueOf(seconds).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(text);
        }

        @Override
        public void onFinish() {
            setClickable(true);
            setEnabled(true);
            setText(countDownDoneText);
            setTextColor(countDownDoneTextColor);
            // Cleared last, so a later stop sees no running countdown.
            isCountDowning = false;
        }
    };
}
