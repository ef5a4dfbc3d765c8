/*
 * Runs the app's splash screen. On creation it lays out the screen, builds a Dao, starts an
 * InitStateThread with the activity and sends a signed version-check request. Its private state
 * and methods are exposed through static accessors and run* wrappers that take the activity as an
 * argument, so the handlers, callbacks and click listeners built with `this` can reach them. The
 * update path goes through dispatchUpdateResult to a forced or optional dialog, and the apk
 * download reports progress to downloadHandler. Login requests are signed TreeMap parameter sets
 * sent through PostManagerForLogin.
 */
package com.example.dezhiwkc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.ProgressBarDialog;
import com.example.dezhiwkc.view.UpdateDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.TreeMap;

import unnamed.AutoLoginCallback;
import unnamed.AutoThirdPartyLoginCallback;
import unnamed.CancelUpdateClickListener;
import unnamed.ExitClickListener;
import unnamed.ForceUpdateClickListener;
import unnamed.InitStateThread;
import unnamed.OfflineUploadCallBack;
import unnamed.SplashDownloadHandler;
import unnamed.SplashHandler;
import unnamed.UpdateClickListener;
import unnamed.VersionCheckCallBack;

public class SplashActivity extends Activity {
	private InputStream inputStream;
	private OutputStream outputStream;
	/**
	 * Filled from the response's Content-Length in downLoadFile; HttpURLConnection gives -1 when
	 * the server sends no length.
	 */
	private int contentLength;
	/**
	 * Running total of bytes written during a download; downLoadFile adds to it but never resets
	 * it.
	 */
	private int downloadedBytes = 0;
	private HttpURLConnection connection;
	private ProgressBarDialog progressDialog;
	/**
	 * Receives the download codes from downLoadFile: 0 once connected, 1 per written chunk, 2 when
	 * finished, and 441 or 442 on failure.
	 */
	private Handler downloadHandler = new SplashDownloadHandler(this);
	private Handler splashHandler = new SplashHandler(this);
	private String apkUrl;
	/**
	 * Set from the server's flag through setForceUpdate or setForce; exact "1" means forced.
	 */
	private boolean forceUpdate;
	private boolean firstUse;
	private String latestVersion;
	private Dao dao;
	private LinearLayout topLayout;
	private LinearLayout bottomLayout;
	/**
	 * Page name reported to MobclickAgent in onResume and onPause.
	 */
	private String pageName = "splash";
	private String updateDescription = "";
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;
		// The back key is consumed on both down and up, whether repeated or not, so it never
		// reaches the framework while the splash is shown; every other key gets default dispatch.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			if(event.getAction()==KeyEvent.ACTION_DOWN&&event.getRepeatCount()==0){
				return true;
			}
			return true;
		}else{
			flag =  super.dispatchKeyEvent(event);	
		}
		return flag;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		topLayout = (LinearLayout)findViewById(R.id.top_Ad_layout);
		bottomLayout = (LinearLayout)findViewById(R.id.bottom_sponsor_layout);
		// Turns off automatic activity duration tracking, so time on this screen is reported only
		// through the manual onPageStart/onPageEnd calls under pageName.
		MobclickAgent.openActivityDurationTrack(false);
		P.systemOut("--->"+getDeviceInfo(this));
		dao = new Dao(this);
		new InitStateThread(this).start();
		
		P.systemOut("PackageName->"+MyUtil.getPackageName(this));
		
		//根据渠道检查更新
		checkVersion();
		P.systemOut("CHANNEL==>"+MyUtil.getChannelCode(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	/*
	 * 获取设备的特征信息
	 */
	 public static String getDeviceInfo(Context context) {
	     try{
	       org.json.JSONObject json = new org.json.JSONObject();
	       android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
	           .getSystemService(Context.TELEPHONY_SERVICE);
	       String device_id = null;
	       if(checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)){
	         device_id = tm.getDeviceId();
	       }
	       String mac = null;
	       FileReader fstream = null;
	       try{
	         // Tries the wlan0 address file first and falls back to eth0. If eth0 is missing too,
	         // the exception reaches the outer catch and the method returns null.
	         fstream = new FileReader("/sys/class/net/wlan0/address");
	       }catch(FileNotFoundException e){
	         fstream = new FileReader("/sys/class/net/eth0/address");
	       }
	       BufferedReader in = null;
	       if(fstream != null){
	         try{
	           in = new BufferedReader(fstream, 1024);
	           // Only the first line of the address file is used as the MAC.
	           mac = in.readLine();
	         }catch(IOException e){
	         }finally{
	           if(fstream != null){
	             try{
	               fstream.close();
	             }catch(IOException e){
	               e.printStackTrace();
	             }
	           }
	           if(in != null){
	             try{
	               in.close();
	             }catch(IOException e){
	               e.printStackTrace();
	             }
	           }
	         }
	       }
	       json.put("mac", mac);
	       // TextUtils.isEmpty treats null and "" the same, so a blank ID from either source moves
	       // on to the next fallback.
	       if( TextUtils.isEmpty(device_id) ){
	         device_id = mac;
	       }
	       if( TextUtils.isEmpty(device_id) ){
	         device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
	             android.provider.Settings.Secure.ANDROID_ID);
	       }
	       json.put("device_id", device_id);
	       return json.toString();
	     }catch (Exception e) {
	       e.printStackTrace();
	     }
	     return null;
	   }
	 /**
	  * On API 23 and up, Context.checkSelfPermission is called by reflection, and any reflection
	  * failure counts as not granted. Below 23, PackageManager reports the install-time grant for
	  * this package.
	  */
	 public static boolean checkPermission(Context context, String permission) {
	     boolean result = false;
	     if (Build.VERSION.SDK_INT >= 23) {
	       try {
	         Class<?> clazz = Class.forName("android.content.Context");
	         Method method = clazz.getMethod("checkSelfPermission", String.class);
	         int rest = (Integer) method.invoke(context, permission);
	         if (rest == PackageManager.PERMISSION_GRANTED) {
	           result = true;
	         } else {
	           result = false;
	         }
	       } catch (Exception e) {
	         result = false;
	       }
	     } else {
	       PackageManager pm = context.getPackageManager();
	       if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
	         result = true;
	       }
	     }
	     return result;
	   }
	 /**
	  * Sends one offline playback record from dao. A null list sends nothing. Otherwise the list
	  * must hold at least three items in order (video id, play time, type id), or get() throws
	  * IndexOutOfBoundsException.
	  */
	 public void sendOfflineData(){
			List<String> alist = dao.getofflineplayinfo();
			if(alist!=null){
					// TreeMap keeps keys sorted, so addSigned receives the parameters in key
					// order.
					TreeMap<String,String> offlineMap = new  TreeMap<String,String>();
					offlineMap.put("commandid", Global.METHOD_OFFLINEPLAY);
					offlineMap.put("videoid", alist.get(0));
					offlineMap.put("vtime", alist.get(1));
					offlineMap.put("typeid", alist.get(2));
					offlineMap.put("type", "3");
					offlineMap.put("userid", Global.UserID);
					offlineMap.put("phpsessid", Global.PHPSESSID);
					offlineMap.put("mac", MyUtil.getMacAddress(this));
					String urlString = MyUtil.addSigned(offlineMap);
					PostManager offline = new PostManager();
					offline.doInBackground(urlString, new OfflineUploadCallBack(this));
			}
		}
	/**
	 * 	判断用户是否第一次进入并保存初始偏好设置
	 */
	private void initPreferences(){
		if(MyUtil.getPreference(this, "sys_4g").isEmpty()){
			MyUtil.savePreference(SplashActivity.this, "sys_4g", "1");
		}
		if(MyUtil.getPreference(SplashActivity.this, "MYSYS").equals("")){
			MyUtil.savePreference(this, "sys_wifi", "1");
			MyUtil.savePreference(this, "sys_space", "1");
			MyUtil.savePreference(this, "sys_autoupdate", "1");
			MyUtil.savePreference(this, "MYSYS", "true");
		}
		if(MyUtil.getPreference(this, "MYSP").equals("")){
			// Grade names and numeric codes are stored in both directions, so each can look up the
			// other: "初一" gives "1037" and "1037" gives "初一".
			MyUtil.savePreference(this, "初一", "1037");
			MyUtil.savePreference(this, "初二", "1038");
			MyUtil.savePreference(this, "初三", "1039");
			MyUtil.savePreference(this, "高一", "1040");
			MyUtil.savePreference(this, "高二", "1041");
			MyUtil.savePreference(this, "高三", "1042");
			MyUtil.savePreference(this, "小学", "1036");
			MyUtil.savePreference(this, "1037", "初一");
			MyUtil.savePreference(this, "1038", "初二");
			MyUtil.savePreference(this, "1039", "初三");
			MyUtil.savePreference(this, "1040", "高一");
			MyUtil.savePreference(this, "1041", "高二");
			MyUtil.savePreference(this, "1042", "高三");
			MyUtil.savePreference(this, "1036", "小学");
			MyUtil.savePreference(this, "MYSP", "true");
			P.systemOut("初次运行");
		}else{
			P.systemOut("不是初次运行");
		}
	}
	/**
	 * 检查升级信息
	 */
	private void checkVersion(){
		TreeMap<String,String> versionMap = new TreeMap<String,String>();
		versionMap.put("commandid", Global.METHOD_CHECKVERSION);
		versionMap.put("sourceid", "1");
		versionMap.put("course", "CYW");
		versionMap.put("version", MyUtil.getVersionCode(this)+"");
		versionMap.put("channel", MyUtil.getChannelCode(this));
		 String urlString = MyUtil.addSigned(versionMap);
		 PostManager versionCheck = new PostManager();
		 versionCheck.doInBackground(urlString, new VersionCheckCallBack(this));
	}
	/**
	 * 直接打开安装包进行安装
	 */
	private void openApkFile(File file){
		Log.e("OpenFile", file.getName());
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 表示一个新的程序的起始
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(file);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}
	/**
	 * 非强制升级
	 */
	private void showOptionalUpdateDialog(String verdescription,String apkUrl){
		UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
		builder.setTitle("发现新版本");
		builder.setMessage(verdescription);
		builder.setNegativeButton("立即升级", new UpdateClickListener(this,apkUrl));
		builder.setPositiveButton("暂不升级", new CancelUpdateClickListener(this));
		builder.create().show();
	}
	/**
	 * 根据升级标识选择强制或非强制升级
	 */
	private void dispatchUpdateResult(String verispass,String verdescription,String apkUrl){
		if(verispass.equals("1")){
			//强制升级
			showForcedUpdateDialog(verdescription, apkUrl);
		}else if(verispass.equals("0")){
			//非强制升级
			showOptionalUpdateDialog(verdescription, apkUrl);
		}
	}
	/**
	 * 强制升级
	 */
	private void showForcedUpdateDialog(String verdescription,String apkUrl){
		UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
		builder.setTitle("发现新版本");
		builder.setMessage(verdescription);
		builder.setNegativeButton("立即升级", new ForceUpdateClickListener(this,apkUrl));
		builder.setPositiveButton("退出应用", new ExitClickListener(this));
		builder.create().show();
	}
	/**
	 * 使用账号密码登陆
	 */
	private void loginWithAccount(){
		if(!MyUtil.getPreference(this, "account").trim().equals("")){
			String mac = MyUtil.getMacAddress(this);
			P.systemOut("mac:"+mac);
			TreeMap<String, String> loginmap = new TreeMap<String, String>();
				loginmap.put("version", MyUtil.getVersion(this));
				loginmap.put("sequenceid", "1");
				loginmap.put("deviceid", MyUtil.getDeviceId(this));
				loginmap.put("commandid", Global.METHOD_LOGIN);
				loginmap.put("timestamp", MyUtil.getTimeStamp());
				loginmap.put("account", MyUtil.getPreference(this, "account"));
				loginmap.put("password", MyUtil.getPreference(this, "password"));
				loginmap.put("mac", mac);
				String urlString = MyUtil.addSigned(loginmap);
				PostManagerForLogin login = new PostManagerForLogin();
				login.doInBackground(urlString, new AutoLoginCallback(SplashActivity.this));
		}else{
			Message msg0 = new Message();
			msg0.what = 202;
			splashHandler.sendMessage(msg0);
		}
	}
	/**
	 * 使用第三方账号登录
	 */
	private void openLogin(){
		TreeMap<String, String> openloginmap = new TreeMap<String, String>();
		openloginmap.put("commandid", Global.METHOD_OPENLOGIN);
		openloginmap.put("openid", MyUtil.getPreference(this, "openid"));
		openloginmap.put("site", MyUtil.getPreference(this, "site"));
		openloginmap.put("mac", MyUtil.getMacAddress(this));
		openloginmap.put("version", MyUtil.getVersion(this));
		openloginmap.put("userid", MyUtil.getPreference(this, "userid"));
		String urlString = MyUtil.addSigned(openloginmap);
		PostManagerForLogin openLogin = new PostManagerForLogin();
		openLogin.doInBackground(urlString, new AutoThirdPartyLoginCallback(this));
	}
	/**
	 * Blocking network and file I/O, so it must not run on the main thread. It returns the target
	 * File even when the download failed, so callers need the handler codes to know the result.
	 */
	public File downLoadFile(String apkUrl){
		String dirStr = new FileCache(this).getCacheDir();
		File dirFile = new File(dirStr);
		if(!dirFile.exists()){
			// mkdir creates only the last directory level, so the parent must already exist.
			dirFile.mkdir();
		}
		String fileName = "DeZhi.apk";
		// The cache dir string is joined directly to the name, so it must end with a separator for
		// the file to land inside dirFile.
		File downLoadFile = new File(dirStr+fileName);
		P.systemOut(dirStr+fileName);
		Message msg = new Message();
		try{
			connection = (HttpURLConnection)new URL(apkUrl).openConnection();
			inputStream = connection.getInputStream();
			outputStream = new FileOutputStream(downLoadFile);
			byte[] buffer = new byte[1024*4];
			int len = 0;
			connection.connect();
			// Read before code 0 is sent, so the handler can size its progress from contentLength.
			contentLength = connection.getContentLength();
			msg.what = 0;
			downloadHandler.sendMessage(msg);
			// Only codes below 400 are streamed. An error code shows a toast, then still falls
			// through to closing and sending code 2.
			if(connection.getResponseCode()<400){
				// Stops when read returns -1 at end of stream, or 0. For a 10000-byte body read in
				// full 4096-byte chunks, downloadedBytes goes 4096, 8192, 10000 with one code-1
				// message each.
				while(null!=inputStream){
					len = inputStream.read(buffer);
					P.systemOut("下载  ==>"+len);
					if(len<=0){
						break;
					}
					outputStream.write(buffer, 0, len);
					// Call setDownloadedBytes(activity, 0) before starting another download, or
					// the progress continues from the previous total.
					downloadedBytes = downloadedBytes+len;
					Message msg1 = new Message();						
					msg1.what = 1;
					downloadHandler.sendMessage(msg1);
				}
			}else{
				TispToastFactory.getToast(this, "连接超时").show();
			}
			connection.disconnect();
			inputStream.close();
			outputStream.close();
			Message msg2 = new Message();						
			msg2.what = 2;
			downloadHandler.sendMessage(msg2);
		}catch(FileNotFoundException e){
			// HttpURLConnection throws FileNotFoundException from getInputStream for a 404, so
			// that case is reported as 441 and other I/O errors as 442.
			downloadHandler.sendEmptyMessage(441);
		}catch(IOException e){
			downloadHandler.sendEmptyMessage(442);
		}
		return downLoadFile;
	}

	/**
	 * These static accessors give the activity's private fields to the outside classes constructed
	 * with it.
	 */
	public static void setProgressDialog(SplashActivity activity,
			ProgressBarDialog progressDialog) {
		activity.progressDialog = progressDialog;
	}

	public static ProgressBarDialog getProgressDialog(SplashActivity activity) {
		return activity.progressDialog;
	}
	public static void setApkUrl(SplashActivity splashActivity, String apkUrl) {
		splashActivity.apkUrl = apkUrl;
	}


	public static int getContentLength(SplashActivity splashActivity) {
		return splashActivity.contentLength;
	}
	public static int getDownloadedBytes(SplashActivity splashActivity) {
		return splashActivity.downloadedBytes;
	}
	public static void setDownloadedBytes(SplashActivity splashActivity,int currentBytes) {
		splashActivity.downloadedBytes = currentBytes;
	}
	public static String getApkUrl(SplashActivity splashActivity){
		return splashActivity.apkUrl;
	}
	public static Dao getDao(SplashActivity splashActivity) {
		return splashActivity.dao;
	}
	public static boolean isForceUpdate(SplashActivity splashActivity) {
		return splashActivity.forceUpdate;
	}
	public static Handler getSplashHandler(SplashActivity splashActivity) {
		return splashActivity.splashHandler;
	}
	public static void setForceUpdate(SplashActivity splashActivity, boolean forceUpdate) {
		splashActivity.forceUpdate = forceUpdate;
	}
	/**
	 * Only an exact "1" sets forced update, so setForce(a, "true") leaves it false. getForce maps
	 * the flag back to "1" or "0".
	 */
	public static void setForce(SplashActivity splashActivity, String force) {
		splashActivity.forceUpdate = force.equals("1");
	}
	public static String getForce(SplashActivity splashActivity) {
		return splashActivity.forceUpdate ? "1" : "0";
	}
	public static boolean isFirstUse(SplashActivity splashActivity) {
		return splashActivity.firstUse;
	}
	public static void setFirstUse(SplashActivity splashActivity, boolean firstUse) {
		splashActivity.firstUse = firstUse;
	}
	public static void setLatestVersion(SplashActivity splashActivity, String latestVersion) {
		splashActivity.latestVersion = latestVersion;
	}
	public static String getLatestVersion(SplashActivity splashActivity) {
		return splashActivity.latestVersion;
	}


	public static String getUpdateDescription(SplashActivity splashActivity) {
		return splashActivity.updateDescription;
	}
	public static void setUpdateDescription(SplashActivity splashActivity, String updateDescription) {
		splashActivity.updateDescription = updateDescription;
	}

	/**
	 * These run* and pass-through methods let outside callbacks call the private login, install,
	 * update-dispatch and preference routines on the given activity.
	 */
	public static void runOpenLogin(SplashActivity splashActivity) {
		splashActivity.openLogin();
	}
	public static void openApkFile(SplashActivity splashActivity, File downLoadFile) {
		splashActivity.openApkFile(downLoadFile);
	}
	public static void dispatchUpdateResult(SplashActivity splashActivity,
			String verispass, String verdesr, String apkUrl) {
		splashActivity.dispatchUpdateResult(verispass, verdesr, apkUrl);
		
	}
	public static void runInitPreferences(SplashActivity splashActivity) {
		splashActivity.initPreferences();
	}

	public static void runLoginWithAccount(SplashActivity splashActivity) {
		splashActivity.loginWithAccount();
	}

}
