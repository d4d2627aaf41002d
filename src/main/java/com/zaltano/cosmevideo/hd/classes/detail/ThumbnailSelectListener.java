package com.zaltano.cosmevideo.hd.classes.detail;

public interface ThumbnailSelectListener {
	void onItemSelected(int pos);
}
