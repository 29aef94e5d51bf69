/*
 * A ViewPager whose swiping stays off until setTouchable(true). Its page-change scroll can be
 * given a fixed length by replacing the pager's private scroller through reflection. The
 * replacement ignores whatever duration it is asked for.
 */
package com.github.zalrefen.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class TouchableViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager ignores touch.
     */
    private boolean touchable;

    public TouchableViewPager(@NonNull Context context) {
        super(context);
    }

    public TouchableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when not touchable, the superclass is never called and false is returned,
        // so the event goes to children or parent instead.
        return touchable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchable && super.onTouchEvent(ev);
    }

    /**
     * Each call installs a new scroller with an overshooting interpolator of tension 0.6. If the
     * field lookup or set throws, the exception is swallowed and the previous scroller stays in
     * place.
     */
    public void setScrollDuration(int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            DurationScroller scroller = new DurationScroller(getContext(), new OvershootInterpolator(.6f));
            field.set(this, scroller);
            scroller.duration = duration;
        } catch (Exception ignored) {

        }
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    private class DurationScroller extends Scroller {

        int duration;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is dropped in favour of the one stored by setScrollDuration.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
