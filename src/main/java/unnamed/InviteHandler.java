/*
 * Starts a share when message 100 arrives and picks the target from the share type the activity
 * stored: 1 is QQ, 2 QZone, 3 WechatMoments and 4 Wechat, each passed by its NAME. Other types and
 * other messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.dezhiwkc.user.InviteActivity;

public class InviteHandler extends Handler {
	final InviteActivity activity;

	public InviteHandler(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			// Reads the type that InviteJsInterface stored just before it sent 100.
			switch (InviteActivity.getShareType(activity)) {
			case 1:
				InviteActivity.shareVia(activity, QQ.NAME);
				break;
			case 2:
				InviteActivity.shareVia(activity, QZone.NAME);
				break;
			case 3:
				InviteActivity.shareVia(activity, WechatMoments.NAME);
				break;
			case 4:
				InviteActivity.shareVia(activity, Wechat.NAME);
				break;
			default:
				break;
			}
		}

	}
}
