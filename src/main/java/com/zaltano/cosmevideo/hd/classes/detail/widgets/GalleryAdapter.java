/*
 * Supplies the pages of an IndicatorGallery: each list item is a Bitmap that is shown in an
 * ImageView. The gallery's itemSize sets both the width and the height of each view. Recycled
 * views are reused, so an ImageView is built only when the gallery has none to hand back.
 */
package com.zaltano.cosmevideo.hd.classes.detail.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoader;

import java.util.ArrayList;
import java.util.List;

class GalleryAdapter extends BaseAdapter {
    final IndicatorGallery gallery;
    /**
     * Each element must be a Bitmap, because getView casts it without checking.
     */
    private List items = new ArrayList();
    public GalleryAdapter(IndicatorGallery gallery) {
        super();
        this.gallery = gallery;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        // Keeps the caller's list itself rather than a copy, so IndicatorGallery.setPageBitmap can
        // later change an entry through getItems.
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int pos) {
        return this.items.get(pos);
    }

    public long getItemId(int pos) {
        // The position doubles as the id, so ids follow positions when the list changes.
        return pos;
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        View view;
        // A recycled view keeps the layout params and scale type it was given when it was first
        // built here.
        if (convertView == null) {
            ImageView imageView = new ImageView(gallery.getContext());
            view = imageView;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new Gallery.LayoutParams(gallery.itemSize, gallery.itemSize));
        } else {
            view = convertView;
        }
        Bitmap item = (Bitmap) items.get(pos);
        Drawable drawable = PackedBitmapLoader.toDrawable(gallery.getContext(), item);
        // When toDrawable returns null, the view keeps the drawable it already had.
        if (drawable != null)
            ((ImageView) view).setImageDrawable(drawable);
        return view;
    }
}
