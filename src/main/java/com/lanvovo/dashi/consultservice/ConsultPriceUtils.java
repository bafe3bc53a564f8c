package com.lanvovo.dashi.consultservice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;

/**
 * 咨询服务的价格展示: 价格格式化, 带 {gold} 标记的价格提示, 现价与原价.
 */
public class ConsultPriceUtils {

    private static final String GOLD_MARK = "{gold}";

    private ConsultPriceUtils() {
    }

    /**
     * 价格格式化, 空价格为 "0"
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        return NumberUtils.formatPrice(price);
    }

    /**
     * 把价格放进提示文字的 {gold} 处(没有标记时接在后面)
     *
     * @param highlight 是否突出价格(目前同样按纯文字展示)
     */
    public static void showPriceTip(boolean highlight, String tip, String price, TextView view) {
        if (view == null) {
            return;
        }
        String text = tip == null ? "" : tip;
        String value = formatPrice(price);
        view.setText(text.contains(GOLD_MARK) ? text.replace(GOLD_MARK, value) : text + value);
    }

    /**
     * 价格 "¥x"
     */
    public static void bindPrice(Context context, String price, TextView view) {
        if (view == null) {
            return;
        }
        view.setText(context.getString(R.string.base_money_text, formatPrice(price)));
    }

    public static void setPrice(Context context, String price, TextView view) {
        bindPrice(context, price, view);
    }

    /**
     * 消耗的金额(元宝)
     */
    public static void setMoney(Context context, String money, TextView view) {
        if (view == null) {
            return;
        }
        view.setText(context.getString(R.string.base_ingot_unit, formatPrice(money)));
    }

    /**
     * 现价和原价, 原价与现价相同或为空时隐藏原价
     */
    public static void setPrice(Context context, String finalPrice, String originPrice, TextView priceView, TextView originPriceView) {
        bindPrice(context, finalPrice, priceView);
        if (originPriceView == null) {
            return;
        }
        if (TextUtils.isEmpty(originPrice) || formatPrice(originPrice).equals(formatPrice(finalPrice))) {
            originPriceView.setVisibility(View.GONE);
        } else {
            originPriceView.setVisibility(View.VISIBLE);
            originPriceView.setText(context.getString(R.string.base_original_price, context.getString(R.string.base_money_text, formatPrice(originPrice))));
        }
    }
}
