/*
 * Places a purchase of one unit through the purchase SDK and reports the result to the caller's
 * listener. It wraps that listener in an inner listener that also keeps the order id.
 */
package oms.mmc.pay.mmpay;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import oms.mmc.util.L;

/**
 * 咪咕购买
 */
public class MMpay {

	private Purchase purchase;
	private OnMMpayListener payListener;

	/**
	 * 发起计费请求
	 */
	public void startPay(Context context, String order_id, String productName, OnMMpayListener listener) {
		try {
			// The quantity is fixed at 1, and a new inner listener is made for each call, so every
			// order keeps its own id and callback.
			purchase.order(context, productName, 1, order_id, false, new MyMMpayListener(order_id, listener));
		} catch (Exception e) {
			// If placing the order throws, the exception is logged and the caller hears of it only
			// as a failure for this order id, with null as the second argument.
			L.error(e.getMessage(), e);
			listener.onFailure(order_id, null);
		}
	}

	private class MyMMpayListener implements OnPurchaseListener {

		private OnMMpayListener listener;

		private String order_id;

		public MyMMpayListener(String order_id, OnMMpayListener listener) {
			this.order_id = order_id;
			this.listener = listener;
		}

	}

}
