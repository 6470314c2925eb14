package com.renteto.parents.x.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * View helpers shared by the screens.
 */
public class ViewUtils {

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Enables or disables view and gives it the background colour of that state.
     */
    public static void setEnabled(View view, boolean enabled, int enabledColor, int disabledColor) {
        if (view != null) {
            view.setEnabled(enabled);
            view.setBackgroundColor(enabled ? enabledColor : disabledColor);
        }
    }

    /**
     * As {@link #setEnabled(View, boolean, int, int)}, with "#rrggbb" colours.
     */
    public static void setEnabled(View view, boolean enabled, String enabledColor, String disabledColor) {
        setEnabled(view, enabled, Color.parseColor(enabledColor), Color.parseColor(disabledColor));
    }

    /**
     * Sets the view's width and height in pixels.
     */
    public static void setViewWH(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * A tag: white text on a rounded background of color (radius in dp). A bad colour keeps the
     * view's background.
     */
    public static void setViewStyle(TextView view, String text, String color, int radiusDp) {
        view.setText(text);
        view.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(view.getContext(), radiusDp));
        try {
            background.setColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            return;
        }
        view.setBackground(background);
    }

    /**
     * An outlined tag: text and a 1 dp rounded border in color (radius in dp).
     */
    public static void setViewStrokeStyle(TextView view, String text, String color, int radiusDp) {
        view.setText(text);
        int parsed;
        try {
            parsed = Color.parseColor(color);
        } catch (RuntimeException e) {
            return;
        }
        view.setTextColor(parsed);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(view.getContext(), radiusDp));
        background.setColor(Color.TRANSPARENT);
        background.setStroke((int) dp(view.getContext(), 1), parsed);
        view.setBackground(background);
    }

    /**
     * The id of the image called name (mipmap first, then drawable); 0 when there is none.
     */
    public static int getResource(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return ResourceUtils.getResourceId(context, name);
    }

    /**
     * The measured height of view, measuring it unconstrained when it has not been laid out.
     */
    public static int getViewHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * The height that lineNumber rows of listView take, plus verticalSpace between each two.
     */
    public static int getAbsListViewHeight(AbsListView listView, int lineNumber, int verticalSpace) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int total = 0;
        int count = Math.min(lineNumber, adapter.getCount());
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        if (listView instanceof ListView) {
            verticalSpace += ((ListView) listView).getDividerHeight();
        }
        return total + verticalSpace * Math.max(count - 1, 0);
    }

    /**
     * Narrows each tab of tabLayout to its text, so the indicator under it is as wide as the
     * title rather than the whole tab.
     */
    public static void remeasureTabLayoutIndicatorWidth(TabLayout tabLayout) {
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int margin = (int) dp(tabLayout.getContext(), 10);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            int width = 0;
            if (tab instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) tab;
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (group.getChildAt(j) instanceof TextView) {
                        TextView title = (TextView) group.getChildAt(j);
                        width = (int) title.getPaint().measureText(title.getText().toString());
                    }
                }
            }
            if (width == 0) {
                width = tab.getWidth();
            }
            if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.width = width;
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tab.setLayoutParams(params);
            }
            tab.invalidate();
        }
    }

    private static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
