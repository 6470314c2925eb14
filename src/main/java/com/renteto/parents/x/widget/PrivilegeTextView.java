/*
 * Shows a goods privilege's name on a rounded, filled background. The color comes from the
 * privilege itself or, if it has none, from a keyword in its name. setPrivilege sets the text,
 * resolves the color and hands it to a private Drawable, which is created once and recolored on
 * later calls. A shared static factory builds instances with text style, margins and padding
 * already set.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;

public class PrivilegeTextView extends AppCompatTextView {

    private static PrivilegeTextViewFactory factory = new PrivilegeTextViewFactoryImpl();

    public PrivilegeTextView(Context context) {
        super(context);
    }

    public PrivilegeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivilegeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrivilege(GoodsResponse.Result.Goods.Privilege privilege){
        setText(privilege.name);
        // An empty or null color is written back onto the privilege object itself, so the derived
        // color stays with it for later calls.
        if(TextUtils.isEmpty(privilege.bkg_color)){
            privilege.bkg_color = colorBy(privilege.name);
        }
        setBackgroundColorStr(privilege.bkg_color);
    }

    /**
     * Checks run in order and the first match wins. A name containing both 折 and 减 gets #eab629. A
     * name like 满减连报 gets #f36337, because 减 is tested before 连. A null or unmatched name falls
     * back to #fe514b.
     */
    public static String colorBy(String privilegeName) {
        if (privilegeName != null) {
            if (privilegeName.contains("折"))
                return "#eab629";
            if (privilegeName.contains("减"))
                return "#f36337";
            if (privilegeName.contains("连"))
                return "#f99630";
            if (privilegeName.contains("套"))
                return "#fe514b";
        }
        return "#fe514b";
    }

    private void setBackgroundColorStr(String colorString){
        if(getBackground() instanceof PrivilegeBackgroundDrawable){
            ((PrivilegeBackgroundDrawable) getBackground()).setColor(Color.parseColor(colorString));
        }else{
            setBackgroundDrawable(new PrivilegeBackgroundDrawable(Color.parseColor(colorString)));
        }
    }

    private static class PrivilegeBackgroundDrawable extends Drawable {
        private Paint paint = new Paint();
        /**
         * Filled in by setBounds and drawn in draw as a rounded rectangle with corner radii of
         * 10px.
         */
        private RectF rect;

        public PrivilegeBackgroundDrawable(int color) {
            paint.setColor(color);
            paint.setAntiAlias(true);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            canvas.drawRoundRect(rect,10, 10, paint);
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {}

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            // The RectF is created on the first call and reused afterwards, so later bounds
            // changes update it without allocating.
            if (rect == null)
                rect = new RectF(left, top, right, bottom);
            else
                rect.set(left, top, right, bottom);
        }

        public void setColor(int color) {
            paint.setColor(color);
            // invalidateSelf asks the view holding this drawable to redraw with the new color.
            invalidateSelf();
        }
    }

    public static PrivilegeTextViewFactory getFactory() {
        return factory;
    }

    public interface PrivilegeTextViewFactory {
        PrivilegeTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege);
    }

    /**
     * Applies the text style, a 5dp right margin in LinearLayout params and 2dp horizontal
     * padding; it sets no text or background, which setPrivilege does.
     */
    private static class PrivilegeTextViewFactoryImpl implements PrivilegeTextViewFactory {

        @Override
        public PrivilegeTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege) {
            PrivilegeTextView privilegeTextView = new PrivilegeTextView(context);
            privilegeTextView.setTextAppearance(context, R.style.AutoGoodsTagItemTextStyle);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = Utils.dp2px(context, 5);
            privilegeTextView.setLayoutParams(layoutParams);
            privilegeTextView.setPadding(Utils.dp2px(context, 2), 0, Utils.dp2px(context, 2), 0);
            return privilegeTextView;
        }
    }
}
