// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download.kernel;

import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadStateFactory.DownloadState;
import com.kaopu.download.BaseDownloadStateFactory.State;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadCallBack;

/** One download: where from, where to, who is told when it is done, and its state. */
public class BaseDownloadInfo {

	private String mIdentification;

	private String mUrl;

	private String mSaveDir;

	private String mSaveName;

	private IDownloadCallBack mCallBack;

	private volatile DownloadState mState = new DownloadState(State.NEW);

	public String getIdentification() {
		return mIdentification;
	}

	public void setIdentification(String identification) {
		mIdentification = identification;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public String getSaveDir() {
		return mSaveDir;
	}

	public void setSaveDir(String saveDir) {
		mSaveDir = saveDir;
	}

	public String getSaveName() {
		return mSaveName;
	}

	public void setSaveName(String saveName) {
		mSaveName = saveName;
	}

	public IDownloadCallBack getCallBack() {
		return mCallBack;
	}

	public void setCallBack(IDownloadCallBack callBack) {
		mCallBack = callBack;
	}

	public DownloadState getState() {
		return mState;
	}

	public void setState(State state) {
		mState = new DownloadState(state);
	}

	public void onClick(BaseDownloadClickHelper<?> helper) {
		mState.onClick(helper);
	}

	public void display(ADownloadDisplayHelper<?> helper) {
		mState.display(helper);
	}
}
