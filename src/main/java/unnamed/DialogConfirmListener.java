/*
 * Click listener for a dialog's confirm button: it dismisses the dialog first and then hands
 * control to MainActivity.handleDialogConfirm for the activity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.MainActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	public DialogConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MainActivity.handleDialogConfirm(activity);
	}
}
