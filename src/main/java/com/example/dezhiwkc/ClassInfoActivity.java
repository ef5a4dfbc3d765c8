package com.example.dezhiwkc;

import android.app.Activity;

public class ClassInfoActivity extends Activity {
}
