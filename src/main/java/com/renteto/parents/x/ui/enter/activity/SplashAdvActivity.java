/*
 * Shows a full-screen advert image read from a local file and runs a five-second countdown once
 * the image has loaded, then routes the user onward. The Timer thread decrements countDown and
 * posts a message. The Handler, on the main thread, updates the label and calls toNext when the
 * count drops below one, unless isCancle has been cleared by a tap on the image. The countdown,
 * the skip button, a failed image load and a missing advert all route the same way: the login
 * screen when no parent is logged in, the add-child screen when no student is stored, and
 * otherwise the main screen. onDestroy cancels the timer so no ticks outlive the screen.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Sps;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAdvActivity extends AppCompatActivity implements View.OnClickListener{

    ImageView ivSplash;
    TextView tvCountDown;
    RelativeLayout rlCountDown;
    private AdvPojo splashAdvEntity;

    /**
     * When false, the countdown reaching zero no longer navigates. It is cleared only when the
     * image is tapped, since that path opens its own destination and finishes.
     */
    private boolean isCancle = true;

    /**
     * Seconds left on the label. The task decrements before posting, so the label reads 4, 3, 2,
     * 1, 0 one second apart and navigation fires on the fifth tick, about five seconds after the
     * image is ready.
     */
    private int countDown = 5;
    Timer timer = new Timer();
    /**
     * Handles tick messages on the thread that created the activity, so views are touched only
     * there; what == 1 is the only message it acts on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvCountDown.setText(countDown + "");
                // At zero the skip button is hidden so it cannot trigger a second navigation after
                // the automatic one.
                if (countDown < 1) {
                    rlCountDown.setVisibility(View.GONE);
                    if (isCancle) {
                        toNext();
                    }
                }
            }
        }
    };
    /**
     * Runs on the Timer's background thread, so it never touches views directly and only hands a
     * message to the handler.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            countDown--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Passes the advert as an intent extra under the key that init reads back, so the screen must
     * be started this way for init to find its extras.
     */
    public static void startFrom(Activity activity, AdvPojo adv) {
        Intent advIntent = new Intent(activity, SplashAdvActivity.class);
        advIntent.putExtra("splashAdvert", adv);
        LauncherManager.launcher.launch(activity, advIntent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Activities.getInstance().recordCurrentAct(this);
        setContentView(R.layout.activity_splash_adv);
        // Views are looked up and click handlers set before init runs, because init loads the
        // advert into ivSplash.
        initView();
        init();
    }


    public void initView() {
        ivSplash = (ImageView) findViewById(R.id.ivSplash);
        tvCountDown = (TextView) findViewById(R.id.tvCountDown);
        rlCountDown = (RelativeLayout) findViewById(R.id.rlCountDown);

        ivSplash.setOnClickListener(this);
        rlCountDown.setOnClickListener(this);
    }


    protected void init() {
        // A missing advert, or a failed load of the file named by getBack1, skips the countdown
        // and routes at once.
        splashAdvEntity = (AdvPojo) getIntent().getExtras().get("splashAdvert");
        if (splashAdvEntity != null) {
            Glide.with(ParentApplication.getContext())
                    .load(new File(splashAdvEntity.getBack1()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        	toNext();
                            // Returning false from either callback lets Glide carry on with its
                            // default handling, so on success the drawable is still set into
                            // ivSplash.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The timer is null once toNext or onDestroy has run, and this check
                            // avoids scheduling on a timer that has already been cancelled.
                            if (timer != null) {
                                // First tick after one second, then one every second.
                                timer.schedule(task, 1000, 1000);
                            }
                            return false;
                        }
                    })
                    .into(ivSplash);
        } else {
        	  toNext();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSplash:
            	
                // Stops the countdown from also navigating when it reaches zero. The timer keeps
                // ticking until onDestroy cancels it after finish.
                isCancle = false;
                if(AppInitialize.initLoginRequire()){
                	 // With initLoginRequire true, data_type picks a hybrid page and data_id is
                	 // passed as goodsId. For example, type "5" builds the details page with
                	 // goodsId and courseType "2". A type outside the listed ones leaves url null
                	 // when it is handed to FrameWebActivity.
                	 String url=null;
                   	Map<String,String> map=new HashMap<String,String>();
                   	map.put("goodsId",splashAdvEntity.getData_id());
                   	if(splashAdvEntity.getData_type().equals("9")){
                   		//订阅；
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.subscribe,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("10")){
                   		//代金券；
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.voucher,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("11")){
                   		//帮忙；
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.help,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("1")){
                   		//等考；
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.levelexam,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("2")){
                   		//比赛；
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.match,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("3")){
                   		//营会；
                   		map.put("courseType","camp");
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.camp,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("4")){
                   		//课程详情；
                   		map.put("courseType","1");
                   		// Types "4", "5" and "6" share the details page and differ only in
                   		// courseType "1", "2" and "3".
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.details,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("5")){
                   		//课程详情；
                   		map.put("courseType","2");
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.details,map).toString();
                   	}else if(splashAdvEntity.getData_type().equals("6")){
                   		//课程详情；
                   		map.put("courseType","3");
                   		url=HybridUtils.buildXwmsLoadUrl(HybridUtils.details,map).toString();
                   	}
                   	 FrameWebActivity.startFrom(this,url); 
                   	 finish();
                }else{                	
                	 // Otherwise the main screen is started first and the advert's line_url is
                	 // opened on top of it, so leaving the advert page lands on the main screen.
                	 MainActivity.startFrom(this, 0);
                     AdvertWebViewActivity.startFrom(this,splashAdvEntity.getLine_url());
                     finish();
                }
               
                break;
            case R.id.rlCountDown:
                // The skip button goes straight to routing, which also cancels the timer.
                toNext();
                break;
        }
    }

    /**
     * Shared exit path for the countdown, the skip button, a failed load and a missing advert.
     * Cancelling and nulling the timer first stops later ticks and makes the null checks elsewhere
     * treat the countdown as finished.
     */
    private void toNext() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Log.d("测试===========","SplashA (!RenteToParent.hasLogined())11==="+(!RenteToParent.hasLogined()));
        if (!RenteToParent.hasLogined()) {
            LauncherManager.launcher.launchThenExit(this, HopeArtPwdLoginActivity.class);
        } else {
            Log.d("测试===========","STUDENT_ID======"+Sps.getInstance().getString("STUDENT_ID", "")
                    +"=====STUDENT_NAME====="+Sps.getInstance().getString("STUDENT_NAME", "")
            + "=====student_avatar====="+Sps.getInstance().getString("student_avatar", "")
            + "=====STUDENT_AGE====="+Sps.getInstance().getString("STUDENT_AGE", "")
            + "=====STUDENT_NUM====="+Sps.getInstance().getString("STUDENT_NUM", ""));
            Log.d("测试===========","SplashA null == SpsActions.getStudent()22==="+(SpsActions.getStudent()==null)+"=="+SpsActions.getStudent());
            // A logged-in parent with no stored student is sent to add a child, with true passed
            // to that screen, and this screen finishes.
            if (SpsActions.getStudent() == null) {
                AddChildActivity.startFrom(this, true);
                finish();
            } else {
            // stepIntoMain repeats the student check before setting up push and starting the main
            // screen.
            stepIntoMain();

            DbTools.getParentHelper().queryAll();
            }
        }
    }
    private void stepIntoMain() {
        Log.d("测试===========","SplashA null == SpsActions.getStudent()22==="+(SpsActions.getStudent()==null)+"=="+SpsActions.getStudent());
        if(SpsActions.getStudent()==null){
            AddChildActivity.startFrom(this, true);
            finish();
        }else {
            // Push is initialised only on the path that reaches the main screen.
            Initialize.initPush(ParentApplication.getContext());
            LauncherManager.launcher.launchThenExit(this, MainActivity.class);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Activities.getInstance().remove(this);
        // Covers leaving before the countdown ends: cancelling stops further ticks from reaching
        // the handler of a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
