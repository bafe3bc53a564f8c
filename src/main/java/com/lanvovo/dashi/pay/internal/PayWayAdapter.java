/*
 * Renders payment method rows (icon, name, description, radio button) for a list. It picks a
 * different radio drawable for svip users. Row clicks go to OnPayWayListener with the adapter
 * position and model. The adapter never changes the selection itself: callers set selectedPosition
 * and rebind. The row whose mark is "gold_coin" compares the user's ingot balance with
 * listener.getPayAmount(), and either shows its radio or turns its click into a recharge request.
 */
package com.lanvovo.dashi.pay.internal;

import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;

import oms.mmc.util.OnSingleClickListener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
import mmc.image.ImageLoader;

public class PayWayAdapter extends BaseItemBinder<PayWayModel, PayWayAdapter.PayWayViewHolder> {
    private Activity activity;
    /**
     * Receives row clicks and recharge taps, and also supplies the pay amount read by
     * updateGoldCoinItem.
     */
    private OnPayWayListener listener;
    /**
     * Adapter position whose radio is checked; the default 0 checks the first row.
     */
    private int selectedPosition = 0;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * May be null, which renders rows as non-svip.
     */
    private SvipChecker svipChecker;

    public PayWayAdapter(Activity activity, OnPayWayListener listener, SvipChecker svipChecker) {
        this.listener = listener;
        this.activity = activity;
        this.svipChecker = svipChecker;
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected PayWayViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.pay_list_way_item, parent, false);
        return new PayWayViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final PayWayViewHolder holder, @NonNull PayWayModel item) {
        // The drawable is set on every bind because holders are recycled between rows.
        if (svipChecker != null && svipChecker.isSvip()) {
            holder.radio.setButtonDrawable(R.drawable.pay_svip_radio_select);
        } else {
            holder.radio.setButtonDrawable(R.drawable.pay_radio_select);
        }
        // A null or empty URL falls back to the local gold coin drawable.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            imageLoader.loadUrlImage(getActivity(), item.getIconUrl(), holder.icon, -1);
        } else {
            imageLoader.getLoader().loadDrawableResId(getActivity(), holder.icon, R.drawable.pay_coin_gold);
        }
        holder.title.setText(item.getName());
        // The position is read at click time rather than at bind time, so it reflects the row's
        // current place in the adapter.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
        if(item.getMark().equals("gold_coin")) {
            updateGoldCoinItem(holder,item.getName());
        } else {
            // Resets views that a recycled holder may have had changed by the gold coin branch,
            // which can show recharge and hide the radio.
            holder.radio.setVisibility(View.VISIBLE);
            holder.recharge.setVisibility(View.GONE);
            holder.desc.setText(item.getDescription());
        }

        // The checked state is set on every bind so a recycled holder does not keep a stale check.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
    }

    // Shows the ingot balance; when it does not cover the amount, the item offers a recharge instead
    private void updateGoldCoinItem(@NonNull PayWayViewHolder holder,String title) {
        String currentGoldCoin = UserCenter.getUserIngot();
        String currentSelectedFloat = listener.getPayAmount();
        // A null amount counts as 0; a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        double selectFloat = currentSelectedFloat!=null ? Double.valueOf(currentSelectedFloat): 0.0;
        // Example: balance "50" with amount "30.5" gives remain 19.5; amount "60" gives -10.
        double remain = Double.parseDouble(currentGoldCoin) - selectFloat;

        // A remain of exactly 0 counts as enough.
        boolean isEnough = !(remain < 0);
        // With amount "30.5", the title becomes the name followed by ":30.5"; a zero amount leaves
        // the plain name.
        if(selectFloat!=0.0) {
            holder.title.setText(title+":"+currentSelectedFloat);
        }
        // Highlights the balance inside the formatted description, in orange when it covers the
        // amount and in red when it does not.
        SpannableUtil.setHighlightText(
                getActivity(),
                holder.desc,
                getActivity().getString(R.string.pay_current_ingot ,
                currentGoldCoin),
                currentGoldCoin,
                isEnough ? R.color.base_orange:R.color.base_txt_color_red);
        if (isEnough) {
            holder.recharge.setVisibility(View.GONE);
            holder.radio.setVisibility(View.VISIBLE);
        } else {
            holder.recharge.setVisibility(View.VISIBLE);
            // Replaces the listener set in onBindViewHolder, so tapping a short-balance row asks
            // for a recharge instead of selecting the row.
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if(listener!=null) {
                        listener.onRechargeClick();
                    }
                }
            });
            // Hides the radio, so a short-balance row shows no selection even though
            // onBindViewHolder still sets its checked state.
            holder.radio.setVisibility(View.GONE);
        }

    }

    /**
     * Does not refresh any rows; the caller must notify the adapter for the new check to appear.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Looks up the row's child views once at creation, so each bind only updates them.
     */
    static class PayWayViewHolder extends RViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView desc;
        private RadioButton radio;
        private TextView recharge;


        PayWayViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            icon = (ImageView) getView(R.id.pay_img);
            title = (TextView) getView(R.id.pay_title);
            desc = (TextView) getView(R.id.pay_desc);
            radio = (RadioButton) getView(R.id.pay_radio);
            recharge = (TextView) getView(R.id.pay_recharge);

        }
    }

    public interface OnPayWayListener {
        void onItemClick(int position, PayWayModel payWayModel);
        void onRechargeClick();
        /**
         * Returns the amount as a string that updateGoldCoinItem parses as a double; null is
         * treated as 0.
         */
        String getPayAmount();
    }
}
