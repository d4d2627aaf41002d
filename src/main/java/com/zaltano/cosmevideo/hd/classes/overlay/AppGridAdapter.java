/*
 * One static raw-typed list, so it is shared process-wide and accepts any element.
 */
package com.zaltano.cosmevideo.hd.classes.overlay;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter {
    public static List pendingUrls = new ArrayList();
}
