// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download;

import com.kaopu.download.abst.ADownloadDisplayHelper;

public class BaseDownloadStateFactory {

	public enum State {
		NEW, CONNECTING, WAIT, DOWNLOADING, PAUSING, PAUSED, CANCELING, FAILED, DOWNLOADED, NONE
	}

	/** A download's state: what a click on its view and a display of it do. */
	public static class DownloadState {

		private final State mState;

		public DownloadState(State state) {
			mState = state;
		}

		public State getState() {
			return mState;
		}

		public void onClick(BaseDownloadClickHelper<?> helper) {
			switch (mState) {
			case NEW -> helper.onDownloadNewClick();
			case CONNECTING -> helper.onDownloadConnectingClick();
			case WAIT -> helper.onDownloadWaitClick();
			case DOWNLOADING -> helper.onDownloadingClick();
			case PAUSING -> helper.onDownloadPausingClick();
			case PAUSED -> helper.onDownloadPausedClick();
			case CANCELING -> helper.onDownloadCancelingClick();
			case FAILED -> helper.onDownloadFailedClick();
			case DOWNLOADED -> helper.onDownloadedClick();
			case NONE -> helper.onDownloadNoneClick();
			}
		}

		public void display(ADownloadDisplayHelper<?> helper) {
			switch (mState) {
			case NEW -> helper.onDownloadNewDisplay();
			case CONNECTING -> helper.onDownloadConnectDisplay();
			case WAIT -> helper.onDownloadWaitDisplay();
			case DOWNLOADING -> helper.onDownloadingDisplay();
			case PAUSING -> helper.onDownloadPausingDisplay();
			case PAUSED -> helper.onDownloadPausedDisplay();
			case CANCELING -> helper.onDownloadCancelingDisplay();
			case FAILED -> helper.onDownloadFailedDisplay();
			case DOWNLOADED -> helper.onDownloadedDisplay();
			case NONE -> helper.onDownloadNoneDisplay();
			}
		}
	}
}
