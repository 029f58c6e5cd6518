/*
 * Shows a four-page guide pager whose last page has an install button that queues an APK download
 * with the system DownloadManager. onCreate binds the pager and the four tab views. setData then
 * builds the pages, tags each tab with its page index and attaches the adapter. Tab clicks and
 * page swipes both lead to selected, which swaps the tab backgrounds so only one shows its
 * highlighted drawable. The id that enqueue returns is stored in private SharedPreferences for
 * later lookup.
 */
package com.example.bbxy;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerActivity extends Activity
		implements
			View.OnClickListener,
			ViewPager.OnPageChangeListener {

	private ViewPager mViewPager;
	private View mTabView1, mTabView2, mTabView3, mTabView4;
	private TextView install, downLoad;
	private CommonViewPagerAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_viewapger);
		// initView must run before setData, because setData tags the tab views and registers
		// listeners on the views that initView looks up.
		initView();
		setData();
	}

	private void initView() {
		mViewPager = findViewById(R.id.view_pager);
		mTabView1 = findViewById(R.id.tab_1);
		mTabView2 = findViewById(R.id.tab_2);
		mTabView3 = findViewById(R.id.tab_3);
		mTabView4 = findViewById(R.id.tab_4);
		// Registering the listener here makes swipes call onPageSelected, which keeps the tab
		// highlight in step with the page shown.
		mViewPager.setOnPageChangeListener(this);
	}

	public void setData() {
		List<View> views = new ArrayList<View>();

		ImageView imageView1 = new ImageView(this);
		imageView1.setBackgroundResource(R.drawable.guide1);

		ImageView imageView2 = new ImageView(this);
		imageView2.setBackgroundResource(R.drawable.guide2);

		ImageView imageView3 = new ImageView(this);
		imageView3.setBackgroundResource(R.drawable.guide3);

		// The layout is inflated with a null parent, so the layout params declared on its root are
		// not applied.
		RelativeLayout layout4 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.download, null);
		layout4.setBackgroundResource(R.drawable.guide4);
		TextView downTv = layout4.findViewById(R.id.tv_install);
		downTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ToastUtil.showToast(getApplicationContext(), "开始下载");

				downloadApk();
				
			}
		});

		// The order of this list fixes the page indexes: the three images are pages 0 to 2 and the
		// download layout is page 3.
		views.add(imageView1);
		views.add(imageView2);
		views.add(imageView3);

		views.add(layout4);

		// The tags match the page indexes above; onClick casts the tag back to Integer to choose
		// the page.
		mTabView1.setTag(0);
		mTabView2.setTag(1);
		mTabView3.setTag(2);
		mTabView4.setTag(3);

		mTabView1.setOnClickListener(this);
		mTabView2.setOnClickListener(this);
		mTabView3.setOnClickListener(this);
		mTabView4.setOnClickListener(this);

		mAdapter = new CommonViewPagerAdapter(views);

		mViewPager.setAdapter(mAdapter);

		// Sets the initial highlight directly instead of waiting for a page-change callback.
		selected(0);

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		selected(position);
	}

	@Override
	public void onClick(View v) {
		// The tag comes from setData; for example, the fourth tab gives position 3, which is
		// highlighted and then shown.
		int position = (Integer) v.getTag();
		selected(position);
		// When the page actually changes, setCurrentItem also fires onPageSelected, which repeats
		// the same background swap.
		mViewPager.setCurrentItem(position);
	}

	/**
	 * Positions outside 0 to 3 match no branch and leave all tab backgrounds unchanged.
	 */
	private void selected(int position) {
		if (position == 0) {

			mTabView1.setBackgroundResource(R.drawable.one_on);
			mTabView2.setBackgroundResource(R.drawable.two);
			mTabView3.setBackgroundResource(R.drawable.three);

			mTabView4.setBackgroundResource(R.drawable.four);

		} else if (position == 1) {
			mTabView1.setBackgroundResource(R.drawable.one);
			mTabView2.setBackgroundResource(R.drawable.two_on);
			mTabView3.setBackgroundResource(R.drawable.three);

			mTabView4.setBackgroundResource(R.drawable.four);

		} else if (position == 2) {
			mTabView1.setBackgroundResource(R.drawable.one);
			mTabView2.setBackgroundResource(R.drawable.two);
			mTabView3.setBackgroundResource(R.drawable.three_on);

			mTabView4.setBackgroundResource(R.drawable.four);

		} else if (position == 3) {
			mTabView1.setBackgroundResource(R.drawable.one);
			mTabView2.setBackgroundResource(R.drawable.two);
			mTabView3.setBackgroundResource(R.drawable.three);
			mTabView4.setBackgroundResource(R.drawable.four_on);

		}
	}

	/*
	 * @desc 下载apk
	 */
	protected void downloadApk() {

		// Builds one request for a fixed address and saves the file as bbxy.apk in the public
		// Downloads directory.
		DownloadManager dManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		Uri uri = Uri.parse("https://downloads.example/DownLoad.aspx?tid=1D7F7ABC18FCB43975065399B0D1E48E");
		DownloadManager.Request request = new DownloadManager.Request(uri);
		//设置下载路径
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "bbxy.apk");
		request.setDescription("宝宝西游下载");

		// The notification stays visible during the download and after it completes, and the MIME
		// type marks the file as an Android package.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setMimeType("application/vnd.android.package-archive");
		// 设置为可被媒体扫描器找到
		request.allowScanningByMediaScanner();
		request.setVisibleInDownloadsUi(true);

		// enqueue returns an id at once; the transfer itself runs in the system download service.
		long downloadId = dManager.enqueue(request);

		// 把当前下载的ID保存起来
		SharedPreferences preferences = getSharedPreferences("downloadplato", MODE_PRIVATE);
		// commit writes synchronously, and each click overwrites the id stored earlier under the
		// same key.
		preferences.edit().putLong("plato", downloadId).commit();
	}
}
