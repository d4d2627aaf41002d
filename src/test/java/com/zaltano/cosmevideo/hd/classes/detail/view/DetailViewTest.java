/*
 * Builds a DetailView without writing a data pack first and checks everything in one pass. It
 * covers its labelled text lines, the exact icon bitmap, description folding, the fullscreen
 * screenshot gallery, the screenshot grid, and clicks on tagged buttons reaching the outer
 * listener. It reuses VideoDetailViewTest's find and texts to search the view tree.
 */
package com.zaltano.cosmevideo.hd.classes.detail.view;

import static com.zaltano.cosmevideo.hd.classes.detail.VideoDetailViewTest.find;
import static com.zaltano.cosmevideo.hd.classes.detail.VideoDetailViewTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zaltano.cosmevideo.hd.classes.detail.ThumbnailLayout;
import com.zaltano.cosmevideo.hd.classes.detail.widgets.ExpandedGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailViewTest {

	@Test
	public void buildsWithoutAPackAndShowsWhatTheSettersGive() {
		DetailView view = new DetailView(RuntimeEnvironment.getApplication());
		Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		view.setTitle("CosmeVideo");
		view.setIcon(icon);
		view.setDeveloper("Zaltano");
		view.setUpdateDate("2026-12-01");
		view.setVersion("1.0.0");
		// 512 K is under a megabyte and shows as "512K".
		view.setSize(512);
		view.setDownloadLabel("打开");
		assertTrue(texts(view).containsAll(Arrays.asList("CosmeVideo", "类型： Zaltano", "时间： 2026-12-01", "版本： 1.0.0",
				"大小： 512K", "打开", "下载了此应用的用户还下载了：")));
		assertTrue(((BitmapDrawable) ((ImageView) find(view, ImageView.class).get(0)).getDrawable()).getBitmap() == icon);

		view.setDescription("a\nb\nc\nd\ne\nf\ng");
		view.descriptionView.performClick();
		// Expanded, the description has no line limit at all.
		assertEquals(Integer.MAX_VALUE, view.descriptionView.getMaxLines());
		view.expandIcon.performClick();
		assertEquals(5, view.descriptionView.getMaxLines());

		List<Bitmap> shots = new ArrayList<Bitmap>();
		for (int i = 0; i < 3; i++) {
			shots.add(Bitmap.createBitmap(30, 20 + i, Bitmap.Config.ARGB_8888));
		}
		view.setScreenshots(shots);
		// The bitmap added at position 2 is what the gallery adapter returns there: 40 wide, not
		// 30.
		view.addScreenshot(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 2);
		assertEquals(40, ((Bitmap) view.fullscreenGallery.getAdapter().getItem(2)).getWidth());
		((ThumbnailLayout) find(view, ThumbnailLayout.class).get(0)).getChildAt(1).performClick();
		// Tapping the second thumbnail opened the fullscreen gallery at item 1.
		assertEquals(View.VISIBLE, view.fullscreenGallery.getVisibility());
		assertEquals(1, view.fullscreenGallery.getSelectedItemPosition());
		assertTrue(view.hideFullscreenGallery());
		assertEquals(View.GONE, view.fullscreenGallery.getVisibility());

		ExpandedGridView grid = (ExpandedGridView) find(view, ExpandedGridView.class).get(0);
		// Three items make the grid visible with three entries; showLoading then hides it.
		view.showScreenshots(Arrays.asList("a", "b", "c"));
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(3, grid.getAdapter().getCount());
		view.showLoading();
		assertEquals(View.GONE, grid.getVisibility());

		final List<Object> tags = new ArrayList<Object>();
		view.setOuterClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tags.add(v.getTag());
			}
		});
		for (Object button : find(view, View.class)) {
			if (((View) button).getTag() instanceof Integer && ((View) button).hasOnClickListeners()) {
				((View) button).performClick();
			}
		}
		// Tags 1 to 4 must all reach the outer listener.
		assertTrue(tags.containsAll(Arrays.asList(1, 2, 3, 4)));
	}
}
