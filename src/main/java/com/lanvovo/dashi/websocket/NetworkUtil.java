/*
 * Static helpers that read the active network from ConnectivityManager and report whether it is
 * usable, optionally counting only Wi-Fi.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil
{
	private NetworkUtil()
	{
	}

	/**
	 * 判断网络是否可用
	 *
	 * @param context     上下文
	 * @param wifiEnable  wifiEnable true,仅使用wifi 网络；false 使用所有可用网络
	 * @return isAvailable 是否可用
	 */
	public static boolean isNetworkAvailable(Context context, boolean wifiEnable)
	{
		// No active network, or no ConnectivityManager, yields false.
		NetworkInfo networkInfo = getActiveNetworkInfo(context);
		if (networkInfo == null)
		{
			return false;
		}
		if (!wifiEnable)
		{
			return networkInfo.isAvailable();
		} else
		{
			// In Wi-Fi-only mode an active mobile network returns false even when it is available.
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
			{
				return networkInfo.isAvailable();
			} else
			{
				return false;
			}
		}
	}

	/**
	 * 获取当前激活的网络信息
	 *
	 * @param context 上下文
	 * @return networkinfo
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null)
		{
			return null;
		} else
		{
			return connectivityManager.getActiveNetworkInfo();
		}
	}
}
