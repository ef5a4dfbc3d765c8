/*
 * Forwards a view click to the UpdateDialog builder's positive listener. The listener receives the
 * stored CustomDialog and DialogInterface.BUTTON_POSITIVE as the button.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.dezhiwkc.view.CustomDialog;
import com.example.dezhiwkc.view.UpdateDialog;

public class UpdatePositiveListener implements View.OnClickListener
{
	final UpdateDialog.Builder builder;
	
	private final CustomDialog dialog;
	
	public UpdatePositiveListener(final UpdateDialog.Builder builder, final CustomDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The listener is fetched from the builder at click time, so a later change on the builder
		// still takes effect.
		UpdateDialog.Builder.getPositiveListener(builder).onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
