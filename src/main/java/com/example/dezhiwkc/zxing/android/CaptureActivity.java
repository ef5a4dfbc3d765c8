package com.example.dezhiwkc.zxing.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
