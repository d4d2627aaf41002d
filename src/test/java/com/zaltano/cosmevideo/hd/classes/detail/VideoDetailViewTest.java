/*
 * Tests that VideoDetailView shows what its setters are given, folds and unfolds its description,
 * and opens its overlay gallery from the thumbnail strip. It also checks that clicks on tagged
 * buttons reach one listener. find and texts are shared with DetailViewTest: find walks a view
 * tree and collects every view of a type, root included, and texts reads the text of each TextView
 * it finds.
 */
package com.zaltano.cosmevideo.hd.classes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoaderTest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoDetailViewTest {

	private VideoDetailView view;

	/**
	 * Matches are collected in pre-order, a parent before its children, so get(0) is the first
	 * match in a depth-first walk.
	 */
	public static List<Object> find(View root, Class<?> type) {
		List<Object> found = new ArrayList<Object>();
		if (type.isInstance(root)) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (Object text : find(root, TextView.class)) {
			texts.add(((TextView) text).getText().toString());
		}
		return texts;
	}

	@Before
	public void setUp() throws Exception {
		// The same pack PackedBitmapLoaderTest uses is in place before the view is built.
		PackedBitmapLoaderTest.writePack(new File(Environment.getExternalStorageDirectory(), "download/9j/cp/1.0.3/10.dat"),
				PackedBitmapLoaderTest.OFFSETS);
		view = new VideoDetailView(RuntimeEnvironment.getApplication());
	}

	@Test
	public void showsWhatTheSettersGive() {
		Bitmap cover = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		view.setTitle("CosmeVideo");
		view.setCover(cover);
		view.setFirstInfo("视频");
		view.setSecondInfo("中文");
		view.setThirdInfo("1.0.0");
		// Size is given in K: 2048 K shows as "2.0M", while DetailViewTest's 512 stays "512K".
		view.setSize(2048);
		List<String> texts = texts(view);
		// Each info value is shown after its label, a full-width colon and a space.
		assertTrue(texts.containsAll(Arrays.asList("CosmeVideo", "类型： 视频", "语言： 中文", "版本： 1.0.0", "大小： 2.0M", "免费下载")));
		// The first ImageView found holds the very bitmap passed to setCover.
		assertTrue(((BitmapDrawable) ((ImageView) find(view, ImageView.class).get(0)).getDrawable()).getBitmap() == cover);

		view.hidePlayIcon();
		// After hidePlayIcon the button shows the open label instead.
		assertTrue(texts(view).contains("打开"));
	}

	@Test
	public void descriptionExpandsAndCollapses() {
		// Seven lines, two more than the collapsed limit of 5, so expanding has a visible effect.
		view.setDescription("a\nb\nc\nd\ne\nf\ng");
		assertEquals(5, view.descriptionView.getMaxLines());
		Object collapsedIcon = view.expandButton.getDrawable();
		view.descriptionView.performClick();
		assertTrue(view.descriptionView.getMaxLines() > 7);
		// The expand button's icon changes when the text expands.
		assertNotSame(collapsedIcon, view.expandButton.getDrawable());
		view.expandButton.performClick();
		assertEquals(5, view.descriptionView.getMaxLines());
	}

	@Test
	public void previewsOpenTheOverlayGallery() {
		List<Bitmap> images = new ArrayList<Bitmap>();
		for (int i = 0; i < 3; i++) {
			images.add(Bitmap.createBitmap(30 + i, 20, Bitmap.Config.ARGB_8888));
		}
		view.setImages(images);
		assertEquals(3, view.overlayGallery.getAdapter().getCount());
		ThumbnailLayout strip = (ThumbnailLayout) find(view, ThumbnailLayout.class).get(0);
		// Child 1 of the strip is the second thumbnail.
		assertEquals(View.VISIBLE, strip.getChildAt(1).getVisibility());

		strip.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, view.overlayGallery.getVisibility());
		// Opening from thumbnail 1 selects item 1 in the gallery.
		assertEquals(1, view.overlayGallery.getSelectedItemPosition());
		assertTrue(view.hideOverlay());
		assertEquals(View.GONE, view.overlayGallery.getVisibility());
		// hideOverlay reports whether it hid anything, so a second call on a hidden gallery
		// returns false.
		assertFalse(view.hideOverlay());

		view.showPlaceholders(4);
		assertEquals(4, view.overlayGallery.getAdapter().getCount());
		// After showPlaceholders the adapter reports 4 items, and item 3 is a bitmap 20 pixels
		// wide.
		assertEquals(20, ((Bitmap) view.overlayGallery.getAdapter().getItem(3)).getWidth());
	}

	@Test
	public void gridAndFooterButtons() {
		ExpandedGridViewHolder grid = new ExpandedGridViewHolder(view);
		assertEquals(View.GONE, grid.grid.getVisibility());
		view.showGridItems(Arrays.asList("CosmeVideo Lite", "CosmeVideo Pro"));
		assertEquals(View.VISIBLE, grid.grid.getVisibility());
		assertEquals(2, grid.grid.getAdapter().getCount());
		view.showLoading();
		assertEquals(View.GONE, grid.grid.getVisibility());

		final List<Object> tags = new ArrayList<Object>();
		view.setClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tags.add(v.getTag());
			}
		});
		// Every view matches View.class, so this clicks each view whose tag is an Integer and that
		// has a click listener.
		for (Object button : find(view, View.class)) {
			if (((View) button).getTag() instanceof Integer && ((View) button).hasOnClickListeners()) {
				((View) button).performClick();
			}
		}
		// Tags 1, 21, 22 and 23 must each reach the listener set above.
		assertTrue(tags.containsAll(Arrays.asList(1, 21, 22, 23)));
	}

	/**
	 * Holds the first ExpandedGridView in a view tree so a test can reach it through a field.
	 */
	static class ExpandedGridViewHolder {
		final com.zaltano.cosmevideo.hd.classes.detail.widgets.ExpandedGridView grid;

		ExpandedGridViewHolder(View root) {
			grid = (com.zaltano.cosmevideo.hd.classes.detail.widgets.ExpandedGridView) find(root,
					com.zaltano.cosmevideo.hd.classes.detail.widgets.ExpandedGridView.class).get(0);
		}
	}
}
