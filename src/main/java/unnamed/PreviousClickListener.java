/*
 * Click handler that seeks the video view to its current position minus 20.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

/**
 * Moves playback back by 20 seconds.
 */
public class PreviousClickListener implements View.OnClickListener {

	final VideoViewPlayingActivity activity;

	public PreviousClickListener(VideoViewPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Seek backward
		Log.v("VideoViewPlayingActivity", "pre btn clicked");
		// The target is read fresh on each click, so starting at 100, two clicks pass 80 and then
		// 60.
		VideoViewPlayingActivity.getVideoView(activity).seekTo(
				VideoViewPlayingActivity.getVideoView(activity).getCurrentPosition() - 20);

	}
}
