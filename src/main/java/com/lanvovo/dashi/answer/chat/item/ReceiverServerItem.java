/*
 * Binds a recommended-service message card in the chat list, for messages shown on the receiving
 * side. The constructor looks up a home service through the router. bindItem reads the
 * RecommendServerMsg carried by the message, logs a tracking event on every bind, and fills the
 * avatar, tip, title, tags, intro, order stats, discount, coupon and price views. It then wires
 * the buy button to the ServerEvent callback and the card body to the service's detail URL. The
 * final lines of bindItem override visibilities that setPrice sets, so setPrice must run before
 * them.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.consultservice.chat.util.ChatSkillUtil;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.listener.ClickListener;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;
import com.talvavan.lingjidashi.base.lib.view.ExpandTextView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.HashMap;

import oms.mmc.listener.BaseClickListener;

public class ReceiverServerItem extends BaseServerItem<MsgListModel.MsgItem, ReceiverServerItem.ViewHolder> {

    protected FragmentActivity activity;
    /**
     * Looked up once per item instance; the card click checks it for null before routing, so a
     * missing registration only disables that click.
     */
    private HomeService homeService;

    public FragmentActivity getActivity() {
        return activity;
    }

    public ReceiverServerItem(FragmentActivity activity, ServerEvent event) {
        super(event);
        this.activity = activity;
        homeService = (HomeService) Router.getService("/homes/main");
    }

    /**
     * Field initializers run after super(itemView), so each getView lookup sees the inflated row;
     * any layout given to this holder must contain every one of these ids.
     */
    static class ViewHolder extends RViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private LinearLayout serverContainer = (LinearLayout) getView(R.id.llServerContainer);

        private final ImageView avatar = (ImageView) getView(R.id.avatar);
        private TextView topTip = (TextView) getView(R.id.top_tip);

        private TextView serverReport = (TextView) getView(R.id.server_report);
        private TextView serverTitle = (TextView) getView(R.id.server_title);
        private TextView serverDiscount = (TextView) getView(R.id.server_discount);
        private TextView serverPrize = (TextView) getView(R.id.server_prize);
        private TextView serverText = (TextView) getView(R.id.server_text);
        private TagFlowLayout serverTag = (TagFlowLayout) getView(R.id.server_tag);
        private TextView serverExtra = (TextView) getView(R.id.server_extra);

        private TextView serverPriceOrigin = (TextView) getView(R.id.server_price_origin);
        private TextView serverPrice = (TextView) getView(R.id.server_price);

        private TextView serverBuy = (TextView) getView(R.id.server_buy);

        private final View topTagLay = getView(R.id.top_tag_lay);

        private final TextView serverDay = (TextView) getView(R.id.server_day);
        private final TextView serverGivenCall = (TextView) getView(R.id.server_given_call);

        private final ExpandTextView etvContent = (ExpandTextView) getView(R.id.etvContent);
        private Group svipGroup = (Group) getView(R.id.svip_group);
        private TextView tvOriginalPrice = (TextView) getView(R.id.tv_original_price);
        private LinearLayout llSvipPrice = (LinearLayout) getView(R.id.ll_svip_price);
        private TextView tvSvipPrice = (TextView) getView(R.id.tv_svip_price);

    }


    @NonNull
    @Override
    protected ReceiverServerItem.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ReceiverServerItem.ViewHolder(inflater.inflate(R.layout.answer_chat_recommend_server_msg_receiver_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem itemModel) {
        // The service payload is used without a null check, so every message bound here must carry
        // one.
        final RecommendServerMsg server = itemModel.getService();
        HashMap<String, String> map = new HashMap<>(1);
        map.put("t_uid", server.getTeacherId());
        map.put("server_id", server.getId());
        EventTracker.onEvent("chat_room_service_push", "咨询室_对话服务卡片推送", map);
        imageLoader().loadImage(activity, itemModel.getFromUser().getAvatar(), holder.avatar, -1);
        setAvatarFrame(activity, holder.avatar, itemModel);
        if (!TextUtils.isEmpty(server.getTip())) {
            holder.topTip.setVisibility(View.VISIBLE);
            holder.topTip.setText(server.getTip());
        } else {
            holder.topTip.setVisibility(View.GONE);
        }
        holder.serverTitle.setText(server.getName());
        ChatSkillUtil.showTopTag(holder.getContext(), holder.topTagLay, holder.serverDay, holder.serverGivenCall, server.getServerDays(), server.getGivingVoc());
        setDiscount(holder.getContext(), server, holder.serverDiscount);
        setCoupon(holder.getContext(), server, holder.serverPrize);
        // Only a non-empty intro is trimmed; a null intro is passed to setContent unchanged.
        String intro = server.getIntro();
        if (!TextUtils.isEmpty(intro)) {
            intro = intro.trim();
        }
        // The expanded state is written back to the model so a recycled row restores the state of
        // this particular message instead of the previous one.
        holder.etvContent.setContent(intro, itemModel.isShow(), new ExpandTextView.OnExpandListener() {
            @Override
            public void onExpandChange(boolean isShow) {
                itemModel.setShow(isShow);
            }
        });
        ChatSkillUtil.showTags(holder.getContext(), holder.serverTag, server.getTags());

        setOrderStats(holder.getContext(), holder.serverExtra, server);

        setPrice(holder.getContext(), server, holder.serverPrice, holder.serverPriceOrigin);

        holder.serverBuy.setText(holder.getString(R.string.consultservice_ask_teacher_pay_now));
        // The order callback fires before the tracking event, and is skipped when no listener was
        // supplied.
        holder.serverBuy.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                ServerEvent listener = getEvent();
                if (listener != null) {
                    listener.onOrderClick(server);
                }

                HashMap<String, String> map = new HashMap<>(1);
                map.put("t_uid", server.getTeacherId());
                map.put("server_id", server.getId());
                EventTracker.onEvent("chat_room_service_push_order", "咨询室_对话服务卡片_下单", map);
            }
        });
        holder.serverContainer.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onClickView(View v) {
                if (homeService != null) {
                    homeService.routerUrl(server.getDetailUrl());
                }
            }
        });
        // The report badge appears only for the exact value 1; any other value hides it.
        if (server.getServiceReport() == 1) {
            holder.serverReport.setVisibility(View.VISIBLE);
        } else {
            holder.serverReport.setVisibility(View.GONE);
        }
        // With VIP true and an sVIP price of "19.9", the sVIP group and its price row are shown
        // and the regular price is hidden. Without VIP, the group is hidden, but llSvipPrice still
        // depends only on whether the price is valid.
        boolean vip = UserCenter.isVip();
        holder.svipGroup.setVisibility(vip && isVipPriceValid(server.getsVipPrice()) ? View.VISIBLE : View.GONE);
        holder.llSvipPrice.setVisibility(isVipPriceValid(server.getsVipPrice()) ? View.VISIBLE : View.GONE);
        holder.tvSvipPrice.setText(NumberUtils.formatPrice(server.getsVipPrice()));
        holder.tvOriginalPrice.setText(holder.getFormattedString(R.string.answer_ask_fast_test_ask_need_pay_info_tip2,
                NumberUtils.formatPrice(server.getPrice())));

        // This overrides the original-price visibility chosen by setPrice, so on this card it
        // always ends hidden.
        holder.serverPriceOrigin.setVisibility(View.GONE);
        holder.serverPrice.setVisibility(vip && isVipPriceValid(server.getsVipPrice()) ? View.GONE : View.VISIBLE);
        // The buy button's selected state tracks VIP status on every bind, so recycled rows do not
        // keep a stale state.
        holder.serverBuy.setSelected(vip);
    }

    /**
     * Both views are made visible first because rows are recycled; the branches below hide the
     * original price when needed. Only the literal strings "0" and "0.00" count as zero, so a
     * value such as "0.0" is used as is.
     */
    private void setPrice(Context context, RecommendServerMsg server, TextView price, TextView priceOrigin) {
        price.setVisibility(View.VISIBLE);
        priceOrigin.setVisibility(View.VISIBLE);

        // Fall back to the discount price, then the list price, when the final price is missing or zero
        String finalPrice = server.getFinalPrice();
        if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
            finalPrice = server.getDiscountPrice();
            if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
                finalPrice = server.getPrice();
            }
            if (TextUtils.isEmpty(finalPrice) || "0".equals(finalPrice) || "0.00".equals(finalPrice)) {
                finalPrice = "0";
            }
        }

        // This is a string comparison. With final "", discount "29.9" and price "39.9", finalPrice
        // becomes "29.9", which differs from the price, so both are shown. With final "0",
        // discount "0.00" and price "39.9", finalPrice becomes "39.9", which equals the price, so
        // the original is hidden. "39.9" against "39.90" counts as different.
        if ((finalPrice == null ? "0" : finalPrice).equals(server.getPrice())) {
            ChatSkillUtil.showPrice(context, (finalPrice == null ? "0" : finalPrice), price);
            priceOrigin.setVisibility(View.GONE);
            priceOrigin.setText("");
        } else {
            ChatSkillUtil.showPrice(context, finalPrice, price);
            ChatSkillUtil.showOriginPrice(true, server.getPrice(), priceOrigin);
        }

    }

    /**
     * Static, so it can be used without an item instance. With counts "120" and "30" and rate
     * "98", the result is 120, 30 and 98% in orange, each followed by its label string, with the
     * groups separated by two spaces.
     */
    public static void setOrderStats(Context context, TextView textView, RecommendServerMsg server) {
        Resources res = context.getResources();

        // If any of the three figures is empty, the view is cleared.
        if (TextUtils.isEmpty(server.getOrderCount())
                || TextUtils.isEmpty(server.getCommentCount())
                || TextUtils.isEmpty(server.getFeedbackRate())) {
            textView.setText("");
            return;
        }

        SpanStringBuilder serverText = new SpanStringBuilder();
        int base_orange = ContextCompat.getColor(context, R.color.base_orange);
        serverText.appendWithSpan(server.getOrderCount(), new ForegroundColorSpan(base_orange));
        serverText.append(res.getString(R.string.consultservice_order_count)).append("  ");
        serverText.appendWithSpan(server.getCommentCount(), new ForegroundColorSpan(base_orange));
        serverText.append(res.getString(R.string.consultservice_order_eva)).append("  ");
        serverText.appendWithSpan(server.getFeedbackRate() + "%", new ForegroundColorSpan(base_orange));
        serverText.append(res.getString(R.string.consultservice_feed_rate));
        textView.setText(serverText);
    }

    /**
     * The tip shows when the flag is set or when the discount string is non-empty and neither "10"
     * nor "0". When only the flag is set, the raw discount string is still formatted into the tip.
     */
    private void setDiscount(Context context, RecommendServerMsg data, TextView discount) {
        boolean setDiscount = data.isDiscount();
        String discountPrice = data.getDiscount();
        boolean hasDiscount = !TextUtils.isEmpty(discountPrice) && !"10".equals(discountPrice) && !"0".equals(discountPrice);
        if (!setDiscount && !hasDiscount) {
            discount.setVisibility(View.GONE);
        } else {
            discount.setVisibility(View.VISIBLE);
            discount.setText(context.getString(R.string.consultservice_discount_tip, discountPrice));
        }
    }

    /**
     * The view is hidden first so a recycled row never keeps an earlier coupon. It is shown only
     * when the amount is non-empty and not "0", and the tip combines the formatted minimum and the
     * formatted amount.
     */
    private void setCoupon(Context context, RecommendServerMsg data, TextView prize) {
        prize.setVisibility(View.GONE);
        String couponAmount = data.getCouponAmount();
        String full = data.getMininum();
        if (!TextUtils.isEmpty(couponAmount) && !"0".equals(couponAmount)) {
            prize.setVisibility(View.VISIBLE);
            prize.setText(context.getString(R.string.consultservice_prize_tip, NumberUtils.formatPrice(full), NumberUtils.formatPrice(couponAmount)));
        }
    }

    /**
     * A non-empty string that is not numeric makes parseDouble throw NumberFormatException out of
     * bindItem, and "0" or a negative value counts as invalid.
     */
    private boolean isVipPriceValid(String price) {
        return !TextUtils.isEmpty(price) && Double.parseDouble(price) > 0;
    }
}
