package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

/**
 * Message 101 hides the bottom controls; 200 locks the orientation to the current landscape side.
 */
public class VideoControlHandler extends Handler {

	final VideoViewPlayingActivity activity;

	public VideoControlHandler(VideoViewPlayingActivity tmpActivity) {
		this.activity = tmpActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// This is the delayed message that the toggle listener posts 3000 ms ahead.
		case 101:

			System.out.println("自动隐藏");

			VideoViewPlayingActivity.getBottomLayout(activity).setVisibility(View.GONE);
			VideoViewPlayingActivity.setControllerShown(activity, false);
			break;

		case 200:

			switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {

			// Rotation 1 (90°) maps to orientation 0, landscape; rotation 3 (270°) maps to 8,
			// reverse landscape.
			case 1:
				activity.setRequestedOrientation(0);
				System.out.println("SCREEN_ORIENTATION_LANDSCAPE");

				break;
			case 3:

				activity.setRequestedOrientation(8);
				System.out.println("SCREEN_ORIENTATION_REVERSE_LANDSCAPE");
			}

			break;
		}
	}
}
