/*
 * Confirm button of the mobile-data download dialog: it closes the dialog, then starts the
 * download for the handler's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.example.dezhiwkc.MainActivity;

class MainDownloadConfirmListener implements OnClickListener {
	final MainActivityHandler handler ;
	MainDownloadConfirmListener(MainActivityHandler handler) {
		this.handler = handler ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MainActivity.downloadVideo(handler.activity);
	}

}
