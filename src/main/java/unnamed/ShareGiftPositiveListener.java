/*
 * Forwards a view click to the ShareGiftDialog builder's positive listener, passing the stored
 * dialog and DialogInterface.BUTTON_POSITIVE.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.dezhiwkc.view.ShareGiftDialog;

public class ShareGiftPositiveListener implements View.OnClickListener
{
	final ShareGiftDialog.Builder builder;
	
	private final ShareGiftDialog dialog;
	
	public ShareGiftPositiveListener(final ShareGiftDialog.Builder builder, final ShareGiftDialog dialog)
	{
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The builder's listener is read on each click, so it must be set before the button is
		// used.
		ShareGiftDialog.Builder.getPositiveListener(builder).onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
