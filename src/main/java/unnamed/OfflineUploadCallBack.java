/*
 * Reply handler for the offline data upload. On success it logs the reply and deletes the stored
 * offline play records; on failure it does nothing, so the records remain.
 */
package unnamed;

import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;

public class OfflineUploadCallBack implements PostManager.ICallBack {

	final SplashActivity activity;

	public OfflineUploadCallBack(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {

	}

	@Override
	public void onSuccess(String result) {
		// 上传离线数据成功后，清理离线播放数据
		P.systemOut("上传离线数据==> " + result);
		SplashActivity.getDao(activity).delofflineplay();
	}
}
