/*
 * Forwards a view click to the CustomDialog builder's positive listener, passing the stored dialog
 * and DialogInterface.BUTTON_POSITIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.dezhiwkc.view.CustomDialog;

public class CustomDialogPositiveListener implements View.OnClickListener
{
	final CustomDialog.Builder builder;
	
	private final CustomDialog dialog;
	
	public CustomDialogPositiveListener(final CustomDialog.Builder builder, final CustomDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The listener is looked up from the builder on every click rather than being cached here.
		CustomDialog.Builder.getPositiveListener(builder).onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
