/*
 * Subtype of BaseStruct that adds nothing; fields are read by key.
 */
package com.zaltano.cosmevideo.hd.module.bean;

public class TopicUnionItem extends BaseStruct {
}
