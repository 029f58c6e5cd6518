/*
 * Reacts to a finished download by starting an ACTION_VIEW intent on the saved file, the save name
 * inside the save directory, typed with the APK MIME type.
 */
package com.example.bbxy.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kaopu.download.intf.IDownloadCallBack;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.io.File;

/**
 * 描述：下载完成后，打开系统安装界面
 */
public class DownloadVersionCallBackImpl implements IDownloadCallBack {

	@Override
	public void onDownloaded(Context context, BaseDownloadInfo info) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(info.getSaveDir(), info.getSaveName())),
				"application/vnd.android.package-archive");
		// Android requires this flag when the context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
