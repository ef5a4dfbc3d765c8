/*
 * Shows and edits the user's profile: avatar, nickname and grade, with the starting values read
 * from stored preferences. For the avatar, a popup leads to the camera or the photo picker. The
 * chosen image goes to ClipImageActivity for cropping, and after a successful crop a loading
 * dialog shows and a background thread is started with this activity. uploadAvatar posts the image
 * file as multipart form data and reports back through handler. Picking a grade in the slide-in
 * menu sets selectedGrade and sends a signed update request. Static call and get methods give the
 * listener, handler and callback classes that receive this activity access to its private members
 * and actions.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.user.clipimage.ClipImageActivity;
import com.example.dezhiwkc.user.clipimage.SelectPicPopupWindow;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.UserInfoClickListener;
import unnamed.UserInfoHandler;
import unnamed.UserInfoTouchListener;
import unnamed.ChangeGradeCallback;
import unnamed.AvatarUploadThread;

public class UserInfoActivity extends Activity implements OnClickListener {

	// 拍照
	public SelectPicPopupWindow popupWindow;

	private RelativeLayout avatarLayout;
	private RelativeLayout nicknameLayout;
	private RelativeLayout gradeLayout;
	private TextView nicknameText;
	private TextView gradeText;
	private RelativeLayout gradeMenuLayout;
	private RelativeLayout gradeOption1037Layout;
	private RelativeLayout gradeOption1038Layout;
	private RelativeLayout gradeOption1039Layout;
	private RelativeLayout gradeOption1040Layout;
	private RelativeLayout gradeOption1041Layout;
	private RelativeLayout gradeOption1036Layout;
	private RelativeLayout gradeOption1042Layout;

	private ImageView avatarImage;
	private ImageView backButton;

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; each flow
	 * needs its own value so its result reaches the right case.
	 */
	private final int PICK_REQUEST_CODE = 1;
	private final int CAMERA_REQUEST_CODE = 2;
	private final int CROP_REQUEST_CODE = 3;
	private final int NICKNAME_REQUEST_CODE = 5;

	/**
	 * File name of the avatar image in the cache directory. initViews also looks for this name in
	 * the stored avatar value.
	 */
	public static final String TMP_PATH = "clip_temp.jpg";
	/**
	 * Full path of that file, empty until onCreate joins the cache directory and TMP_PATH. It is
	 * static, so every instance and the static helpers share it; the camera writes here and
	 * uploadAvatar reads from here.
	 */
	public static String uploadFile_path = "";

	/**
	 * Preference key whose stored value is shown as the grade label; loadGradeKey sets it before
	 * initViews reads it.
	 */
	private String gradeKey;

	/**
	 * Grade code chosen in the menu; onClick sets it before submitGrade sends it.
	 */
	private String selectedGrade;

	private LoadingDialog loadingDialog;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Handles clicks inside the photo popup that onClick creates.
	 */
	private OnClickListener popupClickListener = new UserInfoClickListener(
			UserInfoActivity.this);

	public Handler handler = new UserInfoHandler(UserInfoActivity.this);

	/**
	 * Resolves a content Uri to a file path by querying the media store's DATA column.
	 */
	private String getRealPathFromUri(Uri contentUri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, projection, null, null,
				null);
		cursor.moveToFirst();
		// Reads the file path column of the first row; a null or empty cursor is not handled.
		String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		cursor.close();
		return path;
	}

	/**
	 * Finds the views, wires their click listeners to this activity and fills the labels from
	 * preferences. It needs gradeKey, imageLoader, displayOptions and uploadFile_path to be set
	 * first, which onCreate does before calling it.
	 */
	private void initViews() {
		gradeText = (TextView) findViewById(R.id.usergrade_text);
		gradeText.setText(MyUtil.getPreference(UserInfoActivity.this, gradeKey));
		gradeMenuLayout = (RelativeLayout) findViewById(R.id.menu_grade_layout);
		gradeMenuLayout.setOnTouchListener(new UserInfoTouchListener(
				UserInfoActivity.this));
		gradeOption1037Layout = (RelativeLayout) findViewById(R.id.option_1037_layout);
		gradeOption1037Layout.setOnClickListener(this);
		gradeOption1038Layout = (RelativeLayout) findViewById(R.id.option_1038_layout);
		gradeOption1038Layout.setOnClickListener(this);
		gradeOption1039Layout = (RelativeLayout) findViewById(R.id.option_1039_layout);
		gradeOption1039Layout.setOnClickListener(this);
		gradeOption1040Layout = (RelativeLayout) findViewById(R.id.option_1040_layout);
		gradeOption1040Layout.setOnClickListener(this);
		gradeOption1041Layout = (RelativeLayout) findViewById(R.id.option_1041_layout);
		gradeOption1041Layout.setOnClickListener(this);
		gradeOption1042Layout = (RelativeLayout) findViewById(R.id.option_1042_layout);
		gradeOption1042Layout.setOnClickListener(this);
		gradeOption1036Layout = (RelativeLayout) findViewById(R.id.option_1036_layout);
		gradeOption1036Layout.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.back_img2);
		backButton.setOnClickListener(this);
		avatarLayout = (RelativeLayout) findViewById(R.id.photo_layout);
		avatarLayout.setOnClickListener(this);
		avatarImage = (ImageView) findViewById(R.id.photo);
		// The default picture is used only when the cached file is gone and the stored avatar
		// still points at that temp file. Any other stored value goes to the image loader.
		if (!MyUtil.isFileExist(uploadFile_path)
				&& MyUtil.getPreference(UserInfoActivity.this, "mAvatar")
						.contains(TMP_PATH)) {
			avatarImage.setBackgroundResource(R.drawable.avatar_default);
		} else {
			imageLoader.displayImage(
					MyUtil.getPreference(UserInfoActivity.this, "mAvatar"),
					avatarImage, displayOptions);
		}
		nicknameLayout = (RelativeLayout) findViewById(R.id.nickname_layout);
		nicknameLayout.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.nickname_text);
		String nickname = MyUtil.getPreference(UserInfoActivity.this,
				"nickname");
		// An empty nickname falls back to showing the account name.
		if (nickname.equals("")) {
			nicknameText.setText(MyUtil.getPreference(UserInfoActivity.this,
					"account"));
		} else {
			nicknameText.setText(nickname);
		}
		gradeLayout = (RelativeLayout) findViewById(R.id.grade_layout);
		gradeLayout.setOnClickListener(this);
	}

	public String unescapeUnicode(String input) {
		StringBuffer unicodeTxtBuffer = new StringBuffer();
		// In the regex this is a literal backslash then u, followed by exactly four hex digits
		// captured as group 1.
		String unicode = "\\\\u([0-9a-fA-F]{4})";
		Pattern p = Pattern.compile(unicode);
		Matcher m = p.matcher(input);
		while (m.find()) {
			String group = m.group(1);
			// Parses the four digits in base 16 and casts the result to one UTF-16 char, so 0041
			// becomes A.
			unicodeTxtBuffer.append((char) Integer.parseInt(group, 16));
		}
		return unicodeTxtBuffer.toString();
	}

	/**
	 * @Title: callCamera
	 * @Description: 调用相机
	 * @param instance
	 * @return: void
	 */
	public static void callCamera(UserInfoActivity instance) {
		instance.launchCamera();// 启动相机
	}

	/**
	 * @Title: callUpload
	 * @Description: 调用上传
	 * @param instance
	 * @param params
	 * @return: void
	 */
	public static void callUpload(UserInfoActivity instance,
			Map<String, String> params) {
		instance.uploadAvatar(params);// 带参数上传，可不带参数
	}

	/**
	 * file: Uris already carry the path; any other scheme is looked up through getRealPathFromUri.
	 */
	public String getFilePath(Uri uri) {
		String filePath = null;
		if (uri.getScheme().equals("file")) {
			filePath = uri.getPath();
		} else {
			filePath = getRealPathFromUri(uri);
		}
		return filePath;
	}

	/**
	 * @Title: cropImage
	 * @Description: 启动裁切，传入本地路径图片文件路径
	 * @param path
	 * @return: void
	 */
	private void cropImage(String path) {
		// 这里path为原图的路径
		ClipImageActivity.startActivity(UserInfoActivity.this, path,
				CROP_REQUEST_CODE);
	}

	/**
	 * 上传带多个参数的文件
	 * 
	 * @param params
	 */
	private void uploadAvatar(Map<String, String> params) {
		// 发送多个参数，带文件
		final String PREFIX = "--", LINE_END = "\r\n";
		// The boundary set in the header must match the one written between parts below. The body
		// is each form field, then the file part named uploadedfile, then the closing boundary.
		final String CONTENT_TYPE = "multipart/form-data"; // 内容类型
		final String BOUNDARY = "*****"; // 边界标识
		try {
			URL url = new URL("https://www.avatar-upload.example/andriodwk/save-avatar");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			/* 允许Input、Output，不使用Cache */
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			/* 设置传送的method=POST */
			conn.setRequestMethod("POST");
			/* setRequestProperty */
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty(
					"user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";"
					+ "boundary=" + BOUNDARY);

			/* 设置DataOutputStream */
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());

			// Null or empty params skip straight to the file part. Each entry becomes its own
			// part: for params {a=1} this writes --*****, a Content-Disposition line naming a, a
			// blank line, then 1, each ended by CRLF.
			if (params != null && params.size() > 0) {
				for (Iterator<String> it = params.keySet().iterator(); it
						.hasNext();) {
					StringBuffer sb = new StringBuffer();
					String key = it.next();
					String value = params.get(key);
					sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"")
							.append(key).append("\"").append(LINE_END)
							.append(LINE_END);
					sb.append(value).append(LINE_END);
					ds.writeBytes(sb.toString());
				}
			}

			/* 设置多个数据传输ds */
			ds.writeBytes(PREFIX + BOUNDARY + LINE_END);
			// The file name sent is always clip_temp.jpg, whatever uploadFile_path holds.
			ds.writeBytes("Content-Disposition: form-data; name=\""
					+ "uploadedfile" + "\";" + "filename=\"" + "clip_temp.jpg"
					+ "\"" + LINE_END);
			ds.writeBytes(LINE_END);

			/* 取得文件的FileInputStream */
			FileInputStream fStream = new FileInputStream(uploadFile_path);
			/* 设置每次写入1024bytes */
			int bufferSize = 1024;
			// Copies the file into the request 1024 bytes at a time. read returns -1 at end of
			// file, and only the bytes actually read are written.
			byte[] buffer = new byte[bufferSize];

			/* 将文件读出文件流并将文件写入多个缓存 */
			int length = -1;
			while ((length = fStream.read(buffer)) != -1) {
				ds.write(buffer, 0, length);
			}
			// CRLF ends the file data, and the boundary with a trailing -- then marks the end of
			// the whole body.
			ds.writeBytes(LINE_END);
			ds.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
			// 关闭文件输入流
			fStream.close();
			/* 调用flush()方法，将可能存在于OutputStream的缓存数据写出 */
			ds.flush();

			/* 取得Response内容，并接收返回参数 */
			InputStream is = conn.getInputStream();
			// Each response byte is appended as one char until the stream ends.
			StringBuffer response = new StringBuffer();
			while ((length = is.read()) != -1) {
				response.append((char) length);
			}
			Message msg = new Message();
			// what 100 carries the trimmed response under "done"; what 99 below carries the
			// exception text under "err". Both go to the handler, so this method can run off the
			// UI thread.
			msg.what = 100;
			Bundle bundle = new Bundle();
			bundle.putString("done", response.toString().trim());
			msg.setData(bundle);
			handler.sendMessage(msg);
			/* 关闭ds */
			ds.close();
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = 99;
			Bundle bundle = new Bundle();
			bundle.putString("err", e.toString());
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	/**
	 * A stored grade of "0" maps to key "1039"; any other stored value is used as the key itself.
	 */
	private void loadGradeKey() {
		if (MyUtil.getPreference(UserInfoActivity.this, "grade").equals("0")) {
			gradeKey = "1039";
		} else {
			gradeKey = MyUtil
					.getPreference(UserInfoActivity.this, "grade");
		}
	}

	/**
	 * @Title: callPickPhoto
	 * @Description: 调用相册
	 * @param instance
	 * @return: void
	 */
	public static void callPickPhoto(UserInfoActivity instance) {
		instance.pickPhoto();// 启动相册
	}

	// 获取加载框
	public static LoadingDialog getLoadingDialog(UserInfoActivity instance) {
		return instance.loadingDialog;
	}

	/**
	 * @Title: submitGrade
	 * @Description: 提交修改年级请求
	 * @return: void
	 */
	private void submitGrade() {
		// The dialog is kept in the field so that getLoadingDialog can hand it to other classes.
		loadingDialog = new LoadingDialog(UserInfoActivity.this, "加载中...");
		loadingDialog.show();
		String mac = MyUtil.getMacAddress(UserInfoActivity.this);
		// TreeMap keeps the keys sorted, so addSigned receives commandid, grade, mac, phpsessid,
		// userid in that order.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_UPDATEINFO);
		params.put("userid", Global.UserID);
		params.put("phpsessid", Global.PHPSESSID);
		params.put("mac", mac);
		params.put("grade", selectedGrade);
		String signed = MyUtil.addSigned(params);
		PostManager pm = new PostManager();
		pm.doInBackground(signed, new ChangeGradeCallback(UserInfoActivity.this));
	}

	public static ImageLoader getImageLoader(UserInfoActivity instance) {
		return instance.imageLoader;
	}

	/**
	 * @Title: pickPhoto
	 * @Description: 调用相册
	 * @return: void
	 */
	private void pickPhoto() {
		// Tries the media picker first. If no app handles ACTION_PICK, it falls back to
		// ACTION_GET_CONTENT with the same request code, so onActivityResult treats both alike.
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, PICK_REQUEST_CODE);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
			try {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_REQUEST_CODE);
			} catch (Exception e) {
				ex.printStackTrace();
			}
		}

	}

	public static ImageView getAvatarImage(UserInfoActivity instance) {
		return instance.avatarImage;
	}

	/**
	 * @Title: launchCamera
	 * @Description: 启动相机
	 * @return: void
	 */
	private void launchCamera() {
		// EXTRA_OUTPUT asks the camera to save the image to uploadFile_path. That is why the
		// camera result later crops that path instead of reading the returned Intent.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(uploadFile_path)));
		startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}

	public static DisplayImageOptions getDisplayOptions(UserInfoActivity instance) {
		return instance.displayOptions;
	}

	/**
	 * Hides the menu only when it is visible.
	 */
	private void hideGradeMenu() {
		if (gradeMenuLayout.getVisibility() == View.VISIBLE) {
			gradeMenuLayout.setVisibility(View.GONE);
		}
	}

	public static String getSelectedGrade(UserInfoActivity instance) {
		return instance.selectedGrade;
	}

	public static TextView getGradeText(UserInfoActivity instance) {
		return instance.gradeText;
	}

	public static void callHideGradeMenu(UserInfoActivity instance) {
		instance.hideGradeMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so nothing is cropped or uploaded.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_REQUEST_CODE:

				// The picker returns a Uri in data; it is turned into a path because cropImage
				// takes a path.
				cropImage(getFilePath(data.getData()));
				break;
			case CAMERA_REQUEST_CODE:
				cropImage(uploadFile_path);
				break;
			case NICKNAME_REQUEST_CODE:
				nicknameText.setText(MyUtil.getPreference(UserInfoActivity.this,
						"nickname"));
				// Reports a change to the activity that started this one, so it can refresh the
				// nickname it shows.
				setResult(RESULT_OK);
				break;
			case CROP_REQUEST_CODE:
				// A successful crop starts the upload step: the dialog shows first, then the
				// thread is started with this activity.
				loadingDialog = new LoadingDialog(UserInfoActivity.this, "上传中...");
				loadingDialog.show();
				new AvatarUploadThread(UserInfoActivity.this).start();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each grade option sets selectedGrade before calling submitGrade, which reads it. Hiding
		// the menu before or after that call makes no difference, since submitGrade does not touch
		// the menu.
		switch (v.getId()) {
		case R.id.back_img2:
			this.finish();
			break;
		case R.id.photo_layout:
			MobclickAgent.onEvent(UserInfoActivity.this, "userinfo_avatar");
			// A new popup is built on each tap, stored in the public field and anchored at the
			// bottom center of the parent view.
			popupWindow = new SelectPicPopupWindow(this, popupClickListener);
			popupWindow.showAtLocation((View) findViewById(R.id.parent),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			if (gradeMenuLayout.getVisibility() == View.VISIBLE) {
				gradeMenuLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.option_1037_layout:
			gradeMenuLayout.setVisibility(View.GONE);
			selectedGrade = "1037";
			submitGrade();
			break;
		case R.id.option_1038_layout:
			selectedGrade = "1038";
			submitGrade();
			gradeMenuLayout.setVisibility(View.GONE);
			break;
		case R.id.option_1039_layout:
			gradeMenuLayout.setVisibility(View.GONE);
			selectedGrade = "1039";
			submitGrade();
			break;
		case R.id.option_1040_layout:
			selectedGrade = "1040";
			submitGrade();
			gradeMenuLayout.setVisibility(View.GONE);
			break;
		case R.id.option_1041_layout:
			selectedGrade = "1041";
			submitGrade();
			gradeMenuLayout.setVisibility(View.GONE);
			break;
		case R.id.option_1042_layout:
			selectedGrade = "1042";
			submitGrade();
			gradeMenuLayout.setVisibility(View.GONE);
			break;
		case R.id.option_1036_layout:
			selectedGrade = "1036";
			submitGrade();
			gradeMenuLayout.setVisibility(View.GONE);
			break;
		case R.id.nickname_layout:
			MobclickAgent.onEvent(UserInfoActivity.this, "userinfo_nickname");
			Intent intent = new Intent(this, ChangeNameActivity.class);
			this.startActivityForResult(intent,
					NICKNAME_REQUEST_CODE);
			if (gradeMenuLayout.getVisibility() == View.VISIBLE) {
				gradeMenuLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.grade_layout:
			MobclickAgent.onEvent(UserInfoActivity.this, "userinfo_grade");
			// Toggles the grade menu: gone becomes visible, and any other state becomes gone.
			if (gradeMenuLayout.getVisibility() == View.GONE) {
				gradeMenuLayout.setVisibility(View.VISIBLE);
			} else {
				gradeMenuLayout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android requires window features to be
		// requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		FileCache mCache = new FileCache(UserInfoActivity.this);
		// Sets the shared upload path before initViews checks it and before any camera or upload
		// uses it.
		uploadFile_path = mCache.getCacheDir() + TMP_PATH;
		imageLoader = ImageLoader.getInstance();
		// Nothing is cached in memory or on disk, so each display reads the source again. A new
		// avatar written to the same path is therefore not served from a cache.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(false).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.NONE).build();
		// Order matters here: gradeKey, imageLoader and displayOptions must be ready before
		// initViews uses them.
		loadGradeKey();
		((TextView) this.findViewById(R.id.title)).setText("个人资料");
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the grade menu is visible, any key press, back included, only hides the menu and
		// is consumed; otherwise the default handling runs.
		if (gradeMenuLayout.getVisibility() == View.VISIBLE) {
			gradeMenuLayout.setVisibility(View.GONE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Page name reported to analytics. onResume starts the page and onPause ends it, so the two
	 * calls must stay paired.
	 */
	private String pageName = "userinfo";

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(UserInfoActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(UserInfoActivity.this);
	}
}
