/*
 * Plain record of url, two integer type codes, packageName and fName, all public and mutable.
 */
package com.zaltano.cosmevideo.hd.classes.model2;

public class VideoItem {
    public String url;
    public int vLinkType;
    public int downloadFileType;
    public String packageName;
    public String fName;
}
