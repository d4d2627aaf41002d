package com.zaltano.cosmevideo.hd.classes.detail.widgets;

import android.content.Context;
import android.widget.GridView;

public class ExpandedGridView extends GridView {

    public ExpandedGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest AT_MOST height so every row is laid out
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
    }
}
