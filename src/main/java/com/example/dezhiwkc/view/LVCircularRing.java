package com.example.dezhiwkc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.RingAnimatorEndListener;
import unnamed.RingAnimatorUpdateListener;

/**
 * 加载中转动的圆环
 */
public class LVCircularRing extends View {
	/**
	 * Null whenever no animation is running, because stopAnim clears it.
	 */
	public ValueAnimator valueAnimator;
	private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();
	private float angle;

	public LVCircularRing(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		// Both paints use the same 8 px stroke as the 8 px inset in onDraw.
		ringPaint.setStrokeWidth(8);
		ringPaint.setColor(Color.LTGRAY);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(8);
		arcPaint.setColor(Color.rgb(0x2e, 0xa7, 0xe0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The inset keeps the stroke, which straddles the oval edge, inside the view. Example:
		// 100x100 gives an oval from 8 to 92.
		oval.set(8, 8, getWidth() - 8, getHeight() - 8);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		// A 100° arc drawn from angle, measured clockwise from 3 o'clock; angle is changed only
		// through setAngle.
		canvas.drawArc(oval, angle, 100, false, arcPaint);
	}

	public void startAnim() {
		// Cancels any earlier animator so repeated calls never run two at once.
		stopAnim();
		// Runs 0 to 1 once per second, repeating until cancelled.
		valueAnimator = ValueAnimator.ofFloat(0f, 1f);
		valueAnimator.setDuration(1000);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
		valueAnimator.addUpdateListener(new RingAnimatorUpdateListener(this));
		valueAnimator.addListener(new RingAnimatorEndListener(this));
		valueAnimator.start();
	}

	public void stopAnim() {
		if (valueAnimator != null) {
			valueAnimator.cancel();
			valueAnimator = null;
		}
	}

	public static void setAngle(LVCircularRing ring, float angle) {
		ring.angle = angle;
	}
}
