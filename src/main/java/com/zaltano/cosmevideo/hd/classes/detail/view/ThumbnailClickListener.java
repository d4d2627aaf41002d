/*
 * Opens the fullscreen gallery over the page at the tapped thumbnail's position, reading the
 * gallery straight from DetailView's package-visible field.
 */
package com.zaltano.cosmevideo.hd.classes.detail.view;

import android.view.View;
import android.widget.AdapterView;

class ThumbnailClickListener implements AdapterView.OnItemClickListener {
    final DetailView detailView;

    ThumbnailClickListener(DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.detailView.fullscreenGallery.setVisibility(0);
        this.detailView.fullscreenGallery.setSelection(position);
    }
}
