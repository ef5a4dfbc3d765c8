/*
 * Turns a view click into a dialog-button click by calling the builder's positive listener with
 * the stored dialog and DialogInterface.BUTTON_POSITIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.dezhiwkc.view.BaseDialog;
import com.example.dezhiwkc.view.CustomDialog;

public class BuilderPositiveClickListener implements View.OnClickListener
{
	final BaseDialog.Builder builder;
	
	private final CustomDialog dialog;
	
	public BuilderPositiveClickListener(final BaseDialog.Builder builder, final CustomDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The listener is fetched on each click, so a listener set on the builder after
		// construction is still the one called.
		BaseDialog.Builder.getPositiveListener(builder).onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
