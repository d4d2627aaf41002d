/*
 * Holds a name and an icon value, filled by AppUtils.getShareInfo from stored JSON.
 */
package com.zaltano.cosmevideo.hd.classes.model2;

public class ShareInfo {
    public String name;
    public String icon;
}
