/*
 * Closes the full-screen overlay gallery when one of its pages is clicked. It then moves the
 * preview gallery to that position so both point at the same image.
 */
package com.zaltano.cosmevideo.hd.classes.detail;

import android.view.View;
import android.widget.AdapterView;

class OverlayDismissListener implements AdapterView.OnItemClickListener {
	final VideoDetailView detailView;

	OverlayDismissListener(VideoDetailView detailView) {
		this.detailView=detailView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if(detailView.overlayGallery.getVisibility()==View.VISIBLE){
			detailView.overlayGallery.setVisibility(View.GONE);
			detailView.previewGallery.setSelection(position);
		}
	}
}
