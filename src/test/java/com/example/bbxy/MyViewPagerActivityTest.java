/*
 * Checks under Robolectric that MyViewPagerActivity shows four pages and keeps the current page
 * and the highlighted tab in step both ways. It also checks that install enqueues an APK download
 * with the system DownloadManager and that downLoad inflates its layout.
 */
package com.example.bbxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyViewPagerActivityTest {

	private MyViewPagerActivity activity;
	private ViewPager pager;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so the layout and pager exist before each test.
		activity = Robolectric.buildActivity(MyViewPagerActivity.class).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.view_pager);
	}

	/**
	 * Checks each tab's background against the drawable resource it was loaded from, tab_1 to
	 * tab_4 in order; callers must pass exactly four ids.
	 */
	private void assertTabs(int... backgrounds) {
		int[] tabs = { R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4 };
		for (int i = 0; i < tabs.length; i++) {
			assertEquals("tab " + (i + 1), backgrounds[i],
					shadowOf(activity.findViewById(tabs[i]).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void startShowsFourPagesWithTabOneOn() {
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertTabs(R.drawable.one_on, R.drawable.two, R.drawable.three, R.drawable.four);
	}

	@Test
	public void swipingToAPageHighlightsItsTab() {
		// Index 2 is the third page.
		pager.setCurrentItem(2);
		assertTabs(R.drawable.one, R.drawable.two, R.drawable.three_on, R.drawable.four);
	}

	@Test
	public void tappingATabShowsItsPage() {
		activity.findViewById(R.id.tab_4).performClick();
		assertEquals(3, pager.getCurrentItem());
		assertTabs(R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four_on);
	}

	@Test
	public void tappingInstallEnqueuesTheApkDownload() {
		// The pager holds only the current page and its neighbours as children, and
		// pager.findViewById searches only those, so the fourth page is shown first.
		activity.findViewById(R.id.tab_4).performClick();
		pager.findViewById(R.id.tv_install).performClick();

		assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
		// The activity is expected to store the enqueued download id here; -1 comes back if it did
		// not.
		long id = activity.getSharedPreferences("downloadplato", 0).getLong("plato", -1);
		// "download" is the value of Context.DOWNLOAD_SERVICE.
		ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService("download"));
		DownloadManager.Request request = downloads.getRequest(id);
		assertEquals("https://downloads.example/DownLoad.aspx?tid=1D7F7ABC18FCB43975065399B0D1E48E",
				shadowOf(request).getUri().toString());
		assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
	}

	@Test
	public void downLoadViewShowsTheDownloadLayout() {
		downLoad view = new downLoad(activity);
		assertNotNull(view.findViewById(R.id.tv_install));
		assertNotNull(view.findViewById(R.id.donwload_tv));
	}
}
