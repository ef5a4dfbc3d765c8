package com.example.dezhiwkc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.dezhiwkc.R;

import unnamed.EditTextFocusListener;

/**
 * 右侧带清除按钮的输入框：获得焦点且有内容时显示，点按清空
 */
public class DeletableEditText extends EditText {
	private Drawable clearDrawable;
	private boolean hasFocus;
	private boolean clearEnabled = true;

	public DeletableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 2 is the right-hand drawable. One set in XML is reused; otherwise edit_delete is
		// used.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.edit_delete);
		}
		// setCompoundDrawables draws with these bounds, so without them the icon would have zero
		// size.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		// Hidden until the field has both focus and text.
		setClearDrawableVisible(false);
		setOnFocusChangeListener(new EditTextFocusListener(this));
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Without focus, text changes leave the icon as it is.
		if (hasFocus && clearEnabled) {
			setClearDrawableVisible(text.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a release inside the right drawable's strip clears. Example: width 400, total right
		// padding 60, right padding 10 gives x between 340 and 390.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		// The event still reaches EditText, so focus and cursor handling go on.
		return super.onTouchEvent(event);
	}

	public void setClearDrawableVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom drawables are kept.
		setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
	}

	public static void setHasFocusFlag(DeletableEditText editText, boolean hasFocus) {
		editText.hasFocus = hasFocus;
	}

	public static boolean isClearEnabled(DeletableEditText editText) {
		return editText.clearEnabled;
	}
}
