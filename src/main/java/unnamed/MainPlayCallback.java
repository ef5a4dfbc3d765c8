/*
 * Handles the server reply to a play-address request on the main screen. When the reply decodes,
 * the loading dialog closes, the address is stored, a watch record is saved and the player screen
 * opens with the address as its data URI. Otherwise a retry toast is shown, or an alert on the
 * activity's handler for the two session messages.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.VideoViewPlayingActivity;
import com.example.dezhiwkc.jsonfor.JsonForVideoPlayer;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class MainPlayCallback implements ICallBack {
	final MainActivity activity ;
	public MainPlayCallback(MainActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error))
				.show();
		if (MainActivity.getLoadingDialog(activity) != null) {
			MainActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("获取m3u8视频播放地址 ==> " + result);
		JsonForVideoPlayer jt = new JsonForVideoPlayer();
		if (jt.decodeVido(result)) {
			if (MainActivity.getLoadingDialog(activity) != null) {
				MainActivity.getLoadingDialog(activity).close();
			}
			// The address is stored before saveWatchRecord runs, and the player intent uses the
			// same decoded value.
			MainActivity.setVideoAddress(activity, jt.getVideo_address());
			MainActivity.saveWatchRecord(activity);
			Intent intent = new Intent(activity,
					VideoViewPlayingActivity.class);
			intent.setData(Uri.parse(jt.getVideo_address()));
			activity.startActivity(intent);
		} else {
			// Only the other-device login and login-timeout texts lead to the alert; every other
			// message gets the retry toast.
			if (!jt.getmMessage().equals("你的帐号已在其它设备上登录")
					&& !jt.getmMessage().equals("登录超时")) {
				TispToastFactory.getToast(activity, "获取视频地址失败，请重新尝试")
						.show();
				if (MainActivity.getLoadingDialog(activity) != null) {
					MainActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (MainActivity.getLoadingDialog(activity) != null) {
					MainActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity, jt.getmMessage(), activity.handler);
			}
		}
	}

}
