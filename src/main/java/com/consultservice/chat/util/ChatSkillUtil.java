package com.consultservice.chat.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

/**
 * How a service card of the chat shows its parts: the top tags (service days, call minutes
 * given), the service's tags and its prices.
 */
public final class ChatSkillUtil {

    private ChatSkillUtil() {
    }

    /**
     * The row of top tags shows when the service has days or given call minutes; each tag shows
     * only with its value.
     */
    public static void showTopTag(Context context, View topTagLay, TextView serverDay, TextView serverGivenCall,
                                  String serverDays, String givingVoc) {
        boolean hasDays = !TextUtils.isEmpty(serverDays) && !"0".equals(serverDays);
        boolean hasVoc = !TextUtils.isEmpty(givingVoc) && !"0".equals(givingVoc);
        serverDay.setVisibility(hasDays ? View.VISIBLE : View.GONE);
        if (hasDays) {
            serverDay.setText(context.getString(R.string.answer_chat_server_days, serverDays));
        }
        serverGivenCall.setVisibility(hasVoc ? View.VISIBLE : View.GONE);
        if (hasVoc) {
            serverGivenCall.setText(context.getString(R.string.answer_chat_server_giving_voc, givingVoc));
        }
        topTagLay.setVisibility(hasDays || hasVoc ? View.VISIBLE : View.GONE);
    }

    /**
     * The service's tags, one small label each; hidden without tags.
     */
    public static void showTags(Context context, TagFlowLayout tagLayout, List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagLayout.setVisibility(View.VISIBLE);
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = new TextView(parent.getContext());
                int padding = (int) (6 * parent.getResources().getDisplayMetrics().density);
                view.setPadding(padding, padding / 3, padding, padding / 3);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                view.setTextColor(ContextCompat.getColor(context, R.color.base_color_999999));
                view.setText(tag);
                return view;
            }
        });
    }

    /**
     * The price to pay, as "¥price".
     */
    public static void showPrice(Context context, String price, TextView priceView) {
        priceView.setText(context.getString(R.string.answer_chat_coupon_amount, NumberUtils.formatPrice(price)));
    }

    /**
     * The price before the discount, struck through; hidden when show is false or there is none.
     */
    public static void showOriginPrice(boolean show, String price, TextView priceView) {
        if (!show || TextUtils.isEmpty(price)) {
            priceView.setVisibility(View.GONE);
            priceView.setText("");
            return;
        }
        priceView.setVisibility(View.VISIBLE);
        priceView.setText(priceView.getContext().getString(R.string.answer_chat_coupon_amount, NumberUtils.formatPrice(price)));
        priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
