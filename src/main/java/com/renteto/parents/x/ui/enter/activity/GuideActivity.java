/*
 * Shows a swipeable sequence of full-screen guide images with a row of dot indicators, and routes
 * the user onward when the last image is tapped. onCreate must call initPages before initDots,
 * because the dots are sized from the names and views that initPages builds. Both must exist
 * before the pager adapter is created from pageViews. As pages change, onPageSelected marks the
 * dot at the same index as selected. The last page's click handler picks the next screen from
 * login and child state, records that the guide was shown and closes this activity.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.common.navigation.Navigator;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.adapter.GuidePagerAdapter;
import com.renteto.parents.x.utils.GuideUtils;
import com.renteto.parents.x.utils.ResourceUtils;
import com.renteto.parents.x.utils.image.ImageLoader;
import com.renteto.parents.x.wrapper.AccountManager;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.store.CityManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager pager;
    private GuidePagerAdapter adapter;
    private ImageView[] dotViews;
    private ArrayList<ImageView> pageViews;
    private List<String> guideImageNames;                                                       //引导页数据资源的名字
    private AdvPojo advert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        advert = getIntent().getParcelableExtra("SPLASHADV");
        pager = (ViewPager) findViewById(R.id.guide_ViewPager);
        initPages();
        initDots();
        adapter = new GuidePagerAdapter(pageViews);
        pager.setAdapter(adapter);
        // Registering the activity as listener is what drives onPageSelected; initDots has already
        // selected the first dot to match page 0.
        pager.addOnPageChangeListener(this);                                                     //给viewpager注册事件监听
    }

    private void initPages() {
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        pageViews = new ArrayList<>();
        guideImageNames = new ArrayList<>();
        int pageCount = GuideUtils.getGuidePageCount();
        for (int i = 0; i < pageCount; i++) {                                                    //获取引导页数据资源的名字
            // Names are 1-based: a count of 3 gives guide_img_1, guide_img_2 and guide_img_3.
            guideImageNames.add("guide_img_" + (i + 1));
        }

        for (int i = 0; i < guideImageNames.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            // Each name is turned into a resource id at runtime, so the images are found by their
            // resource names rather than by compile-time ids.
            ImageLoader.load(ParentApplication.getAppContext(), ResourceUtils.getResourceId(ParentApplication.getAppContext(), guideImageNames.get(i)), imageView, new RequestOptions());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(imageView);
            //给最后一张引导页面添加启动进入的监听
            if (i == guideImageNames.size() - 1) {
                // Only the last page gets this listener; with a count of 3 that is index 2, and a
                // count of 0 leaves no page clickable.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-in user without a current child is sent to add one, and a
                        // logged-in user with a child goes to the main screen. Anyone not logged
                        // in goes to the password login screen.
                        if (AccountManager.isLoggedIn()) {
                            if (CityManager.getCurrentChild() == null) {
                                AddChildActivity.startFrom(GuideActivity.this, true);
                                finish();
                            } else {
                                Navigator.INSTANCE.startActivity(GuideActivity.this, MainActivity.class);
                            }
                        } else {
                            Navigator.INSTANCE.startActivity(GuideActivity.this, HopeArtPwdLoginActivity.class);
                        }
                        // This runs after every branch, so the guide is recorded as shown
                        // whichever screen comes next.
                        CityManager.setGuideShown();
                        finish();
                    }
                });
            }
        }
    }

    /*初始化引导页的小点*/
    private void initDots() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dot_Layout);
        // Each dot is 20 by 20 pixels with 10 pixel gaps on either side; LinearLayout params take
        // raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(10, 0, 10, 0);
        // The array length follows the image names while the loop runs over pageViews; once
        // initPages has run, both hold one entry per page.
        dotViews = new ImageView[guideImageNames.size()];
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            // Every dot gets the same dotselector drawable, so the selected flag set below decides
            // how each one looks.
            imageView.setImageResource(R.drawable.dotselector);
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            dotViews[i] = imageView;
            linearLayout.addView(imageView);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /*设置选中的小点的状态*/
    @Override
    public void onPageSelected(int position) {
        // Every dot is reset on each change, so only the dot at the new page index stays selected.
        for (int i = 0; i < dotViews.length; i++) {
            if (position == i) {
                dotViews[i].setSelected(true);
            } else {
                dotViews[i].setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }
}
