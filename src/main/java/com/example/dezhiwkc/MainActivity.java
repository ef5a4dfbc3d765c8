package com.example.dezhiwkc;

import android.app.Activity;

public class MainActivity extends Activity {
}
