// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download.abst;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

/** How a download's view shows each state; redisplays the view when the kernel changes its download's state. */
public abstract class ADownloadDisplayHelper<T extends BaseDownloadInfo> {

	protected IDownloadView<T> mDownloadView;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			BaseDownloadInfo info = BaseDownloadOperate.getDownloadInfo(context,
					intent.getStringExtra(BaseDownloadOperate.EXTRA_IDENTIFICATION));
			if (info != null && mDownloadView.checkDownloadState((T) info)) {
				info.display(ADownloadDisplayHelper.this);
			}
		}
	};

	public ADownloadDisplayHelper(IDownloadView<T> downloadView) {
		mDownloadView = downloadView;
	}

	public void registerDownloadReceiver() {
		LocalBroadcastManager.getInstance(mDownloadView.getContext()).registerReceiver(mReceiver,
				new IntentFilter(BaseDownloadOperate.ACTION_STATE_CHANGED));
	}

	public void unregisterDownloadReceiver() {
		LocalBroadcastManager.getInstance(mDownloadView.getContext()).unregisterReceiver(mReceiver);
	}

	public abstract T getDownloadInfo();

	public abstract void setDownloadInfo(T info);

	public abstract void onDownloadNewDisplay();

	public abstract void onDownloadConnectDisplay();

	public abstract void onDownloadWaitDisplay();

	public abstract void onDownloadingDisplay();

	public abstract void onDownloadPausingDisplay();

	public abstract void onDownloadPausedDisplay();

	public abstract void onDownloadCancelingDisplay();

	public abstract void onDownloadFailedDisplay();

	public abstract void onDownloadedDisplay();

	public abstract void onDownloadNoneDisplay();
}
