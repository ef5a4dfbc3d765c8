/*
 * Switches playback to full screen by keeping the controls visible, marking the media controller
 * as full screen and requesting sensor-driven landscape.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

public class FullscreenClickListener implements View.OnClickListener {

	final VideoViewPlayingActivity activity;

	public FullscreenClickListener(VideoViewPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Drops any pending auto-hide (message 101), so an earlier timer cannot hide the bar that
		// is shown below.
		VideoViewPlayingActivity.getUiHandler(activity).removeMessages(
				101);

		VideoViewPlayingActivity.getFullscreenButton(activity).setVisibility(View.GONE);
		VideoViewPlayingActivity.getMediaController(activity).fullscreen = true;
		VideoViewPlayingActivity.setControllerShown(activity, true);
		VideoViewPlayingActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);

		VideoViewPlayingActivity.getMediaController(activity).show();

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
}
