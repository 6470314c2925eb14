/*
 * Shows a single list row containing an image banner, a search button and three tab buttons. The
 * tabs swap course, teacher and campus fragments inside the row's container, and these are child
 * fragments of the fragment given to the constructor. Each bind rebuilds the tab array, removes
 * any earlier fragment trio, creates three new fragments and shows the course one. Tab clicks then
 * go through switchContent, which uses mContent, index and currentTabIndex to hide the shown
 * fragment and add or show the chosen one.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.SelectCampusTempleteThirdFragment;
import com.renteto.parents.x.ui.homepage.fragment.SelectCourseTempleteThirdFragment;
import com.renteto.parents.x.ui.homepage.fragment.SelectTeacherTempleteThirdFragment;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class HomePageThirdTempleteAdapter extends RecyclerView.Adapter implements OnBannerListener {

    /**
     * Banner of the last bound row, kept for startBanner and stopBanner. It is null before the
     * first bind.
     */
    Banner convenientBanner;
    /**
     * Search button captured in initslider so setSearchViewAble can toggle it. It is null before
     * the first bind.
     */
    private ImageView searchView;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Host fragment. Its child fragment manager holds the tab fragments, and SearchActivity is
     * started from it.
     */
    private Fragment baseFragment;

    private SelectCourseTempleteThirdFragment courseFragment;
    private SelectTeacherTempleteThirdFragment teacherFragment;
    private SelectCampusTempleteThirdFragment campusFragment;

    /**
     * Calls refresh on the fragment matching currentTabIndex. initView creates all three
     * fragments, so the row must have been bound before this is called.
     */
    public void refreshFragment() {
        switch (currentTabIndex) {
            case 0:
                courseFragment.refresh();
                break;
            case 1:
                teacherFragment.refresh();
                break;
            case 2:
                campusFragment.refresh();
                break;
        }
    }

    public void startBanner() {
        if (convenientBanner != null) {
            convenientBanner.startAutoPlay();
        }
    }

    public void stopBanner() {
        if (convenientBanner != null) {
            convenientBanner.stopAutoPlay();
        }
    }

    public HomePageThirdTempleteAdapter(Context mContext, Fragment fragment) {
        this.mContext = mContext;
        this.baseFragment = fragment;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. getItemCount returns 1, so only position 0 is bound.
        View view = inflater.inflate(R.layout.templete_third_homepage, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return new HomePageViewHolder(view);
    }

    public void setSearchViewAble(boolean enabled) {
        ViewUtils.setVisible(searchView, enabled);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomePageViewHolder holder1 = (HomePageViewHolder) holder;
        initslider(holder1);
        initView(holder1);
        holder1.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.startFrom(baseFragment, new SearchFilter.Builder().buildToCourse());
            }
        });
        holder1.selectCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index tells switchContent which tab to select. The fragment is created here only
                // if it does not exist yet.
                index = 0;
                if (courseFragment == null) {
                    courseFragment = new SelectCourseTempleteThirdFragment();
                }
                switchContent(courseFragment);
            }
        });
        holder1.selectTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                if (teacherFragment == null) {
                    teacherFragment = new SelectTeacherTempleteThirdFragment();
                }
                switchContent(teacherFragment);

            }
        });
        holder1.selectCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                if (campusFragment == null) {
                    campusFragment = new SelectCampusTempleteThirdFragment();
                }
                switchContent(campusFragment);
            }
        });
    }

    private Fragment mContent;

    /**
     * When the target is already shown, the fragments are left alone, but the selection still
     * moves from currentTabIndex to index. Commits allow state loss. Any exception is printed and
     * swallowed, which leaves the tab state only partly updated.
     */
    public void switchContent(Fragment to) {
        try {
            if (mContent != to) {
                FragmentManager fm = baseFragment.getChildFragmentManager();
                FragmentTransaction trx = fm.beginTransaction();
                if (!to.isAdded()) {  // 先判断是否被add过
                    trx.hide(mContent).add(R.id.fragmentContainer, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到容器中
                } else {
                    trx.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }
                // Recorded after the transaction is queued, so the next switch hides this
                // fragment.
                mContent = to;
            }
            // The old tab is deselected before the new one is selected. When index equals
            // currentTabIndex, the same button ends up selected.
            mTabs[currentTabIndex].setSelected(false);
            //把当前tab设为选中状态
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab requested by the last click, read by switchContent.
     */
    private int index;
    /**
     * Tab currently shown as selected: 0 course, 1 teacher, 2 campus. initView resets it to 0.
     */
    private int currentTabIndex;
    /**
     * 按钮组中的tab按钮
     */
    private Button[] mTabs;

    /**
     * Sizes the banner to the screen width with a fixed 410 to 750 ratio. For example, width 1080
     * gives 1080 * 410 / 750 = 590 after integer division. Only the bundled images are loaded, and
     * this adapter handles banner clicks.
     */
    private void initslider(HomePageViewHolder holder) {
        convenientBanner = holder.convenientBanner;
        searchView = holder.searchImage;
        ViewGroup.LayoutParams lp = holder.convenientBanner.getLayoutParams();
        lp.width = Utils.getWidth(mContext);                            //banner宽度为手机的宽度
        lp.height = lp.width * 410 / 750;

        holder.convenientBanner.setLayoutParams(lp);
        holder.convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bean) {
        TextUtils.isEmpty(bean.link);
    }

    public class HomePageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.convenientBanner)
        Banner convenientBanner;
        @Bind(R.id.searchImage)
        ImageView searchImage;
        @Bind(R.id.selectCourse)
        Button selectCourse;
        @Bind(R.id.selectTeacher)
        Button selectTeacher;
        @Bind(R.id.selectCampus)
        Button selectCampus;
        @Bind(R.id.fragmentContainer)
        RelativeLayout fragmentContainer;

        public HomePageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //初始化view
    public void initView(HomePageViewHolder holder) {
        // Runs on every bind. Any earlier trio is removed in the same transaction that adds the
        // new course fragment, so old tab fragments do not stay in the container. The teacher and
        // campus fragments are added only when first switched to.
        mTabs = new Button[3];
        mTabs[0] = holder.selectCourse;
        mTabs[1] = holder.selectTeacher;
        mTabs[2] = holder.selectCampus;
        for (Button tab : mTabs) {
            tab.setSelected(false);
        }
        FragmentTransaction trx = baseFragment.getChildFragmentManager().beginTransaction();
        if (courseFragment != null) {
            trx.remove(courseFragment).remove(teacherFragment).remove(campusFragment);
        }
        courseFragment = new SelectCourseTempleteThirdFragment();
        teacherFragment = new SelectTeacherTempleteThirdFragment();
        campusFragment = new SelectCampusTempleteThirdFragment();

        trx.add(R.id.fragmentContainer, courseFragment);
        trx.commitAllowingStateLoss();
        // Marks the course fragment as shown, so the first switchContent hides it.
        mContent = courseFragment;
        currentTabIndex = 0;
        mTabs[currentTabIndex].setSelected(true);
    }
}
