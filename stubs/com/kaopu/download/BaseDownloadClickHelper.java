// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download;

import android.content.Context;

import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

/** What a click on a download's view does, one method a state. */
public abstract class BaseDownloadClickHelper<T extends BaseDownloadInfo> {

	protected Context mContext;

	protected T mDownloadInfo;

	public BaseDownloadClickHelper(IDownloadView<T> downloadView) {
		mContext = downloadView.getContext();
	}

	public void setDownloadInfo(T info) {
		mDownloadInfo = info;
	}

	public abstract void onDownloadNewClick();

	public abstract void onDownloadConnectingClick();

	public abstract void onDownloadWaitClick();

	public abstract void onDownloadingClick();

	public abstract void onDownloadPausingClick();

	public abstract void onDownloadPausedClick();

	public abstract void onDownloadCancelingClick();

	public abstract void onDownloadFailedClick();

	public abstract void onDownloadedClick();

	public abstract void onDownloadNoneClick();
}
