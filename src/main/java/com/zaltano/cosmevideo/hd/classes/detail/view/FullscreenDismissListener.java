/*
 * Closes the fullscreen gallery when one of its items is tapped and moves the thumbnail gallery to
 * the same position, so both stay in step; taps while it isn't VISIBLE do nothing.
 */
package com.zaltano.cosmevideo.hd.classes.detail.view;

import android.view.View;
import android.widget.AdapterView;

class FullscreenDismissListener implements AdapterView.OnItemClickListener {
    final DetailView detailView;

    FullscreenDismissListener(DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.detailView.fullscreenGallery.getVisibility() == 0) {
            this.detailView.fullscreenGallery.setVisibility(8);
            this.detailView.thumbnailGallery.setSelection(position);
        }
    }
}
