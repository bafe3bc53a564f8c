/*
 * Builds the three payment network requests as Rx Observables: the list of payment channels, the
 * charge parameters for an order and chosen channel, and the charge result for an order. Each one
 * joins a fixed path to one of two fixed hosts over https and repeats that host in an explicit
 * Host header. The channel list goes through RxRequestUtil and is parsed into
 * HttpListModel<PayWayModel>. The two charge calls build an OkGo GET directly and emit the raw
 * body as a String for the caller to parse.
 */
package com.lanvovo.dashi.pay.internal;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * <p>Desc 支付网络请求管理</p>
 */
public class PayRequestManager {
    /**
     * 拼接请求地址
     */
    private static String buildUrl(String path, String host) {
        // Plain concatenation with no separator added, so each path must begin with a slash.
        return "https://" + host + path;
    }

    /**
     * 获取支付支持列表
     *
     * @param context  context
     * @param tag      请求标签
     * @return {@link PayWayModel}
     */
    public static Observable<HttpListModel<PayWayModel>> getPayWays(Context context, String tag) {
        // The anonymous TypeToken subclass keeps the generic argument, so the response can be
        // parsed as a list model of PayWayModel rather than as a raw type.
        Type type = new TypeToken<HttpListModel<PayWayModel>>() {
        }.getType();

        String url = buildUrl("/order_app/apps/10027/channels", getApiHost());
        HttpMethod get = HttpMethod.GET;

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Host", getApiHost());

        return RxRequestUtil.requestWithHeaders(context, tag, get, url, type, params, headers);
    }

    /**
     * 获取支付参数
     *
     * @param context        context
     * @param tag            请求标签
     * @param orderId        订单Id
     * @param paymentChannel 支付渠道
     * @return json数据
     */
    @SuppressWarnings("unchecked")
    public static Observable<String> createCharge(Context context, String tag, String orderId, String paymentChannel) {

        String url = buildUrl("/api/v1/charge", getMoneyHost());

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Host", getMoneyHost());
        // Sent as query parameters on the GET: the order, the selected channel id, and two fixed
        // values that every charge request carries.
        params.put("order_id", orderId);
        params.put("channel_id", paymentChannel);
        params.put("app_id", "30");
        params.put("module", "10027");

        GetRequest request = MMCHttp.get(url);
        request.tag(tag);
        request.headers(headers);
        request.params(params);
        HttpConfig.applyToRequest(context, request);
        // StringConvert together with ObservableBody makes the Observable emit only the response
        // body as a String; the unchecked cast is why the method suppresses warnings.
        return (Observable<String>) request.converter(new StringConvert()).adapt(new ObservableBody());
    }

    /**
     * 获取支付结果
     *
     * @param context context
     * @param tag     请求标签
     * @param orderId 订单Id
     * @return json数据
     */
    @SuppressWarnings("unchecked")
    public static Observable<String> queryChargeResult(Context context, String tag, String orderId) {

        String url = buildUrl("/api/v1/charge_result", getMoneyHost());

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Host", getMoneyHost());
        params.put("order_id", orderId);

        GetRequest request = MMCHttp.get(url);
        request.tag(tag);
        request.headers(headers);
        request.params(params);
        HttpConfig.applyToRequest(context, request);
        return (Observable<String>) request.converter(new StringConvert()).adapt(new ObservableBody());
    }

    private static String getMoneyHost() {
        return "money.service.example";
    }

    private static String getApiHost() {
        return "api.service.example";
    }
}
