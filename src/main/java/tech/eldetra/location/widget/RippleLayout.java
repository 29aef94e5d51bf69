/*
 * Draws an animated ripple from several equally sized circles stacked at the center of the layout,
 * each repeatedly scaling from 1 to scale while fading from opaque to transparent. initAttributes
 * reads color, sizes, duration, count, scale and style from XML attributes. It builds one
 * RippleCircle per ripple with three infinitely repeating animators and gathers them all in one
 * AnimatorSet. Start delays spaced by duration / rippleCount keep the circles out of phase.
 * startRipple and stopRipple start and end that set, and the running flag keeps a repeated call
 * from restarting it.
 */
package tech.eldetra.location.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import cn.wandersnail.commons.util.UiUtils;

import java.util.ArrayList;

import tech.eldetra.location.R;

/**
 * 水波纹图层类
 */

public class RippleLayout extends RelativeLayout {
    /**
     * 波纹圈数
     */
    private static final int DEFAULT_RIPPLE_COUNT = 6;

    /**
     * 动画时长
     */
    private static final int DEFAULT_DURATION = 3000;

    /**
     * 波纹扩散终点倍数
     */
    private static final float DEFAULT_SCALE = 6.0f;
    /**
     * Style 0 draws filled discs; any other value draws rings with the stroke paint style.
     */
    private static final int DEFAULT_STYLE = 0;
    /**
     * 笔刷
     */
    private Paint paint;

    /**
     * 动画集合
     */
    private AnimatorSet animatorSet;

    /**
     * 动画数组
     */
    private ArrayList<Animator> animators;

    /**
     * 波纹颜色
     */
    private int rippleColor;

    /**
     * 动画时长
     */
    private int duration;

    /**
     * 波环半径、波环宽度
     */
    private float radius, strokeWidth;

    /**
     * 波纹圈数
     */
    private int rippleCount;

    /**
     * 动画执行间隔/换算毫秒
     */
    private int delay;
    /**
     * The multiple of its original size that each circle grows to before it restarts.
     */
    private float scale;
    /**
     * Set only by startRipple and cleared only by stopRipple; it guards both against repeated
     * calls.
     */
    private boolean running = false;
    /**
     * The circles that startRipple turns visible; filled only by initAttributes.
     */
    private ArrayList<RippleCircle> ripples = new ArrayList<>();
    private int style;

    /**
     * 布局参数
     */
    private LayoutParams layoutParams;

    /**
     * Skips initAttributes, so no circles, paint or animators are created by this constructor.
     */
    public RippleLayout(Context context) {
        super(context);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性配置
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor preview no circles or animators are built.
        if (isInEditMode()) {
            return;
        }
        // Reached only when one of the attribute constructors is given null.
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        // Every value must be read before recycle below, since the TypedArray must not be used
        // after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleLayout);
        // The indexes 0 to 6 must match the attribute order in R.styleable.RippleLayout.
        rippleColor = typedArray.getColor(0, 0xFF0099CC);
        strokeWidth = typedArray.getDimension(5, UiUtils.dp2px(2));
        radius = typedArray.getDimension(2, UiUtils.dp2px(64));
        duration = typedArray.getInt(1, DEFAULT_DURATION);
        rippleCount = typedArray.getInt(3, DEFAULT_RIPPLE_COUNT);
        scale = typedArray.getFloat(4, DEFAULT_SCALE);
        style = typedArray.getInt(6, DEFAULT_STYLE);
        typedArray.recycle();
        // Stagger between circles; with the defaults 3000 / 6 = 500 ms, and a rippleCount of 0
        // throws ArithmeticException here.
        delay = duration / rippleCount;

        // 画笔初始化,图形为圆
        paint = new Paint();
        paint.setAntiAlias(true);
        if (style == DEFAULT_STYLE) {
            // Zeroing the width makes the filled circle span the whole view and keeps it out of
            // the size below.
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // 布局参数，波环直径 = (半径 + 宽度) * 2
        layoutParams = new LayoutParams((int) ((radius + strokeWidth) * 2), (int) ((radius + strokeWidth) * 2));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // 声明动画集合对象
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        for (int i = 0; i < rippleCount; i++) {
            // 波环对象
            RippleCircle rippleCircle = new RippleCircle(getContext());
            addView(rippleCircle, layoutParams);
            ripples.add(rippleCircle);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // Circle i first starts i * delay later; repeats restart without the delay, so with
            // the defaults the six circles stay 500 ms apart within each 3000 ms cycle.
            scaleXAnimator.setStartDelay(i * delay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * delay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);

            // The fade runs in step with the growth, so each circle vanishes as it reaches full
            // scale.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleCircle, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * delay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        // All 3 * rippleCount animators share one set, so a single start or end drives every
        // circle.
        animatorSet.playTogether(animators);
    }

    /**
     * 是否正在运行
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 开始波动画
     */
    public void startRipple() {
        if (!isRunning()) {
            for (RippleCircle ripple : ripples) {
                // Circles are created INVISIBLE and are shown only here, once the animation
                // begins.
                ripple.setVisibility(View.VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    /**
     * 停止波动画
     */
    public void stopRipple() {
        if (isRunning()) {
            // end() stops every animator in the set; the circles are not hidden again.
            animatorSet.end();
            running = false;
        }
    }

    /**
     * 波环动画View
     */
    private class RippleCircle extends View {
        public RippleCircle(Context context) {
            super(context);
            this.setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Half the smaller side, so the circle fits a view that is not square.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            // Inset by strokeWidth in ring style; in fill style strokeWidth is 0, so the disc
            // fills the view.
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }
}
