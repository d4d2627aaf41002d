package com.zaltano.cosmevideo.hd.classes.detail.view;

public interface ThumbnailSelectListener extends com.zaltano.cosmevideo.hd.classes.detail.ThumbnailSelectListener {
    void onSelected(int position);

    @Override
    default void onItemSelected(int pos) {
        onSelected(pos);
    }
}
