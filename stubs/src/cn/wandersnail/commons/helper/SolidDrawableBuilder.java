/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): builds a solid-colour
 * rectangle drawable (GradientDrawable) in code, optionally with rounded top corners.
 */
package cn.wandersnail.commons.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class SolidDrawableBuilder {
    private int normalColor;
    private float topLeftRadius;
    private float topRightRadius;

    public SolidDrawableBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    /**
     * Rounds the two top corners, radii in px; the bottom corners stay square.
     */
    public SolidDrawableBuilder round(float topLeftRadius, float topRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(normalColor);
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0, 0, 0, 0});
        return drawable;
    }
}
