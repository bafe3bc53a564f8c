/*
 * Fills one service-card row from an IMServerCardModel, showing the name, the service-days and
 * call-minutes chips, a discount or coupon badge, the trimmed intro, and a highlighted comment
 * count and feedback rate. It also sets the price through PriceUtil and shows the report icon.
 * Every view whose visibility or text depends on the item is set on both branches, so a recycled
 * row keeps nothing from its last item. Tapping the card container opens showShare, but only when
 * detailUrl is not empty.
 */
package com.melterio.livesdk.item

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMServerCardModel
import com.melterio.livesdk.util.PriceUtil
import com.melterio.livesdk.util.SpanBuilder
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import com.melterio.livesdk.view.rv.RViewHolder

@SuppressLint("SetTextI18n", "ResourceType")
class RecommendServerItem(context: FragmentActivity) :
    BaseItem<IMServerCardModel>(context) {
    /**
     * This holds the class's simple name and is written onto the price view's tag on every bind.
     */
    val tag: String = RecommendServerItem::class.java.simpleName

    private fun onCardClick(item: IMServerCardModel, view: View) {
        // When detailUrl is empty the tap is ignored instead of opening share with no target.
        if (!TextUtils.isEmpty(item.detailUrl)) {
            LiveSdk.getSdkInterface()
                .showShare(activity, item.detailUrl)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_sdk_room_recommend_server_item
    }

    override fun onBind(holder: RViewHolder, item: IMServerCardModel) {
        super.onBind(holder, item)
        val discount = holder.getView<TextView>(R.id.tvDiscount)
        val coupon = holder.getView<TextView>(R.id.tvCoupon)
        val serviceTagLayout = holder.getView<TagFlowLayout>(R.id.tflServiceTag)
        val servicePrice = holder.getView<TextView>(R.id.tvPrice)
        val serviceOriPrice = holder.getView<TextView>(R.id.tvOriginalPrice)
        val buy = holder.getView<BLTextView>(R.id.tvBuy)
        holder.getView<TextView>(R.id.tvTitle).text =
            item.name
        val llTag = holder.getView<LinearLayout>(R.id.llTag)
        val curMin = item.givingVoc
        // The chip row only appears when givingVoc is above 1: a value of 1 hides it and a value
        // of 2 shows it.
        llTag.visibility = if (curMin <= 1) View.GONE else View.VISIBLE
        holder.getView<BLTextView>(R.id.tvConsultService).text =
            activity.getString(R.string.live_server_days, item.serverDays.toString())
        holder.getView<BLTextView>(R.id.tvCallService).text =
            activity.getString(R.string.live_call_minute, curMin.toString())
        // A discount wins over a coupon, so at most one badge is visible.
        if (item.isDiscount) {
            discount.visibility = View.VISIBLE
            discount.text = item.discountTag
            coupon.visibility = View.GONE
        } else {
            // The coupon badge needs a coupon that is non-null, has a non-empty amount, and whose
            // amount parses to a positive number; an amount of "0" hides it.
            if (item.coupon != null && !TextUtils.isEmpty(item.coupon!!.couponAmount) && item.coupon!!.couponAmount.toDouble() > 0.0) {
                coupon.text = item.coupon!!.couponAmount
                coupon.visibility = View.VISIBLE
                discount.visibility = View.GONE
            } else {
                discount.visibility = View.GONE
                coupon.visibility = View.GONE
            }
        }
        var text = item.intro
        if (!TextUtils.isEmpty(text)) {
            // The trim removes every leading and trailing character at or below a space, which
            // covers control characters as well as blanks.
            text = text.trim { it <= ' ' }
        }
        holder.getView<TextView>(R.id.tvDesc).text =
            text
        // The line is built only when both values are present; for example "12" and "98" give an
        // orange 12, the comment label, two spaces, an orange 98%, and then the rate label.
        if (!TextUtils.isEmpty(item.commentCount) && !TextUtils.isEmpty(item.feedbackRate)) {
            val spanBuilder = SpanBuilder()
            spanBuilder.appendColored(
                item.commentCount,
                ForegroundColorSpan(Color.parseColor("#FF720B"))
            )
            spanBuilder.append(holder.getString(R.string.live_comment_count))
            spanBuilder.append("  ")
            spanBuilder.appendColored(
                "${item.feedbackRate}%",
                ForegroundColorSpan(Color.parseColor("#FF720B"))
            )
            spanBuilder.append(holder.getString(R.string.live_feedback_rate))
            holder.getView<TextView>(R.id.tvExtraInfo).text = spanBuilder
        } else {
            // Otherwise the text is cleared so that a reused view does not show the previous
            // card's figures.
            holder.getView<TextView>(R.id.tvExtraInfo).text = ""
        }

        // The tag is set before setServicePrice fills both the price view and the original-price
        // view.
        servicePrice.tag = tag
        PriceUtil.setServicePrice(activity, item, servicePrice, serviceOriPrice)
        holder.getView<BLConstraintLayout>(R.id.flService)
            .setOnClickListener {
                onCardClick(item, it)
            }
        holder.getView<ImageView>(R.id.ivReport).let {
            // The report icon shows only when serviceReport is exactly 1, and any other value
            // hides it.
            it.visibility = if (item.serviceReport == 1)
                View.VISIBLE
            else
                View.GONE
        }
    }
}
