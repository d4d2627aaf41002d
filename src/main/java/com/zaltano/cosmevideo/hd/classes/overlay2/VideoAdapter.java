/*
 * ThumbnailAdapter subclass that adds nothing and passes the context and items straight to the
 * parent constructor.
 */
package com.zaltano.cosmevideo.hd.classes.overlay2;

import android.content.Context;

import com.zaltano.cosmevideo.hd.classes.detail.ThumbnailAdapter;

import java.util.List;

public class VideoAdapter extends ThumbnailAdapter {

    public VideoAdapter(Context context, List items) {
        super(context, items);
    }
}
