/*
 * The Builder collects layout ids and an optional retry id and listeners. build() runs the
 * constructor, which inflates each given page into one FrameLayout, all hidden. Each show* call
 * then makes exactly one page visible and hides every other child, reporting each change to the
 * OnShowHideViewListener. The setEmpty* calls only touch the empty page and have no effect on
 * which page is visible.
 */
package com.renteto.parents.x.wrapper.ui.base.manager;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * Holds a screen's content together with its empty, error, loading and network-error pages in
 * one FrameLayout (getRootLayout()) and shows one of them at a time. The retry view (retryViewId)
 * of the error and network-error pages calls the OnRetryListener.
 * The empty page may hold an ImageView R.id.empty_icon and TextViews R.id.empty_text and
 * R.id.empty_text_normal, which the setEmpty* methods fill.
 */
public class StatusLayoutManager {

    /**
     * Parent of every page. show() walks all of its children, so any view added to it directly
     * would also be hidden by a show* call.
     */
    private final FrameLayout rootLayout;
    private final View contentView;
    /**
     * Each page field is null when its builder id was 0; the show* and setEmpty* calls then do
     * nothing for that page.
     */
    private final View emptyDataView;
    private final View errorView;
    private final View loadingView;
    private final View netWorkErrorView;
    private final OnShowHideViewListener onShowHideViewListener;
    private final OnRetryListener onRetryListener;

    private StatusLayoutManager(Builder builder) {
        rootLayout = new FrameLayout(builder.context);
        // Fills its parent in both directions, so whichever page is visible takes the whole area
        // given to the status layout.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        onShowHideViewListener = builder.onShowHideViewListener;
        onRetryListener = builder.onRetryListener;
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        // Content and loading get retry id 0, so they never receive a click listener. The empty,
        // error and network-error pages are searched for the retry view.
        contentView = add(inflater, builder.contentLayoutId, 0);
        emptyDataView = add(inflater, builder.emptyDataLayoutId, builder.retryViewId);
        errorView = add(inflater, builder.errorLayoutId, builder.retryViewId);
        loadingView = add(inflater, builder.loadingLayoutId, 0);
        netWorkErrorView = add(inflater, builder.netWorkErrorLayoutId, builder.retryViewId);
    }

    /**
     * Returns null for layout id 0, leaving that page out. Otherwise the returned view is already
     * hidden and is a child of rootLayout.
     */
    private View add(LayoutInflater inflater, @LayoutRes int layoutId, @IdRes int retryViewId) {
        if (layoutId == 0) {
            return null;
        }
        // Passing rootLayout lets the layout's root attributes resolve as FrameLayout parameters.
        // The false keeps inflate from attaching the view, since addView follows.
        View view = inflater.inflate(layoutId, rootLayout, false);
        view.setVisibility(View.GONE);
        rootLayout.addView(view);
        // A retry id of 0, or a page whose layout lacks that id, gets no click listener.
        if (retryViewId != 0) {
            View retry = view.findViewById(retryViewId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a builder given no
                        // OnRetryListener yields a retry view whose clicks do nothing.
                        if (onRetryListener != null) {
                            onRetryListener.onRetry();
                        }
                    }
                });
            }
        }
        return view;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmptyData() {
        show(emptyDataView);
    }

    public void showError() {
        show(errorView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showNetWorkError() {
        show(netWorkErrorView);
    }

    /**
     * Hides every page but the one given; a page the builder was not given is ignored.
     */
    private void show(View view) {
        if (view == null) {
            return;
        }
        // Only children that are not already GONE are hidden and reported. For example,
        // showLoading() while the content is visible gives one onHideView (content) and then one
        // onShowView (loading).
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            if (child != view && child.getVisibility() != View.GONE) {
                child.setVisibility(View.GONE);
                if (onShowHideViewListener != null) {
                    // The id passed is the inflated layout root's id, or View.NO_ID when that root
                    // has none.
                    onShowHideViewListener.onHideView(child, child.getId());
                }
            }
        }
        view.setVisibility(View.VISIBLE);
        // onShowView fires on every call, even when the page was already visible.
        if (onShowHideViewListener != null) {
            onShowHideViewListener.onShowView(view, view.getId());
        }
    }

    public void setEmptyIcon(@DrawableRes int drawableId) {
        // Does nothing when there is no empty page or it holds no R.id.empty_icon; the cast
        // requires that view to be an ImageView.
        ImageView icon = emptyDataView == null ? null : (ImageView) emptyDataView.findViewById(R.id.empty_icon);
        if (icon != null) {
            icon.setImageResource(drawableId);
        }
    }

    public void setEmptyText(String text) {
        setText(R.id.empty_text, text);
    }

    /**
     * Sets the plain secondary line under the empty text.
     */
    public void setEmptyTextNormal(String text) {
        setText(R.id.empty_text_normal, text);
    }

    private void setText(@IdRes int id, String text) {
        TextView textView = emptyDataView == null ? null : (TextView) emptyDataView.findViewById(id);
        if (textView != null) {
            textView.setText(text);
            // Also makes the TextView visible, so a line hidden in the layout appears once text is
            // set; nothing here hides it again.
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every id starts at 0, meaning "leave this page out". Setters may be called in any order or
     * repeated, and the last value wins.
     */
    public static final class Builder {
        private final Context context;
        private int contentLayoutId;
        private int emptyDataLayoutId;
        private int errorLayoutId;
        private int loadingLayoutId;
        private int netWorkErrorLayoutId;
        private int retryViewId;
        private OnShowHideViewListener onShowHideViewListener;
        private OnRetryListener onRetryListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(@LayoutRes int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataView(@LayoutRes int layoutId) {
            emptyDataLayoutId = layoutId;
            return this;
        }

        public Builder errorView(@LayoutRes int layoutId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder loadingView(@LayoutRes int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorView(@LayoutRes int layoutId) {
            netWorkErrorLayoutId = layoutId;
            return this;
        }

        public Builder retryViewId(@IdRes int id) {
            retryViewId = id;
            return this;
        }

        public Builder onShowHideViewListener(OnShowHideViewListener listener) {
            onShowHideViewListener = listener;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            onRetryListener = listener;
            return this;
        }

        /**
         * Inflates all given pages at once. Each call makes a new, independent manager and
         * FrameLayout.
         */
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
