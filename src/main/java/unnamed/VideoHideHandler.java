/*
 * On message 0 it hides the media controller if the top layout is showing, then hides the top
 * layout in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

public class VideoHideHandler extends Handler {

	final VideoViewPlayingActivity activity;

	public VideoHideHandler(VideoViewPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {

			if (VideoViewPlayingActivity.getTopLayout(activity).getVisibility() == View.VISIBLE) {

				VideoViewPlayingActivity.getMediaController(activity).hide();

			}

			VideoViewPlayingActivity.getTopLayout(activity).setVisibility(View.GONE);

		}
	}

}
