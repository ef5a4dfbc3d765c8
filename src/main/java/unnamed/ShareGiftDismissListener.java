/*
 * Click handler that dismisses the ShareGiftDialog it holds, without calling any button listener.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.view.ShareGiftDialog;

public class ShareGiftDismissListener implements View.OnClickListener
{
	final ShareGiftDialog dialog;
	
	public ShareGiftDismissListener(final ShareGiftDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
