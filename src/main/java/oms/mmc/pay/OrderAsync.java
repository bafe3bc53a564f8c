/*
 * Sends payment orders to the order server and relays its replies back to the caller. postRequest
 * is the shared path: createPostRequest Base64-encodes and signs the JSON content, MMCHttpClient
 * sends it, and parseResponse or createEmptyData turns the result into a BaseData with a status
 * and content. requestOrder, uploadGooglePayOrder and requestPrize each hand that BaseData to
 * their own callback. A Google Play purchase whose upload is rejected is queued in
 * GMPayOrderUpload, and SaveOrderService is started to send it again later. buildOrderContent
 * produces the order JSON that callers pass in as content.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

import java.util.HashMap;

import oms.mmc.R;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单状态异步工具
 */
public class OrderAsync {
    public static final String TAG = OrderAsync.class.getSimpleName();
    private Context context;
    private GMPayOrderUpload gmPayOrderUpload;
    private int requestCount = 0;

    private OrderAsync(Context context) {
        // Keeps the application context rather than the caller's context, because the shared
        // instance outlives any single Activity that first asks for it.
        this.context = context.getApplicationContext();
        gmPayOrderUpload = new GMPayOrderUpload(this.context);
    }

    private static OrderAsync instance;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static OrderAsync getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderAsync.class) {
                if (instance == null) {
                    instance = new OrderAsync(context);
                }
            }
        }
        return instance;
    }

    /**
     * Google支付服务上传订单到服务
     *
     * @param resultCode     支付结果码
     * @param data           数据
     * @param signature      签名
     * @param promocode      折扣码
     * @param onGmResultListener 结果回调
     */
    public void uploadGooglePayOrder(int resultCode, String data, String signature, String promocode, final OnGmResultListener onGmResultListener) {
        final StringBuilder sb = new StringBuilder();
        sb.append("支付成功，开始发送Google订单到后台===>");
        try {
            JSONObject object = new JSONObject(data);
            // The stored payload is wrapped in a GooglePayExtra, so the bare payload is swapped
            // back in before upload; if parsing yields null, the purchase JSON is sent unchanged.
            GooglePayExtra googlePayExtra = GooglePayExtra.parse(object.getString("developerPayload"));
            if (googlePayExtra != null) {
                object.put("developerPayload", googlePayExtra.getPayload());
                data = object.toString();
            }
            sb.append("===>订单号:" + object.getString("developerPayload"));
        } catch (JSONException e) {
            // On malformed purchase JSON the original data string is still uploaded, but the log
            // message lacks the order number.
            e.printStackTrace();
        }
        L.d((Object) TAG, "GooglePay async send data to server:" + data);
        JSONObject content = new JSONObject();
        try {
            // The purchase JSON is Base64-encoded here, and createPostRequest encodes the whole
            // content object once more, so the server receives it encoded twice.
            content.put("INAPP_PURCHASE_DATA", PayBase64.encode(data.getBytes()));
            content.put("INAPP_DATA_SIGNATURE", signature);
            content.put("RESPONSE_CODE", resultCode);

            if (!TextUtils.isEmpty(promocode)) {//如果折扣码不为空时带上优惠券码
                content.put("promocode", promocode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String postData = content.toString();
        // The callback runs for network errors too, which arrive as status 0 and therefore take
        // the failure branch.
        postRequest(postData, MMCKeyUtil.getGmPayUrl(), new OnDataCallBack<OrderAsync.BaseData>() {
            @Override
            public void onData(BaseData baseData) {
                // Only status 1 counts as success; any other status, including 2, is queued for
                // retry.
                if (baseData.isSuccess()) {//修改服务器订单状态成功
                    sb.append("===>改变订单状态成功");
                    UmengKey.onOrderStatus(context, sb.toString());
                    if (onGmResultListener != null) {
                        onGmResultListener.onResult(true);
                    }
                    L.d((Object) TAG, "Gm支付通知改变服务器状态成功!!!");
                } else {
                    sb.append("===>改变订单状态失败");
                    UmengKey.onOrderStatus(context, sb.toString());
                    if (onGmResultListener != null) {
                        onGmResultListener.onResult(false);
                    }
                    // Rebuilds the same appkey, content and sign triple that createPostRequest
                    // sends, so the queued OrderTask can be replayed later without this class.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("appkey", MMCKeyUtil.getAppKey());
                    String content = PayBase64.encode(postData.getBytes());
                    String sign = MMCKeyUtil.getSign(content);
                    params.put("content", content);
                    params.put("sign", sign);
                    OrderTask orderTask = new OrderTask(MMCKeyUtil.getGmPayUrl(), "post", params);
                    gmPayOrderUpload.upload(orderTask);// 加入gm服务上传列表
                    SaveOrderService.start(context);//开启服务，上传没有上传失败的订单
                }
            }

        });
    }

    /**
     * post方式请求订单
     */
    public void requestOrder(final Activity activity, String content, final MMCPayController.OnOrderCallBack onOrderCallBack) {
        UmengKey.onOrderRequest(activity);
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.com_velviria_pay_order_request));
        // The dialog cannot be cancelled by the user and is closed only when the callback runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        postRequest(content, MMCKeyUtil.getUrl(), new OnDataCallBack<OrderAsync.BaseData>() {
            @Override
            public void onData(BaseData baseData) {
                // onStart (called after the result) forwards whatever onSuccess or onError stored, so a network error also
                // arrives here as status 0.
                progressDialog.dismiss();
                int status = baseData.getStatus();
                // 只有状态1和2时才返回内容
                String result = status == 1 || status == 2 ? baseData.getContent() : null;
                if (status == 0) {
                    UmengKey.onOrderFailure(activity);
                } else {
                    UmengKey.onOrderSuccess(activity);
                }
                if (onOrderCallBack != null) {
                    onOrderCallBack.onResult(result, baseData.getStatus());
                }
            }
        });
    }

    /**
     * post方式请求订单
     */
    public void requestPrize(String userID, String productID, String prizeID, int iAppType, String channelID, String username, final MMCPayController.OnOrderCallBack onOrderCallBack) {
        // Unlike postRequest, these parameters are sent as plain values with no Base64 encoding or
        // signature; apptype is fixed at "1" and iAppType travels as "page".
        final HttpRequest request = new HttpRequest.Builder(MMCKeyUtil.getPrizeUrl())
                .setMethod(1)
                .addParam("appkey", MMCKeyUtil.getAppKey())
                .addParam("userid", userID)
                .addParam("productid", productID)
                .addParam("prizeruleid", prizeID)
                .addParam("apptype", "1")
                .addParam("page", "" + iAppType)
                .addParam("channel", channelID)
                .addParam("appid", username)
                .build();

        MMCHttpClient.getInstance(context).enqueue(request, new DefaultHttpListener<String>() {
            private BaseData data;

            @Override
            public void onSuccess(String response) {
                data = parseResponse(response);
            }

            @Override
            public void onError(HttpError error) {
                data = createEmptyData();
            }

            @Override
            public void onStart() {
                // Receives whatever onSuccess or onError stored in the field, in the same shape
                // postRequest delivers.
                onOrderCallBack.onResult(data.getContent(), data.getStatus());
            }
        });
    }

    /**
     * Logs the raw content first, because it is replaced by its Base64 form below.
     */
    public static HttpRequest createPostRequest(String content, String url, int timeout, int maxNumRetries) {
        L.d((Object) TAG, "[Pay] [Req] 请求POST内容 : " + content);
        String appkey = MMCKeyUtil.getAppKey();
        content = PayBase64.encode(content.getBytes());
        // The signature is computed over the encoded content, the same string that is sent as the
        // content parameter, so both must be built from the same value.
        String sign = MMCKeyUtil.getSign(content);


        L.d((Object) TAG, "[Pay] [Req] 请求URL : " + url);

        // The last argument to setRetryPolicy is passed as 1.0F.
        HttpRequest request = new HttpRequest.Builder(url)
                .setRetryPolicy(timeout, maxNumRetries, 1.0F)
                .setMethod(1)
                .addParam("appkey", appkey)
                .addParam("content", content)
                .addParam("sign", sign)
                .build();

        // The encoded parameters and the signature are logged only when L.DEBUG is set.
        if (L.DEBUG) {
            L.d((Object) TAG, "[Pay] [Req] 请求参数 appkey : " + appkey);
            L.d((Object) TAG, "[Pay] [Req] 请求参数 content : " + content);
            L.d((Object) TAG, "[Pay] [Req] 请求参数 sign : " + sign);
        }

        return request;
    }

    /**
     * post方式请求订单
     */
    public void postRequest(String content, String url, final OnDataCallBack<BaseData> callback) {
        // Uses a 7000 timeout and zero retries, so a failed send reaches onError without being
        // repeated.
        final HttpRequest request = createPostRequest(content, url, 7000, 0);

        MMCHttpClient.getInstance(context).enqueue(request, new DefaultHttpListener<String>() {
            private BaseData data;

            @Override
            public void onSuccess(String response) {
                data = parseResponse(response);
            }

            @Override
            public void onError(HttpError error) {
                data = createEmptyData();
            }

            @Override
            public void onStart() {
                callback.onData(data);
            }
        });
    }

    /**
     * Always returns a BaseData and never throws. Empty input gives status 0 with "Empty Error!",
     * the same as createEmptyData. Valid JSON that lacks "status" or "content" makes getInt or
     * getString throw, so {"status":2} becomes status 0 with the raw response as content.
     * {"status":1,"content":"abc"} gives status 1, which isSuccess reports as true.
     */
    public static BaseData parseResponse(String response) {
        JSONObject json = null;
        BaseData data;
        if (TextUtils.isEmpty(response)) {
            L.e(TAG, "服务器返回内容为空");
            data = new BaseData();
            data.setStatus(0);
            data.setContent("Empty Error!");
            return data;
        }
        try {
            json = new JSONObject(response);
            L.d((Object) TAG, "服务器返回内容:" + json.toString());
            data = new BaseData();
            data.setStatus(json.getInt("status"));
            data.setContent(json.getString("content"));
            return data;
        } catch (JSONException e) {
            L.e(TAG, "服务器返回的内容不能转换成Json失败", e);
            data = new BaseData();
            data.setStatus(0);
            data.setContent(response);
            return data;
        }
    }

    /**
     * Represents a failed request with the same status 0 and "Empty Error!" content that
     * parseResponse gives for an empty body.
     */
    public static BaseData createEmptyData() {
        BaseData data = new BaseData();
        data.setStatus(0);
        data.setContent("Empty Error!");
        return data;
    }

    /**
     * 回调接口
     *
     * @param <T> 回调数据
     */
    public interface OnDataCallBack<T> {
        /**
         * 回调服务器返回的数据
         *
         * @param t 数据
         */
        void onData(T t);
    }

    /**
     * 回调数据
     */
    public static class BaseData {
        /**
         * 状态码
         */
        private int status;
        /**
         * 服务器返回的数据
         */
        private String content;

        /**
         * Success means status 1 only; callers that also accept status 2 must check getStatus
         * themselves.
         */
        public boolean isSuccess() {
            return this.status == 1;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "BaseData [status=" + status + ", content=" + content + "]";
        }
    }

    /**
     * GM Wallet支付结果监听接口
     */
    public interface OnGmResultListener {
        /**
         * Called with true only when the server returned status 1; after a false result the order
         * has already been queued for a later retry.
         */
        void onResult(boolean isSuccess);
    }

    /**
     * @param terminalType        终端类型
     * @param productId           产品ID
     * @param serverId            服务器id
     * @param serviceContent      服务内容
     * @param channel             渠道
     * @param payId               支付id
     * @param userName            用户名
     * @param deviceSn            设备序列号
     * @param countryCode         国家代码
     * @param prize_id            优惠券id
     * @param online_id           在线充值订单id
     * @param order_platform_id 在线充值订单支付id
     * @return 构建的Order内容对象
     */
    public static JSONObject buildOrderContent(String terminalType, String productId, String serverId, String serviceContent, String channel, String payId, String userName, String deviceSn,
                                               String countryCode, String prize_id, String online_id, int order_platform_id) {
        // Any exception is logged and the partially filled object is returned, so callers may
        // receive JSON without some keys.
        JSONObject obj = new JSONObject();
        try {
            obj.put("terminaltype", terminalType);
            obj.put("productid", productId);
            obj.put("serverid", serverId);
            obj.put("channel", channel);
            obj.put("pay_id", payId);
            obj.put("username", userName);
            obj.put("servicecontent", serviceContent);
            obj.put("devicesn", deviceSn);
            obj.put("countrycode", countryCode);
            obj.put("system", getDeviceInfo());
            // is_new is always sent as "1".
            obj.put("is_new", "1");
            if (!TextUtils.isEmpty(prize_id)) {
                obj.put("prizeid", prize_id);
            }
            // order_platform_id is written only together with a non-empty online_id; otherwise the
            // int argument is ignored.
            if (!TextUtils.isEmpty(online_id)) {
                obj.put("online_id", online_id);
                obj.put("order_platform_id", order_platform_id);
            }
        } catch (Exception e) {
            L.e(TAG, "getOrderContentJsonObject方法执行出错", e);
        }
        return obj;
    }

    /**
     * Joins five build fields with '#', in the form manufacturer#model#device#sdkInt#release.
     */
    private static String getDeviceInfo() {
        return Build.MANUFACTURER + "#" + Build.MODEL + "#" + android.os.Build.DEVICE + "#"
                + Build.VERSION.SDK_INT + "#"
                + Build.VERSION.RELEASE;
    }
}
