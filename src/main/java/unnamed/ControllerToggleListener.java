/*
 * Toggles the bottom control bar on each click and, when showing it, schedules it to hide again;
 * message 101 on the activity's UI handler is the hide request.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

public class ControllerToggleListener implements View.OnClickListener {

	final VideoViewPlayingActivity activity;

	public ControllerToggleListener(VideoViewPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (VideoViewPlayingActivity.isControllerShown(activity)) {
			VideoViewPlayingActivity.getBottomLayout(activity).setVisibility(View.GONE);
			VideoViewPlayingActivity.setControllerShown(activity, false);
			// A pending hide is dropped in both branches, so a timer left from an earlier show
			// cannot fire later.
			VideoViewPlayingActivity.getUiHandler(activity).removeMessages(
					101);
		} else {
			VideoViewPlayingActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
			VideoViewPlayingActivity.setControllerShown(activity, true);
			VideoViewPlayingActivity.getUiHandler(activity).removeMessages(
					101);
			// 3秒后自动隐藏
			VideoViewPlayingActivity.getUiHandler(activity).sendEmptyMessageDelayed(
					101,
					3000L);
		}
	}
}
