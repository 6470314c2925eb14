/*
 * Shows one campus's detail screen: a banner carousel of campus images, course and student
 * counters, a tabbed pager of campus sections, and a collapsing app bar with search, call and back
 * controls. The campus id arrives as the "CAMPUS_ID" extra from either startFrom overload, and it
 * is handed to the tab adapter and to the search screen. The presenter reports loaded data through
 * onDetailLoaded, which fills the header and builds the banner. Until then the search hint has an
 * empty name and the banner has no adapter. Banner auto-scroll starts after loading and again in
 * onResume, and stops in onStop.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.ext.actions.ApplyIntroduceAction;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.adapter.CampusBannerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.CampusDetailAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.presenter.CampusDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusDetailView;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.widget.callback.AppBarStateChangedCallback;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

/*校区详情*/
public class CampusDetailActivity extends BaseMvpActivity<CampusDetailView, CampusDetailPresenter>
        implements
        CampusDetailView,
        CampusHomePageFragment.CampusDetailCallback {


    /**
     * Puts the campus id under "CAMPUS_ID", the key onViewCreated reads back, and launches through
     * the shared launcher. The Fragment overload below does the same from the fragment's activity.
     */
    public static void startFrom(Activity activity, String campusId) {
        Intent intent = new Intent(activity, CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        LauncherManager.launcher.launch(activity, intent);
    }

    public static void startFrom(Fragment fragment, String campusId) {
        Intent intent = new Intent(fragment.getActivity(), CampusDetailActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        LauncherManager.launcher.launch(fragment, intent);
    }

    @Bind(R.id.campusBanner)
    AutoScrollViewPager campusBanner;
    @Bind(R.id.pageIndicator)
    TextView pageIndicator;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind(R.id.studentCounter)
    TextView studentCounter;
    @Bind(R.id.contents)
    ViewPager contents;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.navigationIcon)
    ImageView navigationIcon;
    @Bind(R.id.menu)
    ImageView menu;
    private String campusId;
    @Bind(R.id.campusDefaultBanner)
    ImageView campusDefaultBanner;
    private CampusBannerAdapter campusBannerAdapter;
    /**
     * Holds the last detail from onDetailLoaded. It is null until that arrives, and the search
     * click handles that case by passing an empty name.
     */
    private CampusDetailResponse.Result detail;
    private CampusDetailAdapter detailAdapter;
    private FastEntryPopupWindow fastEntryPopupWindow;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;
    @Bind(R.id.menuArea)
    View menuArea;

    @Override
    protected CampusDetailPresenter createPresenter() {
        return new CampusDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The campus name is not known yet, so the hint is formatted with an empty string and
        // replaced in onDetailLoaded.
        search.setHint(getString(R.string.hint_campus_search, ""));
        campusBanner.setDirection(1);
        campusBanner.setInterval(4000);

        campusId = getIntent().getStringExtra("CAMPUS_ID");

        // Keeps up to three pages on each side of the current tab alive, so switching tabs does
        // not rebuild their fragments.
        contents.setOffscreenPageLimit(3);
        detailAdapter = new CampusDetailAdapter(getSupportFragmentManager(), getResources(), campusId);
        contents.setAdapter(detailAdapter);
        tabs.setupWithViewPager(contents);

        // Back clicks are throttled, so a quick double tap does not run onBack twice.
        addViewSubscription(RxView.clicks(findViewById(R.id.navigation))
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBack();
                    }
                }));
        addViewSubscription(RxView.clicks(menuArea)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // ACTION_DIAL opens the dialer with the contact number filled in; it does
                        // not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInitialize.initContactPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
        );
        // When the bar collapses, this swaps the back and consult icons to their dark variants and
        // marks the search box selected. When it expands, the light variants come back and the
        // search box is deselected.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangedCallback() {
            @Override
            public void onCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
                navigationIcon.setImageResource(R.mipmap.back);
                menu.setImageResource(R.mipmap.consult_black);
                search.setSelected(true);
            }

            @Override
            public void onExpanded(AppBarLayout appBarLayout, int verticalOffset) {
                navigationIcon.setImageResource(R.mipmap.org_back);
                menu.setImageResource(R.mipmap.consult_white);
                search.setSelected(false);
            }
        });

        addViewSubscription(RxView.clicks(search)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Search opens only once a campus id is present. The campus name is sent
                        // if the detail has loaded, otherwise an empty string.
                        if (!TextUtils.isEmpty(campusId)) {
                            SearchActivity.startForCampusSearch(visitActivity(),
                                    new SearchFilter.Builder().buildToCampusCourseSearch(campusId),
                                    detail == null ? "" : detail.name);
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(toApplyIntroduce)
                .subscribe(new ApplyIntroduceAction(this)));
        reflectFieldToReLayout();
    }


    private void reflectFieldToReLayout() {
        // Posting runs the width re-measure on a later pass of the UI thread, after
        // setupWithViewPager has created the tab views it measures.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabs);
            }
        });
    }

    /**
     * Creates the popup on first use and reuses it afterwards. It is shown at the right edge,
     * offset 16 sideways and lifted by the app bar's current height.
     */
    private void displayFastEntryWindow() {
        if (fastEntryPopupWindow == null) {
            fastEntryPopupWindow = new FastEntryPopupWindow(this, menu, ShareEntity.DEFAULT);
        }
        fastEntryPopupWindow.showAtLocation(menu, Gravity.RIGHT, 16, -appbarLayout.getHeight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_detail;
    }


    @Override
    public void onDetailLoaded(CampusDetailResponse.Result detail) {
        this.detail = detail;
        search.setHint(getString(R.string.hint_campus_search, detail.name));
        // An empty goods_number is shown as "0"; student_number is passed as it is.
        courseCounter.setText(getString(R.string.text_campus_detail_course_counter, TextUtils.isEmpty(detail.goods_number) ? "0" : detail.goods_number));
        studentCounter.setText(getString(R.string.text_campus_detail_student_counter, detail.student_number));

        // Each load builds a new banner adapter from the campus images. onResume reads this field,
        // so it stays null until the first load.
        campusBannerAdapter = new CampusBannerAdapter(detail.campus_imgs);
        campusBanner.setAdapter(campusBannerAdapter);
        campusBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    pageIndicator.setVisibility(View.VISIBLE);
                    // Positions are wrapped by the real image count: position 7 with 3 images
                    // gives 7 % 3 + 1 = 2, shown as "2/3". The arithmetic runs before the string
                    // concatenation. If this throws, the indicator is hidden instead.
                    pageIndicator.setText(position % campusBannerAdapter.getFactCount() + 1 + "/" + campusBannerAdapter.getFactCount());
                } catch (Exception e) {
                    pageIndicator.setVisibility(View.GONE);
                }
            }
        });
        // Auto-scroll only starts when there is more than one image.
        if (campusBannerAdapter.getFactCount() > 1) {
            campusBanner.startAutoScroll(2000);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter check skips the restart before the first load. The stop in onStop pairs with
        // this restart.
        if (campusBannerAdapter != null && campusBannerAdapter.getFactCount() > 1) {
            campusBanner.startAutoScroll(2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        campusBanner.stopAutoScroll();
    }

}
