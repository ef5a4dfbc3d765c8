package com.example.dezhiwkc.collection_watch;

import android.support.v4.app.FragmentActivity;

public class MyCollectionActivity extends FragmentActivity {
}
