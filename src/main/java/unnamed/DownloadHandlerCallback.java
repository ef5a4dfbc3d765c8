/*
 * Turns message codes from the download thread into UI and service actions on the handler's
 * thread. Code 0 announces the start and shows progress; 1 refreshes the percentage; 2 announces
 * the end, hides progress and stops the service; 3 announces the end and may install the file; -1
 * only logs a failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.service.DownloadFileService;
import com.example.dezhiwkc.service.EndDownLoadEvent;
import com.example.dezhiwkc.service.StartDownLoadEvent;
import com.example.dezhiwkc.utils.P;

import de.greenrobot.event.EventBus;

public class DownloadHandlerCallback implements Handler.Callback {

	final DownloadFileService service;

	public DownloadHandlerCallback(DownloadFileService service) {
		this.service = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			P.systemOut("下载失败。。。。");
			break;
		case 0:
			EventBus.getDefault().post(new StartDownLoadEvent());
			DownloadFileService.getProgressDisplay(service).showProgress();
			break;
		case 1:
			if (DownloadFileService.isDownloading(service)) {
				// Percentage is downloaded size times 100 over total size, e.g. 25600 of 102400
				// gives 25. The message posts itself again every 500 ms and stops once the
				// downloading flag is cleared.
				DownloadFileService.getProgressDisplay(service).updateProgress(DownloadFileService.getDownloadedSize(service) * 100 / DownloadFileService.getTotalSize(service));
				DownloadFileService.getHandler(service).sendEmptyMessageDelayed(1, 500);
			}

			break;
		case 2:
			EventBus.getDefault().post(new EndDownLoadEvent());
			DownloadFileService.getProgressDisplay(service).cancelProgress();
			service.stopSelf();
			break;
		case 3:
			EventBus.getDefault().post(new EndDownLoadEvent());
			if (service.autoInstall) {
				// Install errors are printed and dropped, so the handler still returns true.
				try {
					DownloadFileService.onInstallApk(service, ApplicationManage.getAplicationManageInstance().getContext(), DownloadFileService.getDownloadFile(service));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}

		// Returning true tells Handler the message has been handled.
		return true;
	}
}
