/*
 * Turns a view click into a dialog-button click: it takes the builder's negative listener and
 * calls it with the stored dialog and DialogInterface.BUTTON_NEGATIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.dezhiwkc.view.BaseDialog;
import com.example.dezhiwkc.view.CustomDialog;

public class BuilderNegativeClickListener implements View.OnClickListener
{

	final BaseDialog.Builder builder;
	
	private final CustomDialog dialog;
	
	public BuilderNegativeClickListener(final BaseDialog.Builder builder, final CustomDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The listener is read at click time rather than at construction, so the one the builder
		// holds when the button is tapped is used.
		BaseDialog.Builder.getNegativeListener(builder).onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
