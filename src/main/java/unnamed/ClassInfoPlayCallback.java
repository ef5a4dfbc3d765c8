/*
 * Handles the server reply to a play-address request on the class-info screen. A decoded address
 * is stored, a watch record is saved, and the player screen starts with the address as its data
 * URI. Other replies show a retry toast or, for the two session messages, an alert tied to the
 * activity's handler. On each path the loading dialog is closed when present.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.VideoViewPlayingActivity;
import com.example.dezhiwkc.jsonfor.JsonForVideoPlayer;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ClassInfoPlayCallback implements ICallBack {
	final ClassInfoActivity activity ;
	public ClassInfoPlayCallback(ClassInfoActivity activity) {
		this.activity = activity ;
	}
	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error))
				.show();
		if (ClassInfoActivity.getLoadingDialog(activity) != null) {
			ClassInfoActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("获取m3u8视频播放地址 ==> " + result);
		JsonForVideoPlayer jt = new JsonForVideoPlayer();
		if (jt.decodeVido(result)) {
			if (ClassInfoActivity.getLoadingDialog(activity) != null) {
				ClassInfoActivity.getLoadingDialog(activity).close();
			}
			// The address is stored before saveWatchRecord runs, and the player intent is built
			// from the same decoded value.
			ClassInfoActivity.setVideoAddress(activity, jt.getVideo_address());
			ClassInfoActivity.saveWatchRecord(activity);
			Intent intent = new Intent(activity,
					VideoViewPlayingActivity.class);
			intent.setData(Uri.parse(jt.getVideo_address()));
			activity.startActivity(intent);
		} else {
			// Any message other than the other-device login text and the login-timeout text gets
			// the generic retry toast.
			if (!jt.getmMessage().equals("你的帐号已在其它设备上登录")
					&& !jt.getmMessage().equals("登录超时")) {
				TispToastFactory.getToast(activity, "获取视频地址失败，请重新尝试")
						.show();
				if (ClassInfoActivity.getLoadingDialog(activity) != null) {
					ClassInfoActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (ClassInfoActivity.getLoadingDialog(activity) != null) {
					ClassInfoActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity, jt.getmMessage(), activity.handler);
			}
		}
	}

}
