/*
 * Runs VersionUpdateView end to end against a loopback HTTP server. A tap starts the download and
 * the main looper is pumped until the outcome shows. The test then checks the saved bytes, the
 * final state, the installer intent and reuse of the recorded download; a path the server does not
 * serve must end in the failed state.
 */
package com.example.bbxy.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.cyjh.util.MD5Util;
import com.kaopu.download.BaseDownloadStateFactory.State;
import com.kaopu.download.kernel.BaseDownloadInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateViewTest {

	/**
	 * Only compared byte for byte with the saved file; the installer is started, never run.
	 */
	private static final byte[] APK = "not really an apk".getBytes();

	private HttpServer server;
	private VersionUpdateView view;

	@Before
	public void setUp() throws Exception {
		// Port 0 takes a free port, read back via getAddress; backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only this path has a handler, so /missing.apk gets a 404 and the download fails.
		server.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, APK.length);
			exchange.getResponseBody().write(APK);
			exchange.close();
		});
		server.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new VersionUpdateView(activity);
		activity.setContentView(view);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** Taps the view, then runs the main looper until the condition holds, ten seconds at most. */
	private void tapAndWaitFor(BooleanSupplier condition) throws InterruptedException {
		view.performClick();
		// Gives up silently on timeout; the assertions that follow then report the failure.
		for (long end = System.nanoTime() + 10_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end;) {
			Thread.sleep(20);
			// Main-looper tasks, such as the completion callback, run only when the test idles the
			// looper.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void tapDownloadsTheApkAndOpensTheInstaller() throws Exception {
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
		view.setInfo(url);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// peek does not consume the intent, so getNextStartedActivity still returns it below.
		tapAndWaitFor(() -> app.peekNextStartedActivity() != null);

		assertNotNull(ShadowToast.getLatestToast());
		assertEquals(State.DOWNLOADED, view.getState());
		File file = new File(Environment.getExternalStorageDirectory(), "rxcp/" + MD5Util.MD5(url) + ".apk");
		assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
		Intent installer = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(file), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());

		BaseDownloadInfo recorded = view.getDownloadInfo();
		// Setting the same URL again must reuse the download on record, not create a new one.
		view.setInfo(url);
		assertSame(recorded, view.getDownloadInfo());
	}

	@Test
	public void aMissingFileEndsInTheFailedState() throws Exception {
		view.setInfo("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.apk");
		tapAndWaitFor(() -> view.getState() == State.FAILED);
		// Asserted again because the wait itself never fails.
		assertEquals(State.FAILED, view.getState());
	}
}
