package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.example.dezhiwkc.MainActivity;

/** 
 * @Summary 确定播放
 * Confirms playback over mobile data after the user agrees.
 */
class MainPlayConfirmListener implements OnClickListener {
	final MainActivityHandler handler ;
	MainPlayConfirmListener(MainActivityHandler handler) {
		this.handler = handler ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Playback starts only after the dialog has been dismissed.
		MainActivity.playVideo(handler.activity);
	}

}
