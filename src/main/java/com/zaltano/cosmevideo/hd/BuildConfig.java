package com.zaltano.cosmevideo.hd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
