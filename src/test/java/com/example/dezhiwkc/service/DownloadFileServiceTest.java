/*
 * Checks DownloadFileService end to end against the test BackendServer. The download helper starts
 * the service with a url extra and polls until it stops itself. The tests then inspect the
 * FileCache directory, the next activity the application was asked to start, and the notification
 * count. A served file must arrive byte for byte and be handed to the package installer; a file
 * the server lacks must leave no file behind and start nothing.
 */
package com.example.dezhiwkc.service;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.dezhiwkc.utils.FileCache;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileServiceTest {
	private BackendServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the service the way the pages' downloadFile call does, and waits until it stops itself. */
	private DownloadFileService download(String url) {
		Intent intent = new Intent(app, DownloadFileService.class).putExtra("url", url);
		ServiceController<DownloadFileService> controller = Robolectric.buildService(DownloadFileService.class, intent)
				.create().startCommand(0, 1);
		waitFor(() -> shadowOf(controller.get()).isStoppedBySelf());
		return controller.get();
	}

	private int notifications() {
		// Counts the notifications still posted; both tests expect none once the service has
		// stopped.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void servedApkIsSavedAndHandedToTheInstaller() throws Exception {
		download("http://www.courses.example/download/DeZhi.apk");

		// The file is saved in FileCache's directory under the url's last path segment, here
		// DeZhi.apk.
		File apk = new File(new FileCache(app).getCacheDir(), "DeZhi.apk");
		assertArrayEquals(server.file("/download/DeZhi.apk"), Files.readAllBytes(apk.toPath()));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(0, notifications());
	}

	@Test
	public void missingFileInstallsNothing() throws Exception {
		download("http://www.courses.example/download/Missing.apk");

		// A failed download must not leave a file under the requested name.
		assertFalse(new File(new FileCache(app).getCacheDir(), "Missing.apk").exists());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, notifications());
	}
}
