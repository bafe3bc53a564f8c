package com.lanvovo.dashi.livestream.model;

/**
 * The user became (or renewed as) an SVIP; the rights dialog shows it.
 */
public class IMSVipNotificationModel extends IIMBaseModel {
}
