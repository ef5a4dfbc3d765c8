/*
 * Handles two messages for the video screen. Code 101 hides the bottom control bar and clears the
 * shown flag. Code 200 locks the orientation to the landscape side the display is currently
 * rotated to.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

public class VideoControlHandler extends Handler {

	final VideoViewPlayingActivity activity;

	public VideoControlHandler(VideoViewPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:

			System.out.println("自动隐藏");

			VideoViewPlayingActivity.getBottomLayout(activity).setVisibility(View.GONE);
			VideoViewPlayingActivity.setControllerShown(activity, false);
			break;

		case 200:

			// Only 90 and 270 degree rotations change the requested orientation; at 0 or 180 it
			// stays as it was.
			switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {

			case Surface.ROTATION_90:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				System.out.println("SCREEN_ORIENTATION_LANDSCAPE");

				break;
			case Surface.ROTATION_270:

				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				System.out.println("SCREEN_ORIENTATION_REVERSE_LANDSCAPE");
			}

			break;
		}
	}
}
