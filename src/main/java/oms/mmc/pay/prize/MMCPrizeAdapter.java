/*
 * Fills one list row for a coupon. The icon and the starting background are picked from the type
 * derived from the rule id. The usage status can then override the background and sets the status
 * label. The title is built from the name and num, and the expiry date comes from overtime.
 */
package oms.mmc.pay.prize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.R;
import oms.mmc.app.adapter.CommonAdapter2;
import oms.mmc.app.adapter.ViewHolder;

/**
 * 优惠券显示adapter
 */
public class MMCPrizeAdapter extends CommonAdapter2<MMCPrizeEntity> {

	/**
	 * Kept so that string resources can be looked up in convert.
	 */
	private Context context2;

	public MMCPrizeAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
		context2 = context;
	}

	@Override
	public void convert(ViewHolder holder, MMCPrizeEntity entity) {

		// These defaults stay in place for any type that none of the cases below handles.
		int resid = R.drawable.oms_mmc_prize_gift_app;
		int bgid = R.drawable.oms_mmc_prize_item_no_use_nor;
		switch (MMCPrizeType.fromPrizeRuleId(entity.getPrizeRuleId()).getType()) {
			case 1:
				resid = R.drawable.oms_mmc_prize_gift_wap;
				bgid = R.drawable.oms_mmc_prize_item_no_use_act;
				break;
			case 2:
			case 3:
				resid = R.drawable.oms_mmc_prize_gift_shop;
				bgid = R.drawable.oms_mmc_prize_item_no_use_act;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				resid = R.drawable.oms_mmc_prize_gift_app;
				bgid = R.drawable.oms_mmc_prize_item_no_use_nor;
				break;
		}
		holder.setImageResource(R.id.lingji_prize_listview_item_icon, resid);

		LinearLayout container = holder.getViewById(R.id.lingji_prize_listview_item_container);
		TextView txt_use = holder.getViewById(R.id.lingji_prize_listview_item_use);
		// Statuses 1 and 3 replace the type's background with the used one. Statuses 0, 2 and 4
		// keep it. Any other value leaves the label text unchanged.
		if (entity.getStatus() == 0) { //可用状态
			txt_use.setText(R.string.oms_mmc_prize_text_use);
		} else if (entity.getStatus() == 1) { //已使用状态
			bgid = R.drawable.oms_mmc_prize_item_used;
			txt_use.setText(R.string.oms_mmc_prize_text_used);
		} else if (entity.getStatus() == 2) { //使用状态
			txt_use.setText(R.string.oms_mmc_prize_text_using);
		} else if (entity.getStatus() == 3) { //过期状态
			bgid = R.drawable.oms_mmc_prize_item_used;
			txt_use.setText(R.string.oms_mmc_prize_text_over_time);
		} else if (entity.getStatus() == 4) { //等待激活
			txt_use.setText(R.string.oms_mmc_prize_text_wait_active);
		}
		container.setBackgroundResource(bgid);


		//设置优惠券标题
		int num = (int) entity.getNum();
		// When prize status is "1" and num is non-zero, num is shown as a count with the coupon
		// suffix. Otherwise num is shown as a discount, so 85 gives the name followed by "85折".
		if ("1".equals(entity.getPrizeStatus()) && num != 0) {
			holder.setText2(R.id.lingji_prize_listview_item_title, entity.getPrizeName() + num + context2.getString(R.string.com_velviria_pay_act_time_coupon));
		} else {
			String numStr = MMCPrizeEntity.formatDiscount(entity.getNum());
			// If the formatted text is empty or null, the title falls back to the name alone.
			if (TextUtils.isEmpty(numStr)) {
				holder.setText2(R.id.lingji_prize_listview_item_title, entity.getPrizeName());
			} else {
				holder.setText2(R.id.lingji_prize_listview_item_title, entity.getPrizeName() + numStr + "折");
			}
		}

		// overtime holds seconds and is scaled to milliseconds. A null or non-numeric value makes
		// parseLong throw here.
		long overtime = Long.parseLong(entity.getOvertime()) * 1000L;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		String tipTime = context2.getString(R.string.oms_mmc_prize_text_limit_time) + df.format(new Date(overtime));
		holder.setText2(R.id.lingji_prize_listview_item_date, tipTime);
	}
}
