/*
 * Click handler that seeks the video view to its current position plus 20.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

/**
 * Moves playback forward by 20 seconds.
 */
public class NextClickListener implements View.OnClickListener {

	final VideoViewPlayingActivity activity;

	public NextClickListener(VideoViewPlayingActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		// Seek forward
		Log.v("VideoViewPlayingActivity", "next btn clicked");
		// The target is taken from the position at click time, so repeated clicks add up: three
		// clicks starting at 100 reach 160.
		VideoViewPlayingActivity.getVideoView(activity).seekTo(
				VideoViewPlayingActivity.getVideoView(activity).getCurrentPosition() + 20);

	}
}
