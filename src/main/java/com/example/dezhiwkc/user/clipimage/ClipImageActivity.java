/*
 * Lets the user cut a square out of a chosen image. startActivity passes the source path in an
 * extra and starts this screen for a result. onCreate loads a downscaled bitmap into
 * ClipZoomImageView, and OK asks that view for the square, saves it as a JPEG in the FileCache
 * folder and returns RESULT_OK. Cancel, a failed load or a failed save all finish without
 * RESULT_OK, so the caller sees a cancelled result.
 */
package com.example.dezhiwkc.user.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：载入所选图片，缩放、移动后取出正方形，存为缓存目录下的 clip_temp.jpg
 */
public class ClipImageActivity extends Activity implements View.OnClickListener {
	private static final String PATH = "path";
	/** 裁剪结果的文件名，与 UserInfoActivity.TMP_PATH 相同 */
	private static final String CLIP_FILE = "clip_temp.jpg";
	private ClipZoomImageView clipImageView;

	/**
	 * @param path 原图路径
	 * @param requestCode 裁剪完成后以 RESULT_OK 返回
	 */
	public static void startActivity(Activity activity, String path, int requestCode) {
		Intent intent = new Intent(activity, ClipImageActivity.class);
		intent.putExtra(PATH, path);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.crop_image_layout);
		clipImageView = (ClipZoomImageView) findViewById(R.id.clipImageLayout);
		findViewById(R.id.cancleBtn).setOnClickListener(this);
		findViewById(R.id.okBtn).setOnClickListener(this);
		Bitmap bitmap = loadBitmap(getIntent().getStringExtra(PATH));
		// A missing or undecodable file gives null, and the screen closes after the toast.
		if (bitmap == null) {
			TispToastFactory.getToast(this, "图片读取失败").show();
			finish();
			return;
		}
		clipImageView.setImageBitmap(bitmap);
	}

	/**
	 * 按屏幕大小缩小采样，大图不必整张读入
	 */
	private Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass fills only outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int target = Math.max(dm.widthPixels, dm.heightPixels);
		int sampleSize = 1;
		// Doubles the step while halving still leaves the longer side at or above the screen's
		// longer side. For example, with a target of 1920 and a 4000x3000 image, 4000/2 = 2000 ≥
		// 1920 gives 2, then 4000/4 = 1000 < 1920 stops, so the image decodes at 2000x1500.
		while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= target) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.okBtn:
			Bitmap bitmap = clipImageView.clip();
			try {
				FileOutputStream out = new FileOutputStream(new FileCache(this).getCacheDir() + CLIP_FILE);
				// Quality 90; RESULT_OK is set only after writing and closing the file succeed.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				setResult(RESULT_OK);
			} catch (IOException e) {
				e.printStackTrace();
				TispToastFactory.getToast(this, "图片保存失败").show();
			}
			finish();
			break;
		case R.id.cancleBtn:
			finish();
			break;
		default:
			break;
		}
	}
}
