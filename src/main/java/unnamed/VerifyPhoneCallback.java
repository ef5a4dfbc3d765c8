package unnamed;

import com.example.dezhiwkc.login.VerifyActivity;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class VerifyPhoneCallback implements PostManager.ICallBack {

	final VerifyActivity activity;

	public VerifyPhoneCallback(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer errcode) {

	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("验证手机号----->" + result);
		if (VerifyActivity.getLoadingDialog(activity) != null) {
			VerifyActivity.getLoadingDialog(activity).close();
		}
		if (result.contains("成功")) {
			TispToastFactory.getToast(activity, "验证成功").show();
			activity.finish();
		}
	}
}
