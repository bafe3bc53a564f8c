/*
 * Empty item type whose instances TitleChangeViewBinder renders as a row.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

public class TitleChangeModel {
}
