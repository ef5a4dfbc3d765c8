/*
 * Cancel button of the mobile-data download dialog: it only dismisses the dialog, and the stored
 * handler is not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MainDownloadCancelListener implements OnClickListener {
	final MainActivityHandler handler ;
	MainDownloadCancelListener(MainActivityHandler handler) {
		this.handler = handler ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
