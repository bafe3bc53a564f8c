/*
 * Empty item type whose instances ConfirmViewBinder renders as a row.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

public class ConfirmModel {
}
