/*
 * Drives Google Play in-app billing through an IabHelper. startSetup connects to the service,
 * registers a receiver for purchase-update broadcasts and queries the inventory. pay launches a
 * subscription flow or a regular purchase flow, depending on whether the SKU is in the
 * subscription list. Purchase, consume and inventory results arrive in listener fields, which use
 * the three SKU lists to decide whether to consume a purchase first or report it directly. Every
 * outcome goes through onGMPaySuccess, onGMPayFailure or onGMPayCancel, which add to the shared
 * playStatus trail, record it as an event and forward the result to the OnPayLinstener.
 */
package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.OnPayLinstener;
import oms.mmc.pay.UmengKey;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.util.L;

// Google Play 内购支付管理
public class GMPayManagerV3 implements IabBroadcastReceiver.IabBroadcastListener {
	/**
	 * Tag passed to every log and logError call.
	 */
	public static final String TAG = "GMPayManagerV3";

	// 可消耗的商品id
	private final String[] consumableSkus;
	// 不可消耗的商品id
	private final String[] nonConsumableSkus;
	// 订阅的商品id
	private final String[] subscriptionSkus;

	/**
	 * Context from the constructor, used for string resources, toasts, events and receiver
	 * registration.
	 */
	private Context appContext;
	/**
	 * Billing helper created in the constructor and set to null in destroy; the listeners test it
	 * for null to detect that the manager was destroyed while an async call was pending.
	 */
	private IabHelper emitters;
	/**
	 * Registered only after a successful setup; it stays null if setup failed, and destroy then
	 * skips unregistering.
	 */
	private IabBroadcastReceiver wifiLock;

	/**
	 * Receiver of all outcomes; when it is null, results are only logged and recorded as events.
	 */
	private OnPayLinstener connectCallback;
	/**
	 * Payload from the latest pay call; it is only appended to the event trail and is not passed
	 * to the purchase flow.
	 */
	private String lastPayload;

	// ----------------------------------------------------------------------------------
	// 加载已有商品
	// ----------------------------------------------------------------------------------
	private IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
		// Handles the three SKU lists in order. Owned consumable SKUs are reported as successes at
		// once. Owned non-consumable SKUs are gathered and consumed in one batch. Owned
		// subscriptions go to playStatusListener, or are reported as successes when it is null.
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// 防止在这个过程中销毁了 Activity

			log("Query inventory finished.");
			// A null helper means destroy ran while the query was in flight, so nothing is
			// reported, not even notifyPayFinished.
			if (emitters == null)
				return;

			// 查询失败
			if (result.isFailure()) {
				logError("Failed to query inventory: " + result);
				// Shows a toast only for codes that showErrorMessage maps; notifyPayFinished still
				// runs so the caller learns that the query ended.
				showErrorMessage(result);
				notifyPayFinished();
				return;
			}

			log("Query inventory was successful.");

			// 处理可消耗的产品,回调即可
			if (consumableSkus != null && consumableSkus.length > 0) {
				// Consumables are not consumed here, so each owned one triggers a success callback
				// on every query that still lists it, for example after each purchase-update
				// broadcast.
				for (int i = 0; i < consumableSkus.length; i++) {
					if (inventory.hasPurchase(consumableSkus[i])) {
						Purchase purchase = inventory.getPurchase(consumableSkus[i]);
						onGMPaySuccess(purchase);
					}
				}
			}
			// 处理不可消耗的产品,消耗并在消耗完成后回调
			if (nonConsumableSkus != null && nonConsumableSkus.length > 0) {
				ArrayList<Purchase> p = new ArrayList<Purchase>();
				for (int i = 0; i < nonConsumableSkus.length; i++) {
					// An SKU starting with "online_" passes this test even when the inventory
					// reports no purchase for it; a null purchase is then dropped by the check
					// below.
					if (inventory.hasPurchase(nonConsumableSkus[i]) || nonConsumableSkus[i].startsWith("online_")) {
						Purchase purchase = inventory.getPurchase(nonConsumableSkus[i]);

						if (purchase != null) {
							p.add(purchase);
						}
					}
				}
				// With a GMPromoCode set, the whole batch is consumed only if isPromoValid accepts
				// it; without one, it is always consumed. Success for each item is reported later
				// by consumeMultiFinishedListener.
				if (!p.isEmpty()) {
					if (audioHelper != null) {
						if (audioHelper.isPromoValid(p)) {
							// 消耗掉
							try {
								// If another async billing call is running, the error is only
								// logged and these purchases wait for a later query.
								emitters.consumeAsync(p, consumeMultiFinishedListener);
							} catch (IabHelper.IabAsyncInProgressException e) {
								logError("Error consuming ... Another async operation in progress.");
							}
						}
					} else {
						// 消耗掉
						try {
							emitters.consumeAsync(p, consumeMultiFinishedListener);
						} catch (IabHelper.IabAsyncInProgressException e) {
							logError("Error consuming ... Another async operation in progress.");
						}
					}
				}
			}

			// 处理已经订阅的产品, 回调即可.
			if (subscriptionSkus != null && subscriptionSkus.length > 0) {
				for (int i = 0; i < subscriptionSkus.length; i++) {
					if (inventory.hasPurchase(subscriptionSkus[i])) {
						Purchase purchase = inventory.getPurchase(subscriptionSkus[i]);
						// When a subscription listener is set, it takes the place of the success
						// callback; the two are never both called.
						if (playStatusListener != null) {
							playStatusListener.onSubscribe(purchase);
						} else {
							onGMPaySuccess(purchase);
						}
					}
				}
			}
			// Sent once per successful query, after any consume request has started but before its
			// result arrives.
			notifyPayFinished();
		}
	};

	// 多重消耗完成监听器
	private IabHelper.OnConsumeMultiFinishedListener consumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {

		// Pairs purchases and results by index, so both lists must have the same length. Each
		// successful consume is reported as a success, and each failure as a failure with its SKU
		// when the purchase is known.
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			// 防止在这个过程中销毁了 Activity
			if (emitters == null)
				return;

			log("start multi consumption flow");
			for (int i = 0; i < purchases.size(); i++) {
				Purchase purchase = purchases.get(i);
				IabResult result = results.get(i);

				log("Consumption finished. Purchase: " + purchase + ", result: " + result);

				if (result.isSuccess()) {
					// 消费成功,提供用户购买的产品.
					log("Consumption successful. Provisioning.");
					onGMPaySuccess(purchase);
				} else {
					// 处理失败
					logError("Error while consuming: " + result);
					if (purchase != null) {
						onGMPayFailure(purchase.getSku(), result);
					} else {
						onGMPayFailure(null, result);
					}
				}
			}
			log("End multi consumption flow.");
		}
	};

	/**
	 * Lets the caller veto consuming the batch of owned non-consumable purchases found in the
	 * inventory.
	 */
	public interface GMPromoCode {
		/**
		 * 判断优惠码是否有效
		 * 
		 * @param purchases 所有非可消耗产品
		 */
		public boolean isPromoValid(List<Purchase> purchases);
	}

	/**
	 * The GMPromoCode given to the constructor; null means no veto.
	 */
	private GMPromoCode audioHelper;

	/**
	 * Receives owned subscriptions found by an inventory query, in place of onGMPaySuccess.
	 */
	public interface GMSub {
		public void onSubscribe(Purchase purchase);
	}

	private GMSub playStatusListener;

	// ----------------------------------------------------------------------------------
	// 构造函数
	// ----------------------------------------------------------------------------------
	public GMPayManagerV3(Context c, String[] consumableSkus, String[] nonConsumableSkus, String[] subscriptionSkus, OnPayLinstener connectCallback, GMPromoCode playStatusListener) {
		// The key comes from the manifest meta-data GM_KEY; a missing or empty value throws here,
		// before any helper exists.
		String GM_KEY = MMCPayUtil.getMetaData(c, "GM_KEY");
		if (TextUtils.isEmpty(GM_KEY)) {
			throw new IllegalArgumentException("请检查你的Manifest里是否设置了GM_KEY的mete-data!");
		}
		this.appContext = c;
		this.consumableSkus = consumableSkus;
		this.nonConsumableSkus = nonConsumableSkus;
		this.subscriptionSkus = subscriptionSkus;
		this.connectCallback = connectCallback;
		this.audioHelper = playStatusListener;
		// The helper is only created here; startSetup must finish before pay can launch a flow.
		this.emitters = new IabHelper(appContext, GM_KEY);
	}

	/**
	 * Unregisters the broadcast receiver if one was registered and disposes the helper. Setting
	 * emitters to null makes pending listener callbacks return early.
	 */
	public void destroy() {
		if (wifiLock != null) {
			appContext.unregisterReceiver(wifiLock);
		}
		log("Destroying helper.");
		if (emitters != null) {
			emitters.dispose();
			emitters = null;
		}
	}

	/**
	 * The host Activity must forward its results here, so the helper can complete a flow started
	 * by pay and call purchaseFinishedListener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("[GMPay]onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// emitters is dereferenced without a null check, so this must be called before destroy.
		if (emitters.handleActivityResult(requestCode, resultCode, data)) {
			log("onActivityResult handled by IABUtil.");
		}
	}

	private void log(String message) {
		L.d((Object) TAG, message);
	}

	private void logError(String message) {
		L.e(TAG, message);
	}

	/**
	 * Resolves the string resource through appContext, then shows it as a long toast.
	 */
	private void showToast(int s) {
		showToast(appContext.getString(s));
	}

	/**
	 * 输出Toast
	 */
	private void showToast(final String s) {
		// Toasts are shown on the main thread; calls made from other threads are posted to the
		// main looper.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	// ----------------------------------------------------------------------------------
	// 开始连接Google play service
	// ----------------------------------------------------------------------------------
	public void startSetup() {
		// Returns at once when the helper is gone or already set up, so a repeated call does not
		// register a second receiver.
		if (emitters == null || emitters.isSetupDone()) {
			return;
		}
		// Start the helper asynchronously.
		log("Starting setup.");
		emitters.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				log("Setup finished.");

				// On failure, no receiver is registered and no inventory is queried.
				if (!result.isSuccess()) {
					// 处理设置失败
					logError("Problem setting up in-app billing: " + result);

					showToast(R.string.com_velviria_pay_cannot_connect);
					return;
				}

				// Checked after the failure branch: if destroy ran meanwhile, no receiver is
				// registered, so nothing is left to unregister.
				if (emitters == null)
					return;

				// 监听广播
				wifiLock = new IabBroadcastReceiver(GMPayManagerV3.this);
				// Each broadcast with this action reaches receivedBroadcast, which queries the
				// inventory again.
				IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
				appContext.registerReceiver(wifiLock, broadcastFilter);

				// 查询当前持有的商品
				log("Setup successful. Querying inventory.");
				try {
					emitters.queryInventoryAsync(queryInventoryFinishedListener);
				} catch (IabHelper.IabAsyncInProgressException e) {
					logError("Error querying inventory. Another async operation in progress.");
				}
			}
		});
	}

	/**
	 * Trail of purchase steps, cleared at the start of each pay call and appended to by the
	 * listeners. For example, a successful consumable buy adds 开始购买, 购买普通, 购买可消耗成功,去消费 and 消费成功
	 * markers, then onGMPaySuccessed with the payload. Inventory callbacks append without clearing
	 * it.
	 */
	private StringBuilder playStatus = new StringBuilder();

	/**
	 * 里面判断了商品的类型，如果是注册该商品为订阅的，则直接购买订阅，否则直接购买
	 * 
	 * @param sku
	 * @param requestCode
	 * @param playload
	 * @param extraData 随购买请求传给 Google Play 的附加数据
	 */
	public boolean pay(Activity act, String sku, int requestCode, String playload, String extraData) {
		// 没有连接到google服务
		if (!emitters.isSetupDone()) {
			// Returns false without starting a flow until setup has finished successfully.
			showToast(R.string.com_velviria_pay_cannot_connect_message);
			return false;
		}
		// Kept so the outcome callbacks can add it to the event trail.
		lastPayload = playload;

		// 判断当前商品是否为订阅商品
		try {
			// 每次购买都清空
			playStatus.delete(0, playStatus.length());
		} catch (Exception e) {
		}
		playStatus.append("开始购买===>");
		// Subscription SKUs are matched exactly with equals; an SKU that is in no list still goes
		// through the regular purchase flow below.
		if (subscriptionSkus != null && subscriptionSkus.length > 0) {
			boolean isExist = false;
			for (int i = 0; i < subscriptionSkus.length; i++) {
				if (subscriptionSkus[i].equals(sku)) {
					isExist = true;
					break;
				}
			}

			if (isExist) {
				// Checked before launching, so an unsupported device gets a toast and false rather
				// than a flow that fails later.
				if (!emitters.subscriptionsSupported()) {
					showToast(R.string.com_velviria_pay_subscription_not_support);
					return false;
				}

				// 订阅此商品
				try {
					playStatus.append("购买订阅===>");
					emitters.launchSubscriptionPurchaseFlow(act, sku, requestCode, purchaseFinishedListener, extraData);
					// true only means the flow was launched; the outcome comes later through
					// purchaseFinishedListener.
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					showToast(R.string.com_velviria_pay_cannot_pay_error);
					return false;
				}
			}
		}

		try {
			playStatus.append("购买普通===>");
			emitters.launchPurchaseFlow(act, sku, requestCode, purchaseFinishedListener, extraData);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			showToast(R.string.com_velviria_pay_cannot_pay_error);
			return false;
		}
	}

	// 购买完成回调
	IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// For a successful purchase, the SKU decides the next step. Consumables are consumed and
		// reported when consumption ends. Non-consumables and subscriptions are reported at once.
		// An SKU in none of the lists is reported and then consumed.
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			log("Purchase finished: " + result + ", purchase: " + purchase);

			// 防止在这个过程中销毁了 Activity,从而导致一些错误.
			if (emitters == null) {
				return;
			}

			// 购买失败
			if (result.isFailure()) {
				playStatus.append("购买失败===>");
				logError("Error purchasing: " + result);
				showErrorMessage(result);

				// -1005 和 1 视为用户取消
				int r = result.getResponse();
				// Responses -1005 and 1 go to onGMPayCancel; every other failure code goes to
				// onGMPayFailure.
				if (r == -1005 || r == 1) {
					onGMPayCancel(purchase);
				} else {
					if (purchase != null) {
						onGMPayFailure(purchase.sku, result);
					} else {
						onGMPayFailure(null, result);
					}
				}
				return;
			} else if (purchase == null) {
				// 下单成功但 purchase 为空
				return;
			}

			log("Purchase successful.");

			String sku = purchase.getSku();
			// A purchase without an SKU is dropped with no callback.
			if (TextUtils.isEmpty(sku)) {
				return;
			}

			// 如果是消费品,消费掉
			if (consumableSkus != null) {
				for (int i = 0; i < consumableSkus.length; i++) {
					if (sku.equals(consumableSkus[i])) {
						log("Purchase 是可以消耗的");
						try {
							playStatus.append("购买可消耗成功,去消费===>");
							emitters.consumeAsync(purchase, consumeFinishedListener);
						} catch (IabHelper.IabAsyncInProgressException e) {
							logError("Error consuming ... Another async operation in progress.");
						}
						// Returns even when consumeAsync throws, so this purchase gets no callback
						// here; a later inventory query can still report it.
						return;
					}
				}
			}

			// 如果是不能消耗，则调用支付成功接口
			if (nonConsumableSkus != null) {
				for (int i = 0; i < nonConsumableSkus.length; i++) {
					if (sku.equals(nonConsumableSkus[i])) {
						log("Purchase 是不可消耗的");
						playStatus.append("购买不可消耗成功===>");
						onGMPaySuccess(purchase);
						return;
					}
				}
			}

			// 如果是可订阅的，则回调购买成功接口
			if (subscriptionSkus != null) {
				for (int i = 0; i < subscriptionSkus.length; i++) {
					if (sku.equals(subscriptionSkus[i])) {
						log("Purchase 是订阅");
						playStatus.append("购买订阅成功===>");
						onGMPaySuccess(purchase);
						return;
					}
				}
			}

			// An SKU in no list gets a success callback first. If the consume then succeeds,
			// consumeFinishedListener calls onGMPaySuccess again for the same purchase.
			try {
				onGMPaySuccess(purchase);
				emitters.consumeAsync(purchase, consumeFinishedListener);
			} catch (IabHelper.IabAsyncInProgressException e) {
				logError("Error consuming ... Another async operation in progress.");
			}

		}
	};

	// Called when consumption is complete
	private IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Reports each finished single consume: success calls onGMPaySuccess, and failure calls
		// onGMPayFailure with the purchase's SKU when the purchase is known.
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			log("Consumption finished. Purchase: " + purchase + ", result: " + result);

			// helper 已被销毁则直接返回
			if (emitters == null)
				return;

			if (result.isSuccess()) {
				log("Consumption successful. Provisioning.");
				playStatus.append("消费成功===>");
				onGMPaySuccess(purchase);
			} else {
				playStatus.append("消费失败===>");
				logError("Error while consuming: " + result);
				if (purchase != null) {
					onGMPayFailure(purchase.getSku(), result);
				} else {
					onGMPayFailure(null, result);
				}
			}
			log("End consumption flow.");
		}
	};

	// ----------------------------------------------------------------------------------
	// 接收到广播
	// ----------------------------------------------------------------------------------
	@Override
	public void receivedBroadcast() {
		// 收到购买更新的广播,重新查询商品
		log("Received broadcast notification. Querying inventory.");
		// Runs on every purchase-update broadcast; if a billing call is already in progress, the
		// query is skipped and only logged.
		try {
			emitters.queryInventoryAsync(queryInventoryFinishedListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			logError("Error querying inventory. Another async operation in progress.");
		}
	}

	@SuppressWarnings("deprecation")
	public void notifyPayFinished() {
		if (connectCallback != null) {
			// Both branches end in onPayFinished; OnGmpayListener instances are reached through
			// that type.
			if (connectCallback instanceof OnGmpayListener) {
				((OnGmpayListener) connectCallback).onPayFinished();
			} else {
				connectCallback.onPayFinished();
			}
		}
	}

	// ----------------------------------------------------------------------------------
	// google支付成功
	// ----------------------------------------------------------------------------------
	@SuppressWarnings("deprecation")
	public void onGMPaySuccess(Purchase purchase) {
		// Each outcome appends its marker plus the last payload to the trail and records the whole
		// trail as an event before calling back.
		playStatus.append("onGMPaySuccessed:" + lastPayload);
		UmengKey.onEvent(appContext, playStatus.toString());
		if (connectCallback != null) {
			// An OnGmpayListener receives the SKU, developer payload, token and order ID; any
			// other listener gets only the SKU.
			if (connectCallback instanceof OnGmpayListener) {
				OnGmpayListener onGmpayListener = (OnGmpayListener) connectCallback;

				// 需要使用的数据
				String sku = purchase.getSku();
				String payload = purchase.getDeveloperPayload();
				String googleOrderId = purchase.orderId;
				String token = purchase.token;

				onGmpayListener.onGMPaySuccess(sku, payload, token, googleOrderId);
			} else {
				connectCallback.onPaySuccess(purchase.getSku());
			}
		}
	}

	public void onGMPayFailure(String sku, IabResult result) {
		playStatus.append("onGMPayFailture:" + lastPayload);
		UmengKey.onEvent(appContext, playStatus.toString());
		if (connectCallback != null) {
			@SuppressWarnings("deprecation")
			String code = result == null ? null : String.valueOf(result.getResponse());
			connectCallback.onPayFailure(sku, code);
		}
	}

	public void onGMPayCancel(Purchase purchase) {
		playStatus.append("onGMPayCancel:" + lastPayload);
		UmengKey.onEvent(appContext, playStatus.toString());
		if (connectCallback != null) {
			@SuppressWarnings("deprecation")
			String sku = purchase != null ? purchase.getSku() : null;
			connectCallback.onPayCancel(sku);
		}
	}

	/**
	 * 显示错误信息
	 * 
	 * @param result
	 */
	@SuppressWarnings("deprecation")
	private void showErrorMessage(IabResult result) {
		// A null result maps to -1, which matches no case, so no toast appears.
		int code = result != null ? result.getResponse() : -1;
		int id = -1;
		switch (code) {
		case -1010:
			id = R.string.com_velviria_pay_gm_error_code_m1010;
			break;
		case -1009:
			id = R.string.com_velviria_pay_gm_error_code_m1009;
			break;
		case -1008:
			id = R.string.com_velviria_pay_gm_error_code_m1008;
			break;
		case -1007:
			id = R.string.com_velviria_pay_gm_error_code_m1007;
			break;
		case -1006:
			id = R.string.com_velviria_pay_gm_error_code_m1006;
			break;
		case -1004:
			id = R.string.com_velviria_pay_gm_error_code_m1004;
			break;
		case -1003:
			id = R.string.com_velviria_pay_gm_error_code_m1003;
			break;
		case -1002:
			id = R.string.com_velviria_pay_gm_error_code_m1002;
			break;
		case -1001:
			id = R.string.com_velviria_pay_gm_error_code_m1001;
			break;
		case 3:
			id = R.string.com_velviria_pay_gm_error_code_3;
			break;
		case 4:
			id = R.string.com_velviria_pay_gm_error_code_4;
			break;
		case 5:
			id = R.string.com_velviria_pay_gm_error_code_5;
			break;
		case 6:
			id = R.string.com_velviria_pay_gm_error_code_6;
			break;
		case 7:
			id = R.string.com_velviria_pay_gm_error_code_7;
			break;
		case 8:
			id = R.string.com_velviria_pay_gm_error_code_8;
			break;
		}

		// Any code outside the switch, including -1005 and 1, leaves id at -1 and shows nothing.
		if (id != -1) {
			showToast(id);
		}
	}
}
