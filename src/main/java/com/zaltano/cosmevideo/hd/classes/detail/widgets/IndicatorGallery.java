/*
 * Shows bitmap pages in a Gallery and paints a centred row of dots over the bottom edge, one dot
 * for each adapter item. The selected item gets its own dot bitmap. Both constructors attach a
 * GalleryAdapter bound to this view, and setItems and setPageBitmap both work through that
 * adapter. draw paints the children first and the dots second. A fling is turned into a single
 * d-pad key step, so a swipe moves one page at a time.
 */
package com.zaltano.cosmevideo.hd.classes.detail.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.List;

public class IndicatorGallery extends Gallery {

    private Bitmap normalDot;
    private Bitmap selectedDot;
	/**
	 * GalleryAdapter reads this for both the width and the height of every page view; it stays
	 * WRAP_CONTENT unless the size constructor is used.
	 */
	int itemSize=LayoutParams.WRAP_CONTENT;

    public IndicatorGallery(Context context) {
        super(context, null);

        setAdapter(new GalleryAdapter(this));
    }
    public IndicatorGallery(Context context,int size) {
        super(context, null);
		itemSize=size;

        setAdapter(new GalleryAdapter(this));
    }

    private int getDotHeight() {
        return normalDot.getHeight();
    }

    private void drawIndicators(Canvas canvas) {
        int count = this.getAdapter().getCount();
        // No dots are drawn until setDotBitmaps has supplied both bitmaps, or while the list is
        // empty.
        if (count <= 0 || this.normalDot == null || this.selectedDot == null)
            return;

        int dotWidth = this.normalDot.getWidth();
        int dotHeight = this.getDotHeight();

        final int padding = 10;
        final int topPadding = 10;

        int selected = this.getSelectedItemPosition();

        int width = this.getWidth();
        int height = this.getHeight();

        // Example: 3 items, a dot width of 20 and a padding of 10 give sum = 60 + 20 = 80; in a
        // 400 px wide view x starts at 160, and the dots land at 160, 190 and 220.
        int sum = dotWidth * count + padding * (count - 1);

        int x = (width - sum) / 2;
        // Puts the bottom of each dot 10 px above the bottom edge of the view.
        int y = height - dotHeight - topPadding;

        for (int i = 0; i < count; i++) {
            if (i != selected) {
                canvas.drawBitmap(this.normalDot, x, y, null);
            } else {
                canvas.drawBitmap(this.selectedDot, x, y, null);
            }
            x += dotWidth + padding;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // a fling moves the gallery by a single item
        boolean right = this.isSwipeRight(e1, e2);
        // A rightward swipe sends DPAD_LEFT, so Gallery steps to the previous item; a leftward
        // swipe steps to the next one.
        this.onKeyDown(right ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT,
                null);
        // Returning true without calling super.onFling stops the default momentum scroll.
        return true;
    }

    private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    /**
     * value is an index into the adapter's list; the bitmap replaces that entry in place. Any
     * exception, such as an index out of range, is printed and otherwise ignored.
     */
    public void setPageBitmap(Bitmap bitmap, int value) {
        try {
            GalleryAdapter adapter = (GalleryAdapter) this.getAdapter();
            List items = adapter.getItems();
            items.set(value, bitmap);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDotBitmaps(Bitmap normal, Bitmap selected) {
        if (normal == null || selected == null) {
            return;
        }
        normalDot = normal;
        selectedDot = selected;
        // Marking the dots at density 240 makes Canvas.drawBitmap scale them relative to the
        // canvas density.
        normalDot.setDensity(240);
        selectedDot.setDensity(240);
    }

    public void setItems(List items) {
        GalleryAdapter adapter = (GalleryAdapter) this.getAdapter();
        adapter.setItems(items);
    }

    @Override
    public void draw(Canvas canvas) {
        // The children are drawn first so that the dots paint on top of the page images.
        super.draw(canvas);
        this.drawIndicators(canvas);
    }
}
