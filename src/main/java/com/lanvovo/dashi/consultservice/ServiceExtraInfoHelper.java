package com.lanvovo.dashi.consultservice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;

/**
 * 服务卡片的附加信息: 可用的满减券
 */
public class ServiceExtraInfoHelper {

    private ServiceExtraInfoHelper() {
    }

    public static void setExtraInfo(Context context, TextView extraInfoView, IMServerCardModel model) {
        if (extraInfoView == null) {
            return;
        }
        IMServerCardModel.Coupon coupon = model == null ? null : model.getCoupon();
        if (coupon == null || TextUtils.isEmpty(coupon.getCouponAmount())) {
            extraInfoView.setVisibility(View.GONE);
            return;
        }
        extraInfoView.setVisibility(View.VISIBLE);
        extraInfoView.setText(context.getString(R.string.consultservice_prize_tip,
                NumberUtils.formatPrice(coupon.getMininum()), NumberUtils.formatPrice(coupon.getCouponAmount())));
    }
}
