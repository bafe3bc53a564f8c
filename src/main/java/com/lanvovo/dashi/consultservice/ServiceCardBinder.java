package com.lanvovo.dashi.consultservice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.view.ServerItemProgressView;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

/**
 * 服务卡片的绑定: 价格, 折扣, 满减券, 标签
 */
public class ServiceCardBinder {

    private ServiceCardBinder() {
    }

    /**
     * 现价, 有折扣或满减时显示原价
     */
    public static void bindPrice(Context context, IMServerCardModel model, TextView priceView, TextView originPriceView) {
        String finalPrice = TextUtils.isEmpty(model.getFinalPrice()) ? model.getPrice() : model.getFinalPrice();
        ConsultPriceUtils.setPrice(context, finalPrice, model.getPrice(), priceView, originPriceView);
    }

    public static void bindPrice(Context context, String price, TextView priceView) {
        ConsultPriceUtils.bindPrice(context, price, priceView);
    }

    /**
     * 折扣标签
     */
    public static void bindDiscount(Context context, IMServerCardModel model, TextView discountView) {
        if (discountView == null) {
            return;
        }
        if (model.isDiscount()) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(TextUtils.isEmpty(model.getDiscountTag())
                    ? context.getString(R.string.consultservice_discount_tip, NumberUtils.formatDiscount(model.getDiscount()))
                    : model.getDiscountTag());
        } else {
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * 满减券 "满x减y"
     */
    public static void bindPrize(Context context, IMServerCardModel model, TextView prizeView) {
        if (prizeView == null) {
            return;
        }
        IMServerCardModel.Coupon coupon = model.getCoupon();
        if (coupon == null || TextUtils.isEmpty(coupon.getCouponAmount())) {
            prizeView.setVisibility(View.GONE);
            return;
        }
        prizeView.setVisibility(View.VISIBLE);
        prizeView.setText(context.getString(R.string.consultservice_prize_tip,
                NumberUtils.formatPrice(coupon.getMininum()), NumberUtils.formatPrice(coupon.getCouponAmount())));
    }

    /**
     * 标签
     */
    public static void bindTags(Context context, TagFlowLayout tagLayout, List<String> tags) {
        if (tagLayout == null) {
            return;
        }
        if (tags == null || tags.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagLayout.setVisibility(View.VISIBLE);
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.consultservice_tag_item, parent, false);
                view.setText(tag);
                return view;
            }
        });
    }

    /**
     * 销量进度: 已售份数, 有限量时显示进度条和剩余份数
     */
    public static void bindProgress(Context context, IMServerCardModel model, ServerItemProgressView progressView,
                                    TextView buyCountView, TextView extraView) {
        int buyNum = Math.max(model.getBuyNum(), 0);
        int totalNum = model.getTotalNum();
        if (buyCountView != null) {
            buyCountView.setVisibility(View.VISIBLE);
            buyCountView.setText(context.getString(R.string.consultservice_buy_count, buyNum));
        }
        if (totalNum <= 0) {
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            if (extraView != null) {
                extraView.setVisibility(View.GONE);
            }
            return;
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(buyNum, totalNum);
        }
        if (extraView != null) {
            extraView.setVisibility(View.VISIBLE);
            extraView.setText(context.getString(R.string.consultservice_left_count, Math.max(totalNum - buyNum, 0)));
        }
    }
}
