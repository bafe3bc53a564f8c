/*
 * Declares no members of its own; it only extends IJsCallJavaCallBack.
 */
package com.lanvovo.dashi.home.web;

import oms.mmc.web.IJsCallJavaCallBack;

public interface LingJiJsCallJavaCallBack extends IJsCallJavaCallBack {
}
