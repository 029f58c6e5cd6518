// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.kaopu.download.BaseDownloadStateFactory.State;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The download kernel: keeps the downloads on record and fetches them over HTTP. */
public class BaseDownloadOperate {

	public static final String ACTION_STATE_CHANGED = "com.kaopu.download.STATE_CHANGED";

	public static final String EXTRA_IDENTIFICATION = "identification";

	private static final Map<String, BaseDownloadInfo> sDownloads = new ConcurrentHashMap<String, BaseDownloadInfo>();

	/** The download on record under that identification, else null. */
	public static BaseDownloadInfo getDownloadInfo(Context context, String identification) {
		return sDownloads.get(identification);
	}

	/** Records the download and fetches it on a background thread. */
	public static void addNewDownloadTask(Context context, final BaseDownloadInfo info) {
		final Context appContext = context.getApplicationContext();
		sDownloads.put(info.getIdentification(), info);
		new Thread(new Runnable() {

			@Override
			public void run() {
				download(appContext, info);
			}
		}).start();
	}

	private static void download(final Context context, final BaseDownloadInfo info) {
		changeState(context, info, State.CONNECTING);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				changeState(context, info, State.DOWNLOADING);
				File file = new File(info.getSaveDir(), info.getSaveName());
				file.getParentFile().mkdirs();
				try (InputStream in = connection.getInputStream()) {
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			changeState(context, info, State.FAILED);
			return;
		}
		changeState(context, info, State.DOWNLOADED);
		if (info.getCallBack() != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					info.getCallBack().onDownloaded(context, info);
				}
			});
		}
	}

	private static void changeState(Context context, BaseDownloadInfo info, State state) {
		info.setState(state);
		LocalBroadcastManager.getInstance(context).sendBroadcast(
				new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_IDENTIFICATION, info.getIdentification()));
	}
}
