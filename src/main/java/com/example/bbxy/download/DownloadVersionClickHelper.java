/*
 * Handles clicks on a download view according to the state of its download. Only the new-download
 * state does anything: it shows a toast and passes the stored download info to BaseDownloadOperate
 * to start a task. A click in any other state does nothing.
 */
package com.example.bbxy.download;

import com.cyjh.util.ToastUtil;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

public class DownloadVersionClickHelper extends
		BaseDownloadClickHelper<BaseDownloadInfo> {

	public DownloadVersionClickHelper(
			IDownloadView<BaseDownloadInfo> downloadView) {
		super(downloadView);
	}


	@Override
	public void onDownloadedClick() {
	}

	@Override
	public void onDownloadNewClick() {
		down();
	}

	private void addNewDownloadTask() {
	}

	@Override
	public void onDownloadConnectingClick() {

	}

	@Override
	public void onDownloadWaitClick() {

	}

	@Override
	public void onDownloadingClick() {

	}

	@Override
	public void onDownloadPausingClick() {

	}

	@Override
	public void onDownloadPausedClick() {

	}

	@Override
	public void onDownloadCancelingClick() {

	}

	@Override
	public void onDownloadFailedClick() {

	}

	@Override
	public void onDownloadNoneClick() {
		
	}

	/**
	 * mContext and mDownloadInfo come from the base class, so the info must already be set through
	 * setDownloadInfo before a click reaches this method.
	 */
	private void down() {
		
		ToastUtil.showToast(mContext, "\ufffd?\ufffd\ufffd\u4e0b\u8f7d");
		BaseDownloadOperate.addNewDownloadTask(mContext,
				mDownloadInfo);
	}

}
