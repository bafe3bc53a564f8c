// Stand-in for BackgroundLibrary (com.noober.background:core), which Maven does not serve:
// DrawableCreator.Builder builds a GradientDrawable (shape, solid colour, corners, stroke,
// gradient) and, when a pressed colour is set, a StateListDrawable around it. fromAttributes reads
// the bl_* attributes that the BL* views take from their layout.
package com.noober.background.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.noober.background.R;

public class DrawableCreator {

    public static class Builder {
        private int shape = GradientDrawable.RECTANGLE;
        private Integer solidColor;
        private Integer pressedSolidColor;
        private float cornersRadius;
        private float[] corners;
        private int strokeWidth;
        private int strokeColor;
        private float strokeDashWidth;
        private float strokeDashGap;
        private int[] gradientColors;
        private int gradientAngle;

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setPressedSolidColor(int pressedColor, int unPressedColor) {
            this.pressedSolidColor = pressedColor;
            this.solidColor = unPressedColor;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            this.corners = null;
            return this;
        }

        public Builder setCornersRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.corners = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = (int) width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeDashWidth(float dashWidth) {
            this.strokeDashWidth = dashWidth;
            return this;
        }

        public Builder setStrokeDashGap(float dashGap) {
            this.strokeDashGap = dashGap;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            this.gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        public Builder setGradientAngle(int angle) {
            this.gradientAngle = angle;
            return this;
        }

        private GradientDrawable shape(Integer color) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape);
            if (gradientColors != null) {
                d.setColors(gradientColors);
                d.setOrientation(orientation(gradientAngle));
            } else if (color != null) {
                d.setColor(color);
            }
            if (corners != null) {
                d.setCornerRadii(corners);
            } else if (cornersRadius > 0) {
                d.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0) {
                d.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }
            return d;
        }

        public Drawable build() {
            if (pressedSolidColor == null) {
                return shape(solidColor);
            }
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedSolidColor));
            states.addState(new int[]{}, shape(solidColor));
            return states;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45: return GradientDrawable.Orientation.BL_TR;
                case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135: return GradientDrawable.Orientation.BR_TL;
                case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225: return GradientDrawable.Orientation.TR_BL;
                case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }

    /** The background the bl_* attributes describe, or null when the view sets none of them. */
    public static Drawable fromAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (a.getIndexCount() == 0) {
                return null;
            }
            Builder b = new Builder();
            b.setShape(a.getInt(R.styleable.background_bl_shape, GradientDrawable.RECTANGLE));
            if (a.hasValue(R.styleable.background_bl_solid_color)) {
                b.setSolidColor(a.getColor(R.styleable.background_bl_solid_color, 0));
            }
            if (a.hasValue(R.styleable.background_bl_pressed_solid_color)) {
                b.setPressedSolidColor(a.getColor(R.styleable.background_bl_pressed_solid_color, 0),
                        a.getColor(R.styleable.background_bl_unPressed_solid_color,
                                a.getColor(R.styleable.background_bl_solid_color, 0)));
            }
            b.setCornersRadius(a.getDimension(R.styleable.background_bl_corners_radius, 0));
            if (a.hasValue(R.styleable.background_bl_corners_topLeftRadius)
                    || a.hasValue(R.styleable.background_bl_corners_topRightRadius)
                    || a.hasValue(R.styleable.background_bl_corners_bottomLeftRadius)
                    || a.hasValue(R.styleable.background_bl_corners_bottomRightRadius)) {
                b.setCornersRadius(a.getDimension(R.styleable.background_bl_corners_topLeftRadius, 0),
                        a.getDimension(R.styleable.background_bl_corners_topRightRadius, 0),
                        a.getDimension(R.styleable.background_bl_corners_bottomLeftRadius, 0),
                        a.getDimension(R.styleable.background_bl_corners_bottomRightRadius, 0));
            }
            b.setStrokeWidth(a.getDimension(R.styleable.background_bl_stroke_width, 0));
            b.setStrokeColor(a.getColor(R.styleable.background_bl_stroke_color, 0));
            b.setStrokeDashWidth(a.getDimension(R.styleable.background_bl_stroke_dashWidth, 0));
            b.setStrokeDashGap(a.getDimension(R.styleable.background_bl_stroke_dashGap, 0));
            if (a.hasValue(R.styleable.background_bl_gradient_startColor)
                    && a.hasValue(R.styleable.background_bl_gradient_endColor)) {
                int start = a.getColor(R.styleable.background_bl_gradient_startColor, 0);
                int end = a.getColor(R.styleable.background_bl_gradient_endColor, 0);
                if (a.hasValue(R.styleable.background_bl_gradient_centerColor)) {
                    b.setGradientColor(start, a.getColor(R.styleable.background_bl_gradient_centerColor, 0), end);
                } else {
                    b.setGradientColor(start, end);
                }
                b.setGradientAngle(a.getInt(R.styleable.background_bl_gradient_angle, 0));
            }
            return b.build();
        } finally {
            a.recycle();
        }
    }
}
