package com.example.dezhiwkc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.dezhiwkc.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import unnamed.ProgressHandler;

/**
 * 下载进度对话框：进度条、已下载/总大小和百分比
 */
public class ProgressBarDialog extends Dialog {
	/**
	 * Both formats are static, so all dialogs share them.
	 */
	private static final NumberFormat sizeFormat = new DecimalFormat("0.00");
	private static final NumberFormat percentFormat = NumberFormat.getPercentInstance();
	private ProgressBar progressBar;
	private TextView sizeText;
	private TextView percentText;
	private int max;
	private int progress;
	/**
	 * Starts at -1, which is outside the 0–100 range of the bar.
	 */
	private int lastProgress = -1;
	/** 显示单位的字节数：1024为K，否则为M */
	private double unit = 1024 * 1024;
	private Handler handler = new ProgressHandler(this);

	public ProgressBarDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog_progress);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		// The bar counts in percent, while max and progress keep the raw values.
		progressBar.setMax(100);
		sizeText = (TextView) findViewById(R.id.progress_number);
		percentText = (TextView) findViewById(R.id.progress_percent);
	}

	/**
	 * Until this is called, max is 0 and sizes use the 1 MB unit.
	 */
	public void setDMax(int max) {
		this.max = max;
		// Example: max 500,000 gives unit 1024 and a total of 488.28 K; max 5,000,000 gives unit
		// 1,048,576 and 4.77 M.
		unit = max < 1024 * 1024 ? 1024 : 1024 * 1024;
		// Setters only post message 0; the views are updated in the handler.
		handler.sendEmptyMessage(0);
	}

	public int getDMax() {
		return max;
	}

	public void setDProgress(int progress) {
		this.progress = progress;
		handler.sendEmptyMessage(0);
	}

	public static double getDownloadedSize(ProgressBarDialog dialog) {
		return dialog.progress / dialog.unit;
	}

	public static double getTotalSize(ProgressBarDialog dialog) {
		return dialog.max / dialog.unit;
	}

	public static double getUnit(ProgressBarDialog dialog) {
		return dialog.unit;
	}

	public static int getLastProgress(ProgressBarDialog dialog) {
		return dialog.lastProgress;
	}

	public static void setLastProgress(ProgressBarDialog dialog, int lastProgress) {
		dialog.lastProgress = lastProgress;
	}

	public static ProgressBar getProgressBar(ProgressBarDialog dialog) {
		return dialog.progressBar;
	}

	public static TextView getSizeText(ProgressBarDialog dialog) {
		return dialog.sizeText;
	}

	public static TextView getPercentText(ProgressBarDialog dialog) {
		return dialog.percentText;
	}

	public static NumberFormat getSizeFormat() {
		return sizeFormat;
	}

	public static NumberFormat getPercentFormat() {
		return percentFormat;
	}
}
