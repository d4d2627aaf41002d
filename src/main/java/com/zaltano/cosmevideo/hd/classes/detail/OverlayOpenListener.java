/*
 * Opens the full-screen overlay gallery over the detail view when an item of the gallery it is
 * attached to is clicked, starting at that item's position.
 */
package com.zaltano.cosmevideo.hd.classes.detail;

import android.view.View;
import android.widget.AdapterView;

class OverlayOpenListener implements AdapterView.OnItemClickListener{
	final VideoDetailView detailView;

	OverlayOpenListener(VideoDetailView detailView) {
		this.detailView=detailView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		detailView.overlayGallery.setVisibility(View.VISIBLE);
		detailView.overlayGallery.setSelection(position);
	}
}
