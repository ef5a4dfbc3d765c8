/*
 * Cancel button of the mobile-data play dialog: it dismisses the dialog and does nothing else, so
 * no playback starts.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MainPlayCancelListener implements OnClickListener {
	final MainActivityHandler handler ;
	MainPlayCancelListener(MainActivityHandler handler ) {
		this.handler = handler ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	
	}
}
