/*
 * Starts playback on message 0, running on the looper given to the constructor. If the state is
 * not idle it first blocks until the player lock is notified. It then sets the video path, seeks
 * to any saved position, starts the view and marks the state as preparing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.dezhiwkc.VideoViewPlayingActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

public class PlayerHandler extends Handler {

	final VideoViewPlayingActivity activity;

	public PlayerHandler(VideoViewPlayingActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;

	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:

			if (VideoViewPlayingActivity.getPlayerState(activity) != PlayerState.PLAYER_IDLE) {
				// wait releases the lock's monitor and blocks this handler's thread until another
				// thread notifies on the same lock. An interrupt is printed, and start-up goes on
				// anyway.
				synchronized (VideoViewPlayingActivity.getPlayerLock(activity)) {
					try {
						VideoViewPlayingActivity.getPlayerLock(activity).wait();
						Log.v("VideoViewPlayingActivity", "wait player status to idle");

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			VideoViewPlayingActivity.getVideoView(activity).setVideoPath(VideoViewPlayingActivity.getVideoPath(activity));

			String s_savedPosition = MyUtil.getPreference(activity, Global.VIDEOID);
			// The saved position is stored as text under the current video id. An empty value
			// means 0, so "" gives 0 with no seek, while "4500" gives 4500 and triggers a seek.
			VideoViewPlayingActivity.setSavedPosition (activity, s_savedPosition.equals("") ? 0 : Integer
					.parseInt(s_savedPosition));

			if (VideoViewPlayingActivity.getSavedPosition(activity) > 0) {
				VideoViewPlayingActivity.getVideoView(activity).seekTo(VideoViewPlayingActivity.getSavedPosition(activity));
			}

			VideoViewPlayingActivity.getVideoView(activity).showCacheInfo(true);
			VideoViewPlayingActivity.getVideoView(activity).start();

			VideoViewPlayingActivity.setPlayerState (activity, PlayerState.PLAYER_PREPARING);
			break;

		}
	}

}
