/*
 * Each click flips the description between a five-line cap and unlimited lines. It swaps the
 * expand button's icon and inverts the detail view's shared expanded flag.
 */
package com.zaltano.cosmevideo.hd.classes.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoader;

class ExpandToggleListener implements View.OnClickListener {
	final VideoDetailView detailView;

	ExpandToggleListener(VideoDetailView detailView) {
		this.detailView=detailView;
	}

	@Override
	public void onClick(View v) {
		try{
			// expanded starts true while the text is capped at five lines, so true means the
			// description is clipped and this branch opens it.
			if (detailView.expanded) {
				detailView.descriptionView.setMaxLines(Integer.MAX_VALUE);
				Drawable ic_expand_more = PackedBitmapLoader.getDrawable(
						detailView.context, 13);

				if (ic_expand_more != null)
					detailView.expandButton.setImageDrawable(ic_expand_more);
				detailView.expanded = false;
			} else {
				detailView.descriptionView.setMaxLines(5);
				Drawable d = PackedBitmapLoader
						.getDrawable(detailView.context, 1);
				if(d!=null)
					detailView.expandButton.setImageDrawable(d);
				detailView.expanded = true;
			}
		}catch (Exception e) {
			
		}
	}
}
