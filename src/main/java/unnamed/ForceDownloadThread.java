/*
 * Background thread that passes its URL to the splash activity's downLoadFile, reaching the
 * activity through the listener that created it.
 */
package unnamed;

import com.example.dezhiwkc.utils.P;

class ForceDownloadThread extends Thread {
	final ForceUpdateClickListener listener;
	private final String downloadUrl;

	ForceDownloadThread(ForceUpdateClickListener listener, String downLoadUrl) {
		this.listener = listener;
		this.downloadUrl = downLoadUrl;
	}

	@Override
	public void run() {
		P.systemOut("安卓版本是4.0以下");
		listener.activity.downLoadFile(downloadUrl);
	}

}
