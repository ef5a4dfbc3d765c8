/*
 * Image view for cropping a square. After the first layout, onGlobalLayout fixes the centred
 * clipRect and sets scaleMatrix so the image exactly covers it at initScale. Pinch, drag and the
 * ClipZoomGestureListener all change scaleMatrix; each change made here is followed by
 * checkBorder, then setImageMatrix. Scale stays within initScale and maxScale, and checkBorder
 * pushes any edge back outside clipRect, so the box is always filled. clip() maps clipRect through
 * the inverse matrix to cut the matching pixels.
 */
package com.example.dezhiwkc.user.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import unnamed.ClipZoomGestureListener;

/**
 * 裁剪头像的图片控件：双指缩放、拖动、双击放大；图片始终盖满居中的正方形裁剪框，clip() 取出框内的部分
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	/** 双击放大到的比例 */
	private static final float MID_SCALE = 2.0f;

	/** 图片刚好盖满裁剪框时的比例，也是最小比例 */
	private float initScale = 1.0f;
	/**
	 * Replaced in onGlobalLayout by four times initScale, but never less than 4.
	 */
	private float maxScale = 4.0f;
	/**
	 * Guards onGlobalLayout so the initial fit runs once; later layouts keep the user's zoom and
	 * position.
	 */
	private boolean once = true;
	private boolean autoScale;
	private final Matrix scaleMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private final ScaleGestureDetector scaleGestureDetector;
	private final GestureDetector gestureDetector;

	/** 裁剪框，距控件左右(竖屏时)各 20dp 的正方形 */
	private final RectF clipRect = new RectF();
	private final int clipMargin;

	private final int touchSlop;
	private float lastX;
	private float lastY;
	private int lastPointerCount;
	private boolean dragging;

	private final Paint shadePaint = new Paint();
	private final Paint borderPaint = new Paint();

	public ClipZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX makes the view draw with the matrix passed to setImageMatrix.
		setScaleType(ScaleType.MATRIX);
		clipMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
				.getDisplayMetrics());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scaleGestureDetector = new ScaleGestureDetector(context, this);
		gestureDetector = new GestureDetector(context, new ClipZoomGestureListener(this));
		setOnTouchListener(this);
		shadePaint.setColor(0xAA000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(clipMargin / 10f);
	}

	/** 当前的缩放比例 */
	public final float getScale() {
		scaleMatrix.getValues(matrixValues);
		// The matrix only receives uniform scales and translations here, so the X scale is the
		// overall scale.
		return matrixValues[Matrix.MSCALE_X];
	}

	public static float getMidScale() {
		return MID_SCALE;
	}

	public static float getMaxScale(ClipZoomImageView view) {
		return view.maxScale;
	}

	public static Matrix getScaleMatrix(ClipZoomImageView view) {
		return view.scaleMatrix;
	}

	public static boolean isAutoScale(ClipZoomImageView view) {
		return view.autoScale;
	}

	public static void setAutoScale(ClipZoomImageView view, boolean autoScale) {
		view.autoScale = autoScale;
	}

	/** 缩放后移回图片，使它仍盖满裁剪框 */
	public static void checkBorderWhenScale(ClipZoomImageView view) {
		// Only adjusts scaleMatrix; the caller must still call setImageMatrix for the change to
		// show.
		view.checkBorder();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	/**
	 * 第一次布局后定下裁剪框，让图片居中并刚好盖满它
	 */
	@Override
	public void onGlobalLayout() {
		Drawable d = getDrawable();
		if (!once || d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		once = false;
		int width = getWidth();
		int height = getHeight();
		// Example: a 1080x1920 view with a 60 px margin gives clipSize 960 and clipRect (60, 480,
		// 1020, 1440). A 2000x1500 image then gets initScale max(0.48, 0.64) = 0.64, i.e. 1280x960
		// covering the box, and maxScale max(2.56, 4) = 4.
		float clipSize = Math.min(width, height) - 2 * clipMargin;
		clipRect.set((width - clipSize) / 2, (height - clipSize) / 2, (width + clipSize) / 2, (height + clipSize) / 2);
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		initScale = Math.max(clipSize / dw, clipSize / dh);
		maxScale = Math.max(initScale * 4, MID_SCALE * 2);
		scaleMatrix.reset();
		// Centre the image first, then scale about the view centre, so it stays centred whatever
		// the scale.
		scaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
		scaleMatrix.postScale(initScale, initScale, width / 2f, height / 2f);
		setImageMatrix(scaleMatrix);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float scaleFactor = detector.getScaleFactor();
		if (getDrawable() == null) {
			return true;
		}
		// 缩放限在 initScale 与 maxScale 之间
		if ((scale < maxScale && scaleFactor > 1.0f) || (scale > initScale && scaleFactor < 1.0f)) {
			// Clamp the factor so the result lands exactly on the bound; e.g. scale 3.8 with
			// factor 1.1 would give 4.18, so the factor becomes 4 / 3.8 ≈ 1.053.
			if (scaleFactor * scale < initScale) {
				scaleFactor = initScale / scale;
			}
			if (scaleFactor * scale > maxScale) {
				scaleFactor = maxScale / scale;
			}
			scaleMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			// Scaling about the fingers' focus can pull an edge inside the box, so the image is
			// shifted back before it is shown.
			checkBorder();
			setImageMatrix(scaleMatrix);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Events the gesture listener consumes go no further, so neither scaling nor dragging sees
		// them.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		scaleGestureDetector.onTouchEvent(event);
		// 多指时按各指的中点拖动
		float x = 0;
		float y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x = x / pointerCount;
		y = y / pointerCount;
		// Adding or lifting a finger moves the centroid; re-anchoring here stops that jump being
		// read as a drag.
		if (pointerCount != lastPointerCount) {
			dragging = false;
			lastX = x;
			lastY = y;
		}
		lastPointerCount = pointerCount;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastX;
			float dy = y - lastY;
			if (!dragging) {
				// The drag begins once the centroid is touchSlop away from the anchor; until then
				// the anchor stays put, so small moves add up.
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}
			if (dragging && getDrawable() != null) {
				scaleMatrix.postTranslate(dx, dy);
				checkBorder();
				setImageMatrix(scaleMatrix);
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		default:
			break;
		}
		return true;
	}

	/** 图片在控件中的范围 */
	private RectF getMatrixRectF() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			scaleMatrix.mapRect(rect);
		}
		return rect;
	}

	private void checkBorder() {
		RectF rect = getMatrixRectF();
		float dx = 0;
		float dy = 0;
		// Each test shifts the image so an edge returns to the matching box edge; e.g. image left
		// at 100 with box left at 60 gives dx = -40. If both horizontal tests hit, the right-edge
		// shift wins.
		if (rect.left > clipRect.left) {
			dx = clipRect.left - rect.left;
		}
		if (rect.right < clipRect.right) {
			dx = clipRect.right - rect.right;
		}
		if (rect.top > clipRect.top) {
			dy = clipRect.top - rect.top;
		}
		if (rect.bottom < clipRect.bottom) {
			dy = clipRect.bottom - rect.bottom;
		}
		scaleMatrix.postTranslate(dx, dy);
	}

	/**
	 * @return 裁剪框内的图片(原图的像素)
	 */
	public Bitmap clip() {
		Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
		Matrix inverse = new Matrix();
		scaleMatrix.invert(inverse);
		RectF area = new RectF(clipRect);
		inverse.mapRect(area);
		int left = Math.max(0, Math.round(area.left));
		int top = Math.max(0, Math.round(area.top));
		// The clamps keep the square inside the bitmap. With the onGlobalLayout example, the box
		// maps to left 250, top 0 and width 1500, so size = min(1500, 1750, 1500) = 1500.
		int size = Math.min(Math.round(area.width()), Math.min(source.getWidth() - left, source.getHeight() - top));
		return Bitmap.createBitmap(source, left, top, size, size);
	}

	/** 裁剪框外罩暗，框线为白色 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (clipRect.isEmpty()) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		canvas.drawRect(0, 0, width, clipRect.top, shadePaint);
		canvas.drawRect(0, clipRect.bottom, width, height, shadePaint);
		canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, shadePaint);
		canvas.drawRect(clipRect.right, clipRect.top, width, clipRect.bottom, shadePaint);
		canvas.drawRect(clipRect, borderPaint);
	}
}
