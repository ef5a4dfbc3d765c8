/*
 * Downloads the files of one video into a folder named after videoId under the FileCache directory
 * and records progress in the Dao. downloadVideo and continueDownloadVideo each start a worker
 * thread that is given this object. The static accessors let such threads set videoId, totalCount,
 * count, state and the queue, and downloadFile reaches the private downloadToFile. downloadToFile
 * reads videoId and totalCount, so both have to be set before a file is fetched. Each finished
 * file saves the current number and percent and sends a DOWNLOAD broadcast; an .m3u8 playlist is
 * rewritten and encrypted before it is saved, while other files are copied byte for byte.
 */
package com.example.dezhiwkc.download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.SimpleCrypto;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.HlsDownloadThread;
import unnamed.StorageWarningHandler;
import unnamed.VideoDownloadThread;

public class VideoDownLoader {
	private Context context;
	private Dao dao;
	private FileOutputStream outputStream;
	private InputStream inputStream = null;
	private String videoId;
	/**
	 * Shared with worker threads through getDownloadQueue and setDownloadQueue, which can replace
	 * the list outright.
	 */
	private List<String> downloadQueue;
	private int count;
	private Handler uiHandler;
	private File file;
	/**
	 * Divisor that getPgr uses inside downloadToFile.
	 */
	private int totalCount;
	/** 1闲置, 2下载, 3暂停 */
	private int state;

	// 构造方法,需要一个参数,上下文
	public VideoDownLoader(Context context
			) {
		// Starts idle with count 0; videoId and totalCount stay unset until set through the static
		// setters.
		state = 1;
		count = 0;
		this.uiHandler = new StorageWarningHandler(this);
		this.downloadQueue = new ArrayList<String>();
		this.context = context;
		dao = new Dao(context);

	}

	/**
	 * Returns at once; the work runs on the started thread.
	 */
	public void downloadVideo(DownloadInfo info) {
		new VideoDownloadThread(this, info).start();
	}

	public void continueDownloadVideo(DownloadInfo info) {
		new HlsDownloadThread(this, info).start();
	}

	/**
	 * Puts the file in cacheDir + videoId + "/". mkdir creates only that last folder, so the cache
	 * directory itself must already exist.
	 */
	File getDownloadFile(String fileName) {
		fileName = sanitizeFileName(fileName);
		FileCache fc = new FileCache(context);
		String parentPath = fc.getCacheDir() + videoId + "/";
		File parentfile = new File(parentPath);
		if (!parentfile.exists()) {
			parentfile.mkdir();
		}
		File replayFileDirPath = new File(parentPath);

		return new File(replayFileDirPath, fileName);
	}

	static String sanitizeFileName(String fileName) {
		// Each of / : * ? | < > becomes an underscore, so "a/b.ts" is saved as "a_b.ts" inside the
		// video folder.
		String name = fileName.replaceAll("[/:\\*\\?\\|<>]", "_");
		// "." or ".." would name the folder itself or its parent, so they become "_" or "__".
		if (name.equals(".") || name.equals("..")) {
			name = name.replace('.', '_');
		}
		return name;
	}

	/**
	 * Returns 0 on success, -1 when space is short, the HTTP status when it is not 200, and -2 on
	 * any exception. Progress is saved only on success.
	 */
	private int downloadToFile(String httpUrl, String fileName, int current) {
		int responseCode = 0;
		// 判断是否有足够的存储空间
		if (!MyUtil.enoughSpace(context, Global.ENOUGHSPACE)) {
			return -1;
		} else {
			P.systemOut("Videoid->" + videoId + " -:- 文件名字->" + fileName);
			// The playlist is saved under a dot-prefixed name and rewritten before saving.
			if (fileName.contains(".m3u8")) {
				file = getDownloadFile("." + fileName);
				P.systemOut("文件目录----->"+file);
				try {
					outputStream = new FileOutputStream(file);
					// System.setProperty turns off keep-alive for every later HttpURLConnection in
					// the process, not just this one.
					System.setProperty("http.keepAlive", "false");
					HttpURLConnection conn = (HttpURLConnection) new URL(
							httpUrl).openConnection();
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.connect();
					responseCode = conn.getResponseCode();
					// 如果URL连接成功，读取数据
					if (responseCode == HttpURLConnection.HTTP_OK) {
						inputStream = conn.getInputStream();
						// 设置字节数组大小
						int bytesum = 0;
						// The whole playlist is read into memory. When the 51,200-byte array fills
						// exactly, a 76,800-byte array replaces it and the bytes read so far are
						// copied over, and the read goes on at offset bytesum.
						byte[] bytesmirror = new byte[50 * 1024];
						int byteread = 0;
						byte[] handledbuffer = bytesmirror;
						// 缓冲区读满时扩容后继续读取
						while ((byteread = inputStream.read(bytesmirror,
								bytesum, bytesmirror.length - bytesum)) >= 0) {
							bytesum += byteread;

							if (bytesmirror.length - bytesum == 0) {
								handledbuffer = new byte[bytesmirror.length * 3 / 2];
								System.arraycopy(bytesmirror, 0,
										handledbuffer, 0, bytesum);
								bytesmirror = handledbuffer;
							} else {
								// After a partial read, handledbuffer points at the current array,
								// so the reader below sees every byte read.
								handledbuffer = bytesmirror;
							}
						}

						String prevLine;
						StringBuffer stringBuffer = new StringBuffer();

						ByteArrayInputStream buffer = new ByteArrayInputStream(
								handledbuffer, 0, bytesum);

						BufferedReader reader = new BufferedReader(
								new InputStreamReader(buffer));
						String uri = null;
						while ((prevLine = reader.readLine()) != null) {
							// Thread.interrupted clears the flag; the exception is caught below
							// and the method returns -2.
							if(Thread.interrupted()){
									throw new InterruptedException();
							}
							
							if (prevLine.startsWith("#")) {
								// Key lines keep only the file name in the URI: with
								// URI="keys/v1/k.bin", the text "keys/v1/" is removed, leaving
								// URI="k.bin".
								if (prevLine.contains("key")) {

									uri = prevLine.split("\"")[1];
									uri = uri
											.substring(
													0,
													uri.lastIndexOf("/") + 1);
									uri = prevLine.replace(uri, "");

									stringBuffer.append(uri + "\r\n");
								} else {
									stringBuffer.append(prevLine + "\r\n");
								}
							} else {
								// Segment lines keep only the part after the last slash, so
								// "seg/0001.ts" becomes "0001.ts"; blank lines are dropped.
								if (prevLine.length() > 0) {
									prevLine = prevLine
											.substring(prevLine
													.lastIndexOf("/") + 1);

									stringBuffer.append(prevLine + "\r\n");
								}
							}
						}
						// The rewritten text is encrypted, and the resulting string's bytes are
						// what is written to the file.
						String encrypted = SimpleCrypto.encrypt("CRYPTO_KEY_PLACEHOLDER",
								stringBuffer.toString());
						inputStream = new ByteArrayInputStream(
								encrypted.getBytes());

						int length;
						// 设置字节数组大小
						byte[] bytes = new byte[50 * 1024];
						while (inputStream != null
								&& (length = inputStream.read(bytes)) > 0) {

							// 把读取到的数据，写入到文件中
							outputStream.write(bytes, 0, length);
						}
						// Stores the finished file's number and its percent; for example, current
						// 3 with totalCount 8 saves "37".
						dao.saveCurrentNum(current + "", videoId);
						dao.savePgr(getPgr(current, totalCount), videoId);
						sendBroadcastForUi();

						// 下载完成后关闭连接
						conn.disconnect();
						return 0;
					}
					// A non-200 reply, such as 404, returns that code without saving progress.
					return responseCode;
				} catch (Exception e) {
					e.printStackTrace();
					return -2;
				} finally {
					// On the playlist path, inputStream by this point is the byte-array stream,
					// which is what gets closed here.
					try {
						// 关闭输入流
						if (inputStream != null) {
							inputStream.close();
						}
						// 关闭输出流
						if (outputStream != null) {
							outputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			} else {
				// Any other file keeps its sanitized name and is streamed straight to disk.
				file = getDownloadFile(fileName);
				try {
					outputStream = new FileOutputStream(file);
					System.setProperty("http.keepAlive", "false");
					HttpURLConnection conn = (HttpURLConnection) new URL(
							httpUrl).openConnection();
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.connect();
					responseCode = conn.getResponseCode();
					// 如果URL连接成功，读取数据
					if (responseCode == HttpURLConnection.HTTP_OK) {
						inputStream = conn.getInputStream();
						int length;
						// 设置字节数组大小
						byte[] bytes = new byte[50 * 1024];
						// 读取网上传过来的数据，存储到数组中
						while (inputStream != null
								&& (length = inputStream.read(bytes)) > 0) {

							// 把读取到的数据，写入到文件中
							outputStream.write(bytes, 0, length);
						}
						dao.saveCurrentNum(current + "", videoId);
						dao.savePgr(getPgr(current, totalCount), videoId);
						sendBroadcastForUi();

						// 下载完成后关闭连接
						conn.disconnect();
						return 0;
					}
					return responseCode;
				} catch (Exception e) {
					e.printStackTrace();
					return -2;
				} finally {
					try {
						// 关闭输入流
						if (inputStream != null) {
							inputStream.close();
						}
						// 关闭输出流
						if (outputStream != null) {
							outputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}
		}

	}

	/**
	 * Truncates the percentage, so 2 of 3 gives "66", not "67".
	 */
	public String getPgr(int current, int total) {
		double percent = (double) current / total;
		percent *= 100;
		return String.valueOf((int) percent);
	}

	/**
	 * Returns the playlist's own file name first, then each key URI and each non-blank segment
	 * line exactly as written in the playlist, in file order. An interrupt is thrown to the
	 * caller.
	 */
	public static ArrayList<String> parsePlaylist(String url) throws IOException, InterruptedException {

		ArrayList<String> arrayList = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(url).openStream(), "utf-8"));
		String prevLine;
		arrayList.add(url.substring(url.lastIndexOf("/") + 1));

		String uri = null;

		while ((prevLine = reader.readLine()) != null) {
			if(Thread.interrupted()){
				throw new InterruptedException();
			}
			if (prevLine.startsWith("#")) {
				if (prevLine.contains("key")) {

					uri = prevLine.split("\"")[1];

					arrayList.add(uri);
				}

			} else {
				if (prevLine.length() > 0) {

					arrayList.add(prevLine);
				}

			}
		}

		return arrayList;
	}

	@SuppressWarnings("deprecation")
	public String getFreeSizePath() {
		if (MyUtil.hasSDCard()) {

			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/";
		} else {
			return Environment.getDataDirectory().getAbsolutePath() 
					+ "/data/";
		}
	}

	public boolean isdownloading() {
		if (state == 2) {
			return true;
		} else {
			return false;
		}
	}

	public void pause() {
		// Saves the paused state for the current videoId in the Dao as well as in memory.
		state = 3;
		dao.saveState(state + "", videoId);
	}

	public void reset() {
		// Changes only the in-memory state; nothing is written to the Dao.
		state = 1;
	}

	public void sendBroadcastForUi() {
		// An implicit broadcast with no extras; receivers only learn that progress changed.
		Intent intent = new Intent("android.intent.action.DOWNLOAD");
		context.sendBroadcast(intent);
	}

	public void sendBroadcastForUiWAIT(String videoId) {
		// Carries the waiting video's id in the "wait" extra.
		Intent intent = new Intent("android.intent.action.DOWNLOADWAIT");
		intent.putExtra("wait", videoId);
		context.sendBroadcast(intent);
	}

	public void delete(String videoId) {
		dao.delete(videoId);
	}

	/**
	 * Static entry point to the private downloadToFile, with the same return codes.
	 */
	public static int downloadFile(VideoDownLoader videoDownLoader,
			String url, String fileName, int current) {

		return videoDownLoader.downloadToFile(url, fileName, current);
	}

	public static Dao getDao(VideoDownLoader videoDownLoader) {
		return videoDownLoader.dao;
	}

	public static String getVideoId(VideoDownLoader videoDownLoader) {
		return videoDownLoader.videoId;
	}

	public static int getState(VideoDownLoader videoDownLoader) {
		return videoDownLoader.state;
	}

	public static List<String> getDownloadQueue(VideoDownLoader videoDownLoader) {
		return videoDownLoader.downloadQueue;
	}

	public static Context getContext(VideoDownLoader videoDownLoader) {
		return videoDownLoader.context;
	}

	public static void setVideoId(VideoDownLoader videoDownLoader,
			String videoId) {
		videoDownLoader.videoId = videoId;
	}

	public static void setCount(VideoDownLoader videoDownLoader, int count) {
		videoDownLoader.count = count;
	}

	public static int getCount(VideoDownLoader videoDownLoader) {
		return videoDownLoader.count;
	}

	public static int getTotalCount(VideoDownLoader videoDownLoader) {
		return videoDownLoader.totalCount;
	}

	public static void setTotalCount(VideoDownLoader videoDownLoader,
			int totalCount) {
		videoDownLoader.totalCount = totalCount;
	}

	public static void setState(VideoDownLoader videoDownLoader, int state) {
		videoDownLoader.state = state;
	}

	public static void setDownloadQueue(VideoDownLoader videoDownLoader,
			List<String> list) {
		videoDownLoader.downloadQueue = list;
	}

	public static Handler getUiHandler(VideoDownLoader videoDownLoader) {
		return videoDownLoader.uiHandler;
	}

}
