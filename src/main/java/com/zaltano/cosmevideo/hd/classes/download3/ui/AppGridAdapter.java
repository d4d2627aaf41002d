package com.zaltano.cosmevideo.hd.classes.download3.ui;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter {
    public static List pendingIcons = new ArrayList();
}
