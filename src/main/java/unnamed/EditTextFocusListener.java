package unnamed;

import android.view.View;

import com.example.dezhiwkc.view.DeletableEditText;

/**
 * Shows the clear icon only while focused, with clearing enabled and text not empty.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener
{
	final DeletableEditText editText;
	
	private EditTextFocusListener(final DeletableEditText e)
	{
		this.editText = e;
	}

	/**
	 * The second argument is never used; it only makes this constructor public.
	 */
	public EditTextFocusListener(final DeletableEditText e, final EditTextFocusListener ignored)
	{
		this(e);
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
