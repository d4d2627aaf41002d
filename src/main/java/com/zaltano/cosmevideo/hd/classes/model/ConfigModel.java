/*
 * Holds a package name in one public, mutable field.
 */
package com.zaltano.cosmevideo.hd.classes.model;

public class ConfigModel {
   public String packageName;
}
