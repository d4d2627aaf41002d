/*
 * Carries a single integer code in a public field, with no behavior.
 */
package com.zaltano.cosmevideo.hd.classes.model2;

public class ResultPair {
    public int code;
}
