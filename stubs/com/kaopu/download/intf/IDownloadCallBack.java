// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download.intf;

import android.content.Context;

import com.kaopu.download.kernel.BaseDownloadInfo;

/** Told, on the main thread, when a download has finished. */
public interface IDownloadCallBack {

	void onDownloaded(Context context, BaseDownloadInfo info);
}
