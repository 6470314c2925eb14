/*
 * Shows comments in swipeable tabs. A FixedIndicatorView and a ViewPager are joined by
 * IndicatorViewPager, and their pages come from a CommentPagerAdapter built with the campus and
 * goods ids taken from the intent. Each comment fragment calls back through onCommentsLoaded with
 * its counts, and these are written into the labels of tabs 1 to 3. Either startFrom overload may
 * pass null for any of its arguments.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.CommentPagerAdapter;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;
import com.renteto.parents.x.ui.timetable.presenter.CommentsPresenter;
import com.renteto.parents.x.ui.timetable.view.CommentsView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Implements CommentsLoadedCallback so that the pages can push their counts up into the tab
 * labels.
 */
public class CommentsActivity extends BaseMvpActivity<CommentsView, CommentsPresenter> implements CommentsView, CommentFragment.CommentsLoadedCallback {
    @Bind(R.id.indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.commentsPager)
    ViewPager commentsPager;
    private IndicatorViewPager indicatorViewPager;
    private CommentPagerAdapter commentPageAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    /**
     * The two overloads put the same extras; one starts from a fragment's activity and the other
     * from an activity directly.
     */
    public static void startFrom(Fragment fragment, @Nullable String title, @Nullable String campusId, @Nullable String goodsId) {
        Intent intent = new Intent(fragment.getActivity(), CommentsActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("TITLE", title);
        fragment.startActivity(intent);
    }

    public static void startFrom(Activity activity, @Nullable String title, @Nullable String campusId, @Nullable String goodsId) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("CAMPUS_ID", campusId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }


    @Override
    protected void onViewCreated() {
        String title = getIntent().getStringExtra("TITLE");
        ((ToolbarWrapper) toolbar).setCenterTitle(TextUtils.isEmpty(title) ? "评论" : title);
        // The underline bar under the selected tab is 5 units thick.
        indicator.setScrollBar(new ColorBar(visitActivity(), Color.parseColor("#ca2729"), 5));
        indicator
                .setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE,
                        Color.WHITE).setSize(15.400001f, 14));
        // Keeps up to four pages on each side of the current page alive, so switching tabs does
        // not rebuild their fragments.
        commentsPager.setOffscreenPageLimit(4);
        indicatorViewPager = new IndicatorViewPager(indicator, commentsPager);
        // The adapter receives the raw extras, which may be null, and decides itself how to query
        // for each tab.
        commentPageAdapter = new CommentPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("CAMPUS_ID"), getIntent().getStringExtra("GOODS_ID"));
        indicatorViewPager.setAdapter(commentPageAdapter);
    }

    @Override
    public void onCommentsLoaded(String total, String good, String medium, String bad) {
        // Updates the labels only when exactly four tabs exist, and leaves tab 0 unchanged. For
        // example, good="12" sets tab 1 to "好评(12)". A tab view that is not a TextView makes the
        // cast fail, and the empty catch skips the remaining labels.
        if (indicator.getChildCount() == 4) {
            try {
                ((TextView) indicator.getItemView(1)).setText("好评(" + good + ")");
                ((TextView) indicator.getItemView(2)).setText("中评(" + medium + ")");
                ((TextView) indicator.getItemView(3)).setText("差评(" + bad + ")");
            } catch (Exception e) {
            }
        }
    }
}
