package com.zaltano.cosmevideo.hd.classes.detail.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.zaltano.cosmevideo.hd.classes.detail.ThumbnailLayout;

class ThumbnailStrip extends ThumbnailLayout {

    ThumbnailStrip(Context context) {
        super(context);
    }

    public void setChildBackground(Bitmap bitmap, int index) {
        setThumbnail(bitmap, index);
    }
}
