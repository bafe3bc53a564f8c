/*
 * Builds the order request body for this payment path: it reads the device info and channel from
 * the activity, then passes them with the caller's ids, the service content id and the prize id to
 * OrderAsync.buildOrderContent, and returns the result as a string.
 */
package oms.mmc.pay.mmpay;

import android.app.Activity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.util.MMCPayUtil;

/**
 * 咪咕购买辅助类
 */
public class MMPayHelper {

	/**
	 * 构建订单信息
	 */
	public static String createPayOrder(Activity activity, String order_id, String app_id, String imeiNumber, MMCPayController.ServiceContent serviceContent, String prizeId) {

		//获取手机内部信息
		String mobileInfo = MMCPayUtil.getDeviceInfo(activity);

		String channel = MMCPayUtil.getChannel(activity);

		//构建订单请求的json信息
		return OrderAsync.buildOrderContent(
				"1", app_id, imeiNumber,
				serviceContent.getContentId(),
				channel, "3", order_id, mobileInfo, "CN", prizeId, null, 1).toString();

	}

}
