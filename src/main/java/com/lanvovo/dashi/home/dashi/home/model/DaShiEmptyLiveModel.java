package com.lanvovo.dashi.home.dashi.home.model;

/**
 * 直播列表为空时的占位项
 */
public class DaShiEmptyLiveModel {
}
