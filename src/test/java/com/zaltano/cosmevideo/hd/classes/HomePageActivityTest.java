/*
 * Drives HomePageActivity in Robolectric against CatalogServer, started at the same api_base url
 * the app requests. Its static helpers are shared with HomeScreenStart: startHome starts the
 * server and activity, and waitFor polls a condition while draining the main looper. grid, titleAt
 * and pageText read the pager's fragments and views. The tests cover the first page, paging, a
 * category tap, and a video tap that starts the player with that video's path and title.
 */
package com.zaltano.cosmevideo.hd.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.stubs.CatalogServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

	private HomePageActivity activity;

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is 30 seconds. Each round sleeps 20 ms and then runs pending main-looper
		// tasks, because results posted from network threads never reach the views until the
		// looper is idled.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			// Fails the test only when the condition is still false past the deadline.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static HomePageActivity startHome() throws Exception {
		CatalogServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base));
		final HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The label can show before the grid fills, so this waits for both the first-page
				// label prefix and the first title.
				return pageText(activity).startsWith("当前页：1/") && titleAt(activity, 0, 0) != null;
			}
		});
		return activity;
	}

	public static String pageText(HomePageActivity activity) {
		return ((TextView) activity.findViewById(R.id.page_text)).getText().toString();
	}

	public static GridView grid(HomePageActivity activity, int page) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// instantiateItem returns the page's fragment, whose view is null until it is created,
		// hence the null result below.
		View view = ((UnionListFragment) pager.getAdapter().instantiateItem(pager, page)).getView();
		return view == null ? null : (GridView) view.findViewById(R.id.gridview);
	}

	public static String titleAt(HomePageActivity activity, int page, int position) {
		GridView grid = grid(activity, page);
		// Returns null instead of failing, so it can be polled inside waitFor before data arrives.
		if (grid == null || grid.getAdapter() == null || grid.getAdapter().getCount() <= position) {
			return null;
		}
		View cell = grid.getAdapter().getView(position, null, grid);
		return ((TextView) cell.findViewById(R.id.subject)).getText().toString();
	}

	/** True once every shown cell of the first page has its picture. */
	public static boolean picturesShown(HomePageActivity activity) {
		GridView grid = grid(activity, 0);
		// getChildCount counts only the cells laid out on screen, so only visible cells are
		// checked; with no children yet, the pictures count as not shown.
		if (grid == null || grid.getChildCount() == 0) {
			return false;
		}
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}

	@Before
	public void setUp() throws Exception {
		activity = startHome();
	}

	@Test
	public void startShowsCategoriesAndFirstPageOfMainList() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Also waits for the second page's first title, so both main-list pages have
				// loaded before the checks.
				return picturesShown(activity) && titleAt(activity, 1, 0) != null;
			}
		});
		ListView cats = (ListView) activity.findViewById(R.id.cat_listview);
		// The server's catalog gives 4 categories and two main-list pages, and the first grid
		// holds PAGE_SIZE items.
		assertEquals(4, cats.getAdapter().getCount());
		assertEquals("当前页：1/2", pageText(activity));
		assertEquals(CatalogServer.PAGE_SIZE, grid(activity, 0).getAdapter().getCount());
		assertEquals("三分钟日常妆", titleAt(activity, 0, 0));
	}

	@Test
	public void tappedCategoryLoadsItsVideosAndPagingLoadsNextPage() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the second page has data before moving to it.
				return "唇妆搭配".equals(titleAt(activity, 1, 0));
			}
		});
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		// Setting the pager to index 1 must change the label to page 2 of 2.
		assertEquals("当前页：2/2", pageText(activity));
		ListView cats = (ListView) activity.findViewById(R.id.cat_listview);
		View row = cats.getAdapter().getView(2, null, cats);
		// Clicks a freshly built row for the third category, which has one video, so the label
		// becomes 1/1.
		row.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "晚间护肤步骤".equals(titleAt(activity, 0, 0));
			}
		});
		assertEquals(1, grid(activity, 0).getAdapter().getCount());
		assertEquals("当前页：1/1", pageText(activity));
		assertTrue(cats.getAdapter().getView(2, null, cats).isSelected());
	}

	@Test
	public void tappedVideoOpensPlayer() throws Exception {
		GridView grid = grid(activity, 0);
		// Position 1 is the second video, so the started intent must carry the path ending "2.mp4"
		// and that video's title.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		// Robolectric records the intent passed to startActivity without launching the activity.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://127.0.0.1:8765/video/2.mp4", started.getStringExtra("path"));
		assertEquals("约会眼妆", started.getStringExtra("title"));
	}
}
