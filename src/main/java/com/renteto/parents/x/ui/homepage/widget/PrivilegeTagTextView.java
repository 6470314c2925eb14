/*
 * Shows a privilege price tag as coloured text inside a rounded outline of the same colour.
 * setPrivilegeTag sets the text and colour, falling back to a colour chosen from the tag name, and
 * either recolours the installed outline drawable or installs a new one. Each constructor applies
 * a sample tag, so a new view has content before real data is set. A shared static factory builds
 * views with the tag text style, margins and padding for a horizontal LinearLayout.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renteto.parents.api.response.GoodsResponse.Result.Goods.Privilege;
import com.renteto.parents.api.response.GoodsResponse.Result.Goods.PrivilegePriceTag;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;

public class PrivilegeTagTextView extends AppCompatTextView {
    public PrivilegeTagTextView(Context context) {
        super(context);
        setPrivilegeTag(PrivilegePriceTag.sample());
    }

    public PrivilegeTagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPrivilegeTag(PrivilegePriceTag.sample());
    }

    public PrivilegeTagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPrivilegeTag(PrivilegePriceTag.sample());
    }

    /**
     * When bkg_color is empty, the fallback colour is written back into the passed object, so the
     * caller's tag keeps it afterwards. The colour string must be one Color.parseColor accepts,
     * such as "#db3731", or parsing throws.
     */
    public void setPrivilegeTag(PrivilegePriceTag privilegePriceTag) {
        this.setText(privilegePriceTag.name);
        if (TextUtils.isEmpty(privilegePriceTag.bkg_color)) {
            privilegePriceTag.bkg_color = colorBy(privilegePriceTag.name);
        }
        this.setTextColor(Color.parseColor(privilegePriceTag.bkg_color));
        setBackgroundColorStr(privilegePriceTag.bkg_color);
    }

    /**
     * Only the first name test changes the outcome: the second returns the same colour as the
     * fallback, so any other name, or null, also gets "#db3731".
     */
    public static String colorBy(String name) {
        if (name != null) {
            if (name.contains("团")) {
                return "#f36337";
            }
            if (name.contains("抢")) {
                return "#db3731";
            }
        }
        return "#db3731";
    }

    /**
     * Reusing the installed drawable changes only its paint colour, so no new drawable is created
     * on each tag update.
     */
    private void setBackgroundColorStr(String colorStr) {
        if (getBackground() instanceof PrivilegeBackgroundDrawable) {
            ((PrivilegeBackgroundDrawable) getBackground()).setColor(Color.parseColor(colorStr));
        } else {
            setBackgroundDrawable(new PrivilegeBackgroundDrawable(Color.parseColor(colorStr)));
        }
    }

    /**
     * One stateless factory instance is shared by all callers.
     */
    private static PrivilegeTextViewFactory factory = new PrivilegeTextViewFactoryImpl();

    public static PrivilegeTextViewFactory getFactory() {
        return factory;
    }

    public interface PrivilegeTextViewFactory {
        PrivilegeTagTextView create(Context context, Privilege privilege);
    }

    private static class PrivilegeTextViewFactoryImpl implements PrivilegeTextViewFactory {
        @Override
        public PrivilegeTagTextView create(Context context, Privilege privilege) {
            // The new view shows the sample tag from its constructor until setPrivilegeTag is
            // called on it.
            PrivilegeTagTextView privilegeTagTextView = new PrivilegeTagTextView(context);
            privilegeTagTextView.setTextAppearance(context, R.style.AutoGoodsTagItemTextStyle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5dp right margin separates neighbouring tags, and the 2dp horizontal padding keeps
            // the text off the outline.
            lp.rightMargin = Utils.dp2px(context, 5);
            privilegeTagTextView.setLayoutParams(lp);
            privilegeTagTextView.setPadding(Utils.dp2px(context, 2), 0, Utils.dp2px(context, 2), 0);
            return privilegeTagTextView;
        }
    }

    /**
     * Paints only a stroked rounded rectangle, so the inside stays transparent.
     */
    private static class PrivilegeBackgroundDrawable extends Drawable {
        private RectF rect;
        private Paint paint = new Paint();

        public PrivilegeBackgroundDrawable(@ColorInt int color) {
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Corner radii are 10 pixels. rect is set only in setBounds, so draw depends on the
            // bounds having been assigned first.
            canvas.drawRoundRect(rect, 10, 10, paint);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            // The RectF is created once and then updated in place when the bounds change.
            if (rect == null) {
                rect = new RectF(left, top, right, bottom);
            } else {
                rect.set(left, top, right, bottom);
            }
        }

        public void setColor(@ColorInt int color) {
            paint.setColor(color);
            // invalidateSelf asks the view to redraw with the new colour.
            invalidateSelf();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the outline is painted and the rest of the area shows
            // through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
