/*
 * onStartCommand records the URL, derives the save path, resets progress and starts a
 * DownloadThread with the service. The static accessors read and write the private state through a
 * service instance: file, total and downloaded sizes, the downloading flag, the Handler and the
 * ProgressNotification. The Handler is created on the thread running onStartCommand, which is the
 * main thread for a service, so its DownloadHandlerCallback runs there.
 */
package com.example.dezhiwkc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.example.dezhiwkc.utils.FileCache;

import java.io.File;

import unnamed.DownloadHandlerCallback;
import unnamed.DownloadThread;

/**
 * 下载网页给出的文件(extra "url"),通知栏显示进度,下载完成的安装包交给系统安装
 */
public class DownloadFileService extends Service {

	/** 下载完成后是否打开安装界面(安装包) */
	public boolean autoInstall;
	private String downloadUrl;
	private String savePath;
	private File downloadFile;
	private int totalSize;
	private int downloadedSize;
	private boolean downloading;
	private Handler handler;
	private ProgressNotification progressDisplay;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 正在下载时不再开始新的下载
		if (intent != null && !downloading) {
			downloadUrl = intent.getStringExtra("url");
			savePath = new FileCache(this).getCacheDir()
					+ downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
			autoInstall = savePath.endsWith(".apk");
			downloadedSize = 0;
			handler = new Handler(new DownloadHandlerCallback(this));
			progressDisplay = new ProgressNotification(this);
			new DownloadThread(this).start();
		}
		// The system does not recreate the service after killing it, so an interrupted download is
		// not resumed.
		return START_NOT_STICKY;
	}

	/**
	 * 打开安装界面
	 */
	private void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		// Needed because a service has no activity task to start the installer in.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void onInstallApk(DownloadFileService service,
			Context context, File file) {
		service.installApk(context, file);
	}

	public static String getDownloadUrl(DownloadFileService service) {
		return service.downloadUrl;
	}

	public static String getSavePath(DownloadFileService service) {
		return service.savePath;
	}

	public static File getDownloadFile(DownloadFileService service) {
		return service.downloadFile;
	}

	public static void setDownloadFile(DownloadFileService service, File file) {
		service.downloadFile = file;
	}

	public static int getTotalSize(DownloadFileService service) {
		return service.totalSize;
	}

	public static void setTotalSize(DownloadFileService service, int size) {
		service.totalSize = size;
	}

	public static int getDownloadedSize(DownloadFileService service) {
		return service.downloadedSize;
	}

	public static void setDownloadedSize(DownloadFileService service, int size) {
		service.downloadedSize = size;
	}

	public static boolean isDownloading(DownloadFileService service) {
		return service.downloading;
	}

	public static void setDownloading(DownloadFileService service,
			boolean downloading) {
		service.downloading = downloading;
	}

	public static Handler getHandler(DownloadFileService service) {
		return service.handler;
	}

	public static ProgressNotification getProgressDisplay(
			DownloadFileService service) {
		return service.progressDisplay;
	}
}
