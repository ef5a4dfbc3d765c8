/*
 * Downloads a file from the service's URL to its save path on a worker thread. It shares progress
 * through the service's downloading flag, total size and downloaded size, and reports through the
 * service's handler. It posts 0 and 1 to start the progress display, 3 when a file is ready and -1
 * on any exception. The finally block always posts 2, so every run ends with the service stopping.
 */
package unnamed;

import com.example.dezhiwkc.service.DownloadFileService;
import com.example.dezhiwkc.utils.P;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadThread extends Thread {

	final DownloadFileService service;

	public DownloadThread(DownloadFileService service) {
		this.service = service;
	}

	public void run() {
		DownloadFileService.setDownloading(service, true);
		InputStream is = null;
		OutputStream os = null;
		try {
			URL url = new URL(DownloadFileService.getDownloadUrl(service));
			URLConnection conn = url.openConnection();
			// Thirty-second connect timeout; reads have no timeout here.
			conn.setConnectTimeout(30 * 1000);
			// Total size comes from the Content-Length header and must be set before message 1
			// computes a percentage.
			DownloadFileService.setTotalSize(service, conn.getContentLength());
			DownloadFileService.getHandler(service).sendEmptyMessage(0);
			DownloadFileService.getHandler(service).sendEmptyMessage(1);
			DownloadFileService.setDownloadFile(service, new File(DownloadFileService.getSavePath(service)));
			if (DownloadFileService.getDownloadFile(service).exists()) {
				// a complete file of the same size is reused instead of downloading again
				if (DownloadFileService.getDownloadFile(service).length() == DownloadFileService.getTotalSize(service)) {
					DownloadFileService.getHandler(service).sendEmptyMessage(3);
					// Returning still runs the finally block, so message 2 follows this 3.
					return;
				} else {
					// A file of any other size is deleted so the write below starts from an empty
					// file.
					DownloadFileService.getDownloadFile(service).delete();
				}
			}
			is = conn.getInputStream();
			// 50 KB read buffer; each chunk's byte count is added to the shared downloaded size
			// that message 1 reads.
			byte[] data = new byte[1024 * 50];
			int ret = 0;
			os = new FileOutputStream(DownloadFileService.getSavePath(service));
			while (true) {
				ret = is.read(data);
				if (ret == -1) {
					break;
				}
				os.write(data, 0, ret);
				DownloadFileService.setDownloadedSize(service, ret + DownloadFileService.getDownloadedSize(service));
			}
			DownloadFileService.getHandler(service).sendEmptyMessage(3);
		} catch (Exception e) {
			P.systemOut("下载出现异常-->" + e.getMessage());
			DownloadFileService.getHandler(service).sendEmptyMessage(-1);
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
				// Clearing the flag ends the 500 ms progress refresh. Message 2 is queued after 3
				// or -1, and the handler processes them in that order.
				DownloadFileService.setDownloading(service, false);
				DownloadFileService.getHandler(service).sendEmptyMessage(2);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
