/*
 * Runs the home activity against the local catalog server using the HomePageActivityTest helpers.
 * It waits until the first page's pictures load, then prints the app name, every category row, the
 * page label and each first-page video title. Finally it draws the whole window into a PNG file
 * under target.
 */
package com.zaltano.cosmevideo.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.classes.HomePageActivity;
import com.zaltano.cosmevideo.hd.classes.HomePageActivityTest;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the launcher activity against the catalog stand-in, prints the home screen and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenStart {

	@Test
	public void start() throws Exception {
		final HomePageActivity activity = HomePageActivityTest.startHome();
		// startHome waits only for text and the first title, so this also waits for the visible
		// cells' pictures to load before the screenshot.
		HomePageActivityTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return HomePageActivityTest.picturesShown(activity);
			}
		});
		ListView cats = (ListView) activity.findViewById(R.id.cat_listview);
		System.out.println("== " + activity.getString(R.string.app_name) + " ==");
		for (int i = 0; i < cats.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so every category is read,
			// even rows not on screen.
			View row = cats.getAdapter().getView(i, null, cats);
			System.out.println("[category] " + ((TextView) row.findViewById(R.id.union_name)).getText());
		}
		System.out.println(HomePageActivityTest.pageText(activity));
		GridView grid = HomePageActivityTest.grid(activity, 0);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("[video] " + HomePageActivityTest.titleAt(activity, 0, i));
		}
		View root = activity.getWindow().getDecorView();
		// The bitmap is sized to the decor view's laid-out size; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist.
		FileOutputStream out = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/home.png");
	}
}
