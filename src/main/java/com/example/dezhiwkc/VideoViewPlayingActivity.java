package com.example.dezhiwkc;

import android.app.Activity;

public class VideoViewPlayingActivity extends Activity {
}
