/*
 * Footer for a swipe-to-load layout that reports load-more progress. The layout calls the
 * overridden hooks in turn: onPrepare, onSwipe during the drag, onLoadMore when loading starts,
 * complete when it ends and onReset afterwards, and each hook only toggles the label, spinner and
 * success icon. Child views are found in onFinishInflate, so the footer must come from a layout
 * holding those ids.
 */
package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.renteto.parents.x.widget.R;

public class ClassicLoadMoreFooter extends SwipeLoadMoreFooterLayout {

    private TextView tvLoadMore;
    private ImageView ivSuccess;
    private ProgressBar progressBar;

    private int mFooterHeight = 0;

    public ClassicLoadMoreFooter(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Pull threshold in pixels, read once; getDimensionPixelOffset truncates the dimension to
        // an integer.
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onSwipe(int i, boolean b) {
        if (!b) {
            ivSuccess.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // The offset is negative while pulling up, so it is negated first: with a 60px
            // threshold, i = -72 gives 72 >= 60 and shows the release prompt, while i = -40 keeps
            // the pull prompt.
            if (-i >= mFooterHeight) {
                tvLoadMore.setText("松开加载更多");
            } else {
                tvLoadMore.setText("上拉加载");
            }
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText("努力加载中...");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void complete() {
        progressBar.setVisibility(GONE);
        // The label keeps the loading text here; the next onSwipe rewrites it.
        ivSuccess.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        ivSuccess.setVisibility(GONE);
    }
}
