/*
 * Forwards a view click to the CustomDialog builder's negative listener, passing the stored dialog
 * and DialogInterface.BUTTON_NEGATIVE as the button.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.dezhiwkc.view.CustomDialog;

public class CustomDialogNegativeListener implements View.OnClickListener
{
	final CustomDialog.Builder builder;
	
	private final CustomDialog dialog;
	
	public CustomDialogNegativeListener(final CustomDialog.Builder builder, final CustomDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The listener is looked up on each click, so it must be set on the builder before the
		// button is tapped.
		CustomDialog.Builder.getNegativeListener(builder).onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
