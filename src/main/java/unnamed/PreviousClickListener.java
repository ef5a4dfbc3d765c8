package unnamed;

import android.util.Log;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

/**
 * Moves playback back a fixed 20 ms step.
 */
public class PreviousClickListener implements View.OnClickListener {

	final VideoViewPlayingActivity activity;

	public PreviousClickListener(VideoViewPlayingActivity tmpActivitiy) {
		this.activity = tmpActivitiy;
	}

	@Override
	public void onClick(View v) {
		// Seek backward
		Log.v("VideoViewPlayingActivity", "pre btn clicked");
		// The result can be negative near the start; the video view's seekTo receives it as
		// computed.
		VideoViewPlayingActivity.getVideoView(activity).seekTo(
				VideoViewPlayingActivity.getVideoView(activity).getCurrentPosition() - 20);

	}
}
