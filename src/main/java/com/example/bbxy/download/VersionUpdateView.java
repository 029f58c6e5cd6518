/*
 * A frame view that binds one BaseDownloadInfo to a download button. setInfo loads the stored info
 * for a URL or builds new info. setDownloadInfo then shares that info with two helpers: a display
 * helper that updates the button for each state, and a click helper that acts on clicks for each
 * state. The info object calls the helper method that matches its current state through display
 * and onClick. The display helper listens for download broadcasts only while the view is attached
 * to a window.
 */
package com.example.bbxy.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.MD5Util;
import com.example.bbxy.R;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.util.List;

/**
 * 描述：下载的视图
 */
public class VersionUpdateView extends FrameLayout implements
		IDownloadView<BaseDownloadInfo>, View.OnClickListener {

	/**
	 * Both helpers are created during field initialization, before the constructor body runs init,
	 * and each receives this view as its IDownloadView.
	 */
	protected DownloadButtonDisplayHelper mDisplayHelper = new DownloadButtonDisplayHelper(
			this);

	protected DownloadVersionClickHelper mClickHelper = new DownloadVersionClickHelper(
			this);


	protected Context mContext;

	protected BaseDownloadInfo mInfo;

	private RelativeLayout downloadInfoly;

	private TextView downLoadBt;

	private List<PackageInfo> packList;

	public VersionUpdateView(Context context) {
		super(context);
		init(context);
	}

	public VersionUpdateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VersionUpdateView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@Override
	protected void onAttachedToWindow() {
		// 视图添加到window时，注册下载广播接受器
		mDisplayHelper.registerDownloadReceiver();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// 视图移除出window时，注销下载广播接受器
		mDisplayHelper.unregisterDownloadReceiver();
		super.onDetachedFromWindow();
	}

	protected void init(Context context) {
		mContext = context;
		// Inflating with this as the root attaches donwload_ly as a child and returns this frame,
		// which findViewById then searches.
		downLoadBt = LayoutInflater.from(getContext()).inflate(R.layout.donwload_ly, this)
				.findViewById(R.id.tv_install);
		// The listener is set on the whole frame rather than only the button, so a tap anywhere in
		// the view reaches onClick.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 不同的下载状态的点击事件, 由ClickHelper具体实现处理
		mInfo.onClick(mClickHelper);
	}

	@Override
	public boolean checkDownloadState(BaseDownloadInfo info) {
		// 以BaseDownloadInfo 的getIdentification值作为确认标识对象
		return mInfo == null ? false : mInfo.getIdentification().equals(
				info.getIdentification());
	}

	@Override
	public BaseDownloadInfo getDownloadInfo() {
		return mInfo;
	}

	@Override
	public BaseDownloadStateFactory.State getState() {
		return mInfo.getState().getState();
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
	}

	@Override
	public void setDownloadInfo(BaseDownloadInfo info) {
		mInfo = info;
		// 这里主要进行使两个Helper对象建立联系，不同的下载状态的UI显示，由DisplayHelper具体实现处理
		mDisplayHelper.setDownloadInfo(mInfo);
		mClickHelper.setDownloadInfo(mInfo);
		// Order matters here: both helpers receive the info before display calls the display
		// helper for the current state.
		mInfo.display(mDisplayHelper);
	}
	@Override
	public void pause() {

	}

	@Override
	public void cancel() {

	}

	public class DownloadButtonDisplayHelper extends
			ADownloadDisplayHelper<BaseDownloadInfo> {

		public DownloadButtonDisplayHelper(
				IDownloadView<BaseDownloadInfo> downloadView) {
			super(downloadView);
		}

		@Override
		public BaseDownloadInfo getDownloadInfo() {
			// 和ClickHelper对象一样，就是一个关联对象
			return mInfo;
		}

		@Override
		public void onDownloadCancelingDisplay() {
			
		}

		@Override
		public void onDownloadConnectDisplay() {
			
		}

		@Override
		public void onDownloadFailedDisplay() {
			
		}

		@Override
		public void onDownloadNewDisplay() {
			
		}

		@Override
		public void onDownloadNoneDisplay() {
			
		}

		@Override
		public void onDownloadPausedDisplay() {
			
		}

		@Override
		public void onDownloadPausingDisplay() {
			// This is the only display callback that changes the button; every other state leaves
			// its text unchanged.
			downLoadBt.setText("下载");

		}

		@Override
		public void onDownloadWaitDisplay() {
			
		}

		@Override
		public void onDownloadedDisplay() {
			
		}

		@Override
		public void onDownloadingDisplay() {
			
		}

		@Override
		public void setDownloadInfo(BaseDownloadInfo info) {
			// Assigns the enclosing view's mInfo, so this helper and the view always refer to the
			// same info object.
			mInfo = info;
		}

	}

	protected void showUnDownload() {
		
	}

	protected void showDownloaded() {
		
	}

	protected void showDownload() {
		
	}

	public void setInfo(String url) {

		// 通过BaseDownloadOperate 工具类查找本地保存的下载数据,没有则新建
		BaseDownloadInfo info = BaseDownloadOperate.getDownloadInfo(mContext,
				url);
		if (info != null) {

			mInfo = info;
		
			
		}else {
			// New info is built only when nothing is stored for this URL.
			mInfo = createDownload(url);
			
		}
		// 将下载信息设置到ClickHelper和DisplayHelper中
		setDownloadInfo(mInfo);

	}

	/**
	 * Both the identification and the URL are set to the URL itself. The file goes to the rxcp
	 * folder on external storage and is named with the URL's MD5 plus .apk, so the same URL always
	 * maps to the same file name.
	 */
	private BaseDownloadInfo createDownload(String url) {
		BaseDownloadInfo info = new BaseDownloadInfo();
		info.setIdentification(url);

		info.setUrl(url);

		info.setSaveDir(Environment.getExternalStorageDirectory().getPath() + "/rxcp");

		info.setSaveName(MD5Util.MD5(url) + ".apk");

		info.setCallBack(new DownloadVersionCallBackImpl());
		return info;
	}
}
