/*
 * Keeps a DeletableEditText's clear icon in step with focus. The focus flag is stored first, and
 * then the icon is shown only when clearing is enabled and the text has at least one character.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.view.DeletableEditText;

public class EditTextFocusListener implements View.OnFocusChangeListener
{
	final DeletableEditText editText;
	
	public EditTextFocusListener(final DeletableEditText editText)
	{
		this.editText = editText;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		DeletableEditText.setHasFocusFlag(editText, hasFocus);
		if(DeletableEditText.isClearEnabled(editText))
		{
		   this.editText.setClearDrawableVisible(this.editText.getText().toString().length() >= 1);
		}
		else this.editText.setClearDrawableVisible(false);
	}
}
