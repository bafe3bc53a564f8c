/*
 * Fetches product and price details for a payment screen. A RequestInfo is built from the intent
 * params and turned into a JSON string. That string is posted through the shared HTTP client. The
 * reply is held in a BaseData that the HTTP listener callbacks share, and it is then reported to
 * InfoInterface as a parsed ResponseInfo or as one generic error message.
 */
package oms.mmc.pay.model;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

import java.util.Locale;

import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.PayIntentParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品信息获取
 */
public class ProductInfo {

	public static void requestProductInfo(
			final Context context, String url,
			PayIntentParams params, final InfoInterface callback) {

		// The application context is used both for the shared client and for the locale read in
		// toJson, so the request does not keep the caller's context.
		Context app = context.getApplicationContext();

		RequestInfo reqinfo = RequestInfo.fromParams(params);

		// toJson returns null if building the JSON throws, and that null is what gets posted in
		// that case.
		String json = RequestInfo.toJson(app, reqinfo);
		HttpRequest req = OrderAsync.createPostRequest(json, url, 7000, 0);

		MMCHttpClient.getInstance(app).enqueue(req, new DefaultHttpListener<String>() {

			// Shared by the listener's callbacks: onSuccess or onError stores a result here, and
			// onStart reads it.
			private OrderAsync.BaseData baseData;

			@Override public void onSuccess(String t) {
				baseData = OrderAsync.parseResponse(t);
			}

			@Override public void onError(HttpError error) {
				// A transport failure becomes empty data, so it ends in the same generic error as
				// a rejected reply.
				baseData = OrderAsync.createEmptyData();
			}

			// When no callback was given, reporting is skipped. Otherwise exactly one of onSuccess
			// or onError is called.
			@Override public void onStart() {
				if (callback == null) return;

				// A reply counts as usable only when the server flags success and its content
				// parses into a ResponseInfo. Any other case falls through to the single network
				// error message.
				if (baseData.isSuccess()) {
					ResponseInfo res = ResponseInfo.fromJson(baseData.getContent());
					if (res != null) {
						callback.onSuccess(res);
						return;
					}
				}
				callback.onError("网络错误，请重试");
			}

		});

	}

	/**
	 * Receives the outcome of requestProductInfo: either the parsed product details or a message
	 * that can be shown to the user.
	 */
	public interface InfoInterface {

		void onSuccess(ResponseInfo info);

		void onError(String error);
	}

	/**
	 * Describes the product to look up, in one of two forms: by order id together with its pay
	 * point, or by a list of server ids.
	 */
	public static class RequestInfo {

		public String appId;
		public String orderId;
		public String payPoint;
		public String[] serverIds;
		public String prizeId;

		public static RequestInfo fromParams(PayIntentParams params) {
			RequestInfo reqInfo = new RequestInfo();
			reqInfo.appId = params.appId;
			// A non-empty order id selects the order form. In the order form the prize id is
			// copied only when it is non-empty, while the server-id form copies it as given, and
			// that may be empty.
			if (!TextUtils.isEmpty(params.orderId)) {

				reqInfo.orderId = params.orderId;
				reqInfo.payPoint = params.payPoint;
				if (!TextUtils.isEmpty(params.prizeId)) {
					reqInfo.prizeId = params.prizeId;
				}

			} else {
				reqInfo.serverIds = new String[]{params.serverId};
				reqInfo.prizeId = params.prizeId;
			}

			return reqInfo;
		}

		public static String toJson(Context context, RequestInfo reqInfo) {
			JSONObject obj = new JSONObject();

			try {

				obj.put("app_id", reqInfo.appId);

				// Uses the same test as fromParams, so the JSON form matches the form chosen
				// there. In the server-id form, serverIds must be non-null, or the loop throws and
				// null is returned.
				if (!TextUtils.isEmpty(reqInfo.orderId)) {

					obj.put("order_id", reqInfo.orderId);

					JSONArray pointsArr = new JSONArray();
					pointsArr.put(reqInfo.payPoint);
					obj.put("pay_point", pointsArr);

				} else {

					JSONArray serverIdArr = new JSONArray();
					for (int i = 0; i < reqInfo.serverIds.length; i++) {
						serverIdArr.put(reqInfo.serverIds[i]);
					}
					obj.put("server_ids", serverIdArr);
				}

				// An empty or null prize id leaves the key out of the JSON instead of sending an
				// empty value.
				if (!TextUtils.isEmpty(reqInfo.prizeId)) {
					obj.put("prize_id", reqInfo.prizeId);
				}

				obj.put("terminal_type", "1");
				Locale locale = context.getResources().getConfiguration().locale;
				// The language is sent as language plus country, for example "zh-CN" for a Chinese
				// locale in China.
				obj.put("language", locale.getLanguage() + "-" + locale.getCountry());

				return obj.toString();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}

	public static class ResponseInfo {

		public String productName; // 商品名称
		public String productContent; // 商品简介
		public String productNum; // 标称商品的数字

		public String priceOriginal; // 原价
		public String priceDiscount; // 折后价
		public String discountContent; // 为什么打折

		public String serverId;

		/**
		 * product_name, product_content and price_original are required: if any is missing,
		 * getString throws and the result is null. The other fields use optString and become ""
		 * when absent.
		 */
		public static ResponseInfo fromJson(String content) {
			try {
				ResponseInfo res = new ResponseInfo();
				JSONObject obj = new JSONObject(content);
				res.productName = obj.getString("product_name");
				res.productContent = obj.getString("product_content");
				res.productNum = obj.optString("product_num");
				res.priceOriginal = obj.getString("price_original");
				res.priceDiscount = obj.optString("price_discount");
				res.discountContent = obj.optString("discount_content");
				res.serverId = obj.optString("server_id");
				return res;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

}
