package com.example.dezhiwkc;

import com.example.dezhiwkc.db.DBHelper;

import java.lang.reflect.Field;

/**
 * Robolectric's application for the tests (it takes "Test" + the manifest's application class).
 * The database helper is one per process and keeps the first context it gets: each test's
 * application gets a helper of its own, over that test's data folder.
 */
public class TestApplicationManage extends ApplicationManage {

	@Override
	public void onCreate() {
		try {
			Field instance = DBHelper.class.getDeclaredField("instance");
			instance.setAccessible(true);
			// Clearing the static field before super.onCreate makes the application build a new
			// helper over this test's data folder, not the first test's.
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
