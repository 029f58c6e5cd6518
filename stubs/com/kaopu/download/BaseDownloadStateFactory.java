// Stands in for the download library (com.kaopu.download), which can't be had here.
package com.kaopu.download;

import com.kaopu.download.abst.ADownloadDisplayHelper;

public class BaseDownloadStateFactory {

	public enum State {
		NEW, CONNECTING, WAIT, DOWNLOADING, PAUSING, PAUSED, CANCELING, FAILED, DOWNLOADED, NONE
	}

	public static DownloadState getState(State state) {
		return new DownloadState(state);
	}

	/** A download's state: what a click on its view and a display of it do. */
	public static class DownloadState {

		private final State mState;

		private DownloadState(State state) {
			mState = state;
		}

		public State getState() {
			return mState;
		}

		public void onClick(BaseDownloadClickHelper<?> helper) {
			switch (mState) {
			case NEW: helper.onDownloadNewClick(); break;
			case CONNECTING: helper.onDownloadConnectingClick(); break;
			case WAIT: helper.onDownloadWaitClick(); break;
			case DOWNLOADING: helper.onDownloadingClick(); break;
			case PAUSING: helper.onDownloadPausingClick(); break;
			case PAUSED: helper.onDownloadPausedClick(); break;
			case CANCELING: helper.onDownloadCancelingClick(); break;
			case FAILED: helper.onDownloadFailedClick(); break;
			case DOWNLOADED: helper.onDownloadedClick(); break;
			default: helper.onDownloadNoneClick(); break;
			}
		}

		public void display(ADownloadDisplayHelper<?> helper) {
			switch (mState) {
			case NEW: helper.onDownloadNewDisplay(); break;
			case CONNECTING: helper.onDownloadConnectDisplay(); break;
			case WAIT: helper.onDownloadWaitDisplay(); break;
			case DOWNLOADING: helper.onDownloadingDisplay(); break;
			case PAUSING: helper.onDownloadPausingDisplay(); break;
			case PAUSED: helper.onDownloadPausedDisplay(); break;
			case CANCELING: helper.onDownloadCancelingDisplay(); break;
			case FAILED: helper.onDownloadFailedDisplay(); break;
			case DOWNLOADED: helper.onDownloadedDisplay(); break;
			default: helper.onDownloadNoneDisplay(); break;
			}
		}
	}
}
