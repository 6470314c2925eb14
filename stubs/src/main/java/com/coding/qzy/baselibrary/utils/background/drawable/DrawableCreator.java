// Stand-in for the maker's base library (com.coding.qzy.baselibrary): builds a shape background
// (solid or two-colour gradient fill, corner radii, stroke) in code.
package com.coding.qzy.baselibrary.utils.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private int[] gradientColors;
        private float[] radii;
        private float strokeWidth;
        private Integer strokeColor;

        /** The same radius (pixels) on all four corners. */
        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        /** One radius (pixels) per corner, clockwise from the top left. */
        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        /** A fill running from startColor on the left to endColor on the right. */
        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        /** Stroke width in pixels; the stroke is drawn only when a width is set. */
        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (radii != null) {
                drawable.setCornerRadii(radii);
            }
            if (strokeWidth > 0 && strokeColor != null) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }
    }
}
