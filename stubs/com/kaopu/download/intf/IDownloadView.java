// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download.intf;

import android.content.Context;

import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.kernel.BaseDownloadInfo;

/** A view that shows one download. */
public interface IDownloadView<T extends BaseDownloadInfo> {

	Context getContext();

	boolean checkDownloadState(T info);

	T getDownloadInfo();

	void setDownloadInfo(T info);

	BaseDownloadStateFactory.State getState();

	void pause();

	void cancel();
}
