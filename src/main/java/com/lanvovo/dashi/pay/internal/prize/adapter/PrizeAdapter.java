/*
 * Turns each PrizeModel into a row of a coupon layout that holds two alternative sections, showing
 * one and hiding the other. Prizes of type 5 fill the teacher section with avatar, tip, usable
 * range, end date and spending limit. All others fill the plain section with the ingot value,
 * minimum spend and expiry date. The ingot state passed to the constructor applies to every row
 * and sets the marker, the opacity and whether a click routes onward. The home and user-center
 * services are looked up once by route in the constructor and used only inside those click
 * listeners.
 */
package com.lanvovo.dashi.pay.internal.prize.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;

import mmc.image.ImageLoader;
import oms.mmc.listener.SingleClickListener;

/**
 * Binds prize items; type 5 prizes show the teacher's info, others the ingot value.
 */

public class PrizeAdapter extends BaseItemBinder<PrizeModel, PrizeAdapter.PrizeViewHolder> {
    @NonNull
    @Override
    protected PrizeViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated without attaching to the parent, since the list attaches the row itself.
        return new PrizeViewHolder(layoutInflater.inflate(R.layout.pay_coupon_layout, viewGroup, false));
    }

    Activity activity;
    /**
     * Fixed for the adapter's life, so all rows share one state style.
     */
    GivenIngotEnum ingotType;
    HomeService homeService;
    UCenterService uCenterService;
    public PrizeAdapter(Activity activity, GivenIngotEnum ingotType) {
        this.activity = activity;
        this.ingotType = ingotType;
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }

    @Override
    protected void onBindViewHolder(@NonNull PrizeViewHolder holder, @NonNull final PrizeModel prize) {
        // Both sections exist in every row; visibility is set on each bind so a reused row shows
        // only the section that matches its prize.
        if (prize.getType() == 5) {
            holder.normalContainer.setVisibility(View.GONE);
            holder.teaContainer.setVisibility(View.VISIBLE);
            holder.name.setText(prize.getName());
            final PrizeModel.TeacherModel teacher = prize.getTeacher();
            ImageLoader.getInstance().display(activity, teacher.getAvatar(), holder.avatar, -1);
            holder.payPrizeTeaTip.setText(activity.getString(R.string.pay_prize_tea_tip, teacher.getNickname()));
            // Only soon-expiring teacher coupons are shown at full opacity with a click action;
            // other states are dimmed to 0.7 and get no listener here.
            if (ingotType == GivenIngotEnum.WILL_OVER_TIME) {
                holder.trecordGivenType.setVisibility(View.VISIBLE);
                holder.teaContainer.setAlpha(1);
                holder.container.setImageResource(R.drawable.pay_record_given_bg_will_overtime);
                holder.itemView.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (uCenterService != null) {
                            // Range 4 opens the teacher's service page and any other range opens
                            // the teacher's user-center page; nothing happens if the service
                            // lookup returned null.
                            if (prize.getRange() == 4) {
                                uCenterService.goTeaService(teacher.getId(), null);
                            } else {
                                uCenterService.goUCenter(teacher.getId());
                            }
                        }
                    }
                });
            } else {
                holder.trecordGivenType.setVisibility(View.INVISIBLE);
                holder.teaContainer.setAlpha(0.7f);
            }
            // Ranges below 1 are clamped to 1, so range 0 maps to index 0, the first array entry.
            int range = prize.getRange();
            if (range < 1) {
                range = 1;
            }
            String[] ranges = holder.getResources().getStringArray(R.array.pay_prize_range);
            int rangeIndex = range - 1;

            // An index past the array falls back to the first entry, shown as is: range 5 with a
            // 3-entry array gives index 4, so ranges[0] is used. In-range entries have the text 可用
            // removed.
            if (rangeIndex < ranges.length) {
                holder.canUse.setText(ranges[rangeIndex].replace("可用", ""));
            } else {
                holder.canUse.setText(ranges[0]);
            }

            // The end time is read as seconds and multiplied by 1000L into milliseconds in long
            // arithmetic before formatting.
            String endTime = TimeUtil.formatDate("yyyy.MM.dd" , prize.getEndTime() * 1000L);
            holder.endTime.setText(holder.getString(R.string.pay_prize_end_time,endTime));
            // The limit text takes the minimum spend and the prize value, each passed through
            // NumberUtils.formatNumber.
            holder.limit.setText(holder.getString(R.string.consultservice_prize_tip, NumberUtils.formatNumber(prize.getMininum()), NumberUtils.formatNumber(prize.getValue())));
        } else {
            holder.normalContainer.setVisibility(View.VISIBLE);
            holder.teaContainer.setVisibility(View.GONE);
            holder.ingotValue.setText(NumberUtils.formatNumber(prize.getValue()));
            String mininum = NumberUtils.formatNumber(prize.getMininum());
            holder.valuableIngotTitle.setText(holder.getString(R.string.pay_prize_limit,mininum));
            String endTime = TimeUtil.formatDate("yyyy年MM月dd日", prize.getEndTime() * 1000L);
            holder.valuableTime.setText(holder.getContext().getString(R.string.pay_expire_time, endTime));
            // States other than the three listed leave visibility, opacity and listener unchanged.
            switch (ingotType) {
                case WILL_OVER_TIME:
                    holder.recordGivenType.setVisibility(View.VISIBLE);
                    holder.normalContainer.setAlpha(1);
                    holder.itemView.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            if (homeService != null) {
                                homeService.routerHome(HomeTypeEnum.ZIXUN, null);
                            }
                        }
                    });
                    break;
                case USED:
                case OVER_TIME:
                    // Used and expired prizes look the same: the marker is hidden but keeps its
                    // space, and the section is dimmed to 0.7.
                    holder.recordGivenType.setVisibility(View.INVISIBLE);
                    holder.normalContainer.setAlpha(0.7f);
                    break;
            }

        }
    }

    static class PrizeViewHolder extends RViewHolder {

        /**
         * Field initializers run after the RViewHolder constructor has taken the item view, so
         * each lookup searches the inflated row.
         */
        ConstraintLayout normalContainer = findViewById(R.id.normal_container);
        TextView valuableIngotTitle = findViewById(R.id.valuable_ingot_title);
        LinearLayout recordGiven = findViewById(R.id.record_given);
        TextView ingotValue = findViewById(R.id.ingot_value);
        TextView valuableTime = findViewById(R.id.valuable_time);
        ImageView recordGivenType = findViewById(R.id.record_given_type);
        ImageView trecordGivenType = findViewById(R.id.trecord_given_type);

        /**
         * Views of the teacher-coupon section, filled only for type 5 prizes.
         */
        ConstraintLayout teaContainer = findViewById(R.id.tea_container);
        TextView payPrizeTeaTip = findViewById(R.id.pay_prize_tea_tip);
        ImageView avatar = findViewById(R.id.avatar);
        TextView name = findViewById(R.id.name);
        ImageView container = findViewById(R.id.container);
        TextView canUse = findViewById(R.id.can_use);
        TextView endTime = findViewById(R.id.end_time);
        TextView limit = findViewById(R.id.limit);

        PrizeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
