/*
 * Renders a teacher's advanced-service section: a title, a nested list of service cards and a
 * more/close toggle. onBindViewHolder fills the outer row and builds a fresh RAdapter whose only
 * registered type, IMServerCardModel, is drawn by the nested AdvancedServicesItemViewBinder, which
 * receives the same teacherId and item listener. The toggle state lives in expanded, which one
 * binder instance shares across every row it binds, while lastPosition is set from outside and
 * decides which row carries the toggle. A toggle click only flips expanded and reports the
 * position, so the caller must rebind rows before the new text and arrow appear.
 */
package com.lanvovo.dashi.ucenter.tcenter.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder

import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.consultservice.ServiceExtraInfoHelper
import com.lanvovo.dashi.livestream.model.IMServerCardModel
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.ucenter.R
import com.lanvovo.dashi.ucenter.UcenterNavigator
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.core.AppEnv
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils
import com.lanvovo.dashi.ucenter.tcenter.listener.ClickHandler

import me.drakeet.multitype.Items

class AdvancedServicesViewBinder(
        private val teacherId: String,
        private val itemClickListener: OnItemClickListener?,
        private val positionClickListener: OnPositionClickListener?
) : BaseItemBinder<AdvancedServicesModel, AdvancedServicesViewBinder.ViewHolder>() {

    /**
     * Shared by all rows this binder binds, so one click flips the state for every row; it is read
     * only while binding.
     */
    private var expanded = false
    /**
     * Set by the owner of the list; 0 means no row index is fixed, so any row whose model asks for
     * the toggle shows it.
     */
    var lastPosition = 0

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.ucenter_teacher_advanced_services_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, model: AdvancedServicesModel) {
        holder.context.run {
            holder.tvServicesType.visibility = if (TextUtils.isEmpty(model.servicesTitle)) View.GONE else View.VISIBLE
            holder.tvServicesType.text = model.servicesTitle
            val serviceList = model.advancedServiceList
            // The adapter is cleared first, so a recycled holder bound to a null list shows no
            // rows from its previous bind.
            holder.rvAdvancedServices.adapter = null
            // Each bind builds a new adapter and layout manager from the current list; rows are
            // drawn by the nested binder with the same teacherId and item listener.
            serviceList?.let {
                val items = Items()
                items.addAll(it)
                val adapter = RAdapter(items)
                adapter.register(IMServerCardModel::class.java, AdvancedServicesItemViewBinder(teacherId, itemClickListener))
                holder.rvAdvancedServices.layoutManager = LinearLayoutManager(holder.context)
                holder.rvAdvancedServices.adapter = adapter
            }
            // 位置调试信息，未输出
            "lastPosition=$lastPosition\uff0clayoutPosition=${holder.layoutPosition}"
            // Example: lastPosition = 5 shows the toggle only on the row at layout position 4, and
            // only if that model has isShowMoreView; lastPosition = 0 lets every such row show it.
            holder.clMoreContainer.visibility = if ((lastPosition == 0 || holder.layoutPosition == lastPosition - 1) && model.isShowMoreView) View.VISIBLE else View.GONE
            // With lastPosition 0 the toggle always reads as "more" and the arrow stays at 0°,
            // whatever expanded holds.
            holder.tvShowMore.text = resources.getString(if (expanded && lastPosition != 0) R.string.ucenter_close else R.string.ucenter_server_card_title_more)
            holder.ivArrow.rotation = if (expanded && lastPosition != 0) 180f else 0f
            holder.clMoreContainer.setOnClickListener(object : ClickHandler() {
                override fun onClick(v: View?) {
                    // The state is flipped before notifying, so a refresh triggered by the
                    // listener binds rows with the new value; adapterPosition is read at click
                    // time, not bind time.
                    expanded = !expanded
                    positionClickListener?.onPositionClick(holder.adapterPosition)
                }
            })
        }
    }

    /**
     * Views are looked up once per holder through getView and reused on every bind.
     */
    class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val tvServicesType: TextView = getView(R.id.tv_services_type)
        val rvAdvancedServices: RecyclerView = getView(R.id.rv_advanced_services)
        val clMoreContainer: ConstraintLayout = getView(R.id.cl_more_container)
        val tvShowMore: TextView = getView(R.id.tvShowMore)
        val ivArrow: ImageView = getView(R.id.ivArrow)
    }

    interface OnItemClickListener {
        fun onItemClick(model: IMServerCardModel?)
    }

    /**
     * Receives the adapter position of the row whose toggle was clicked.
     */
    interface OnPositionClickListener {
        fun onPositionClick(position: Int)
    }

    class AdvancedServicesItemViewBinder(
            val teacherId: String,
            val itemClickListener: OnItemClickListener?
    ) : BaseItemBinder<IMServerCardModel,
            AdvancedServicesItemViewBinder.ViewHolder>() {
        /**
         * Resolved through ARouter on first use, which happens only from a title click.
         */
        private val homeService: HomeService by lazy { ARouter.getInstance().navigation(HomeService::class.java) }
        override fun onCreateViewHolder(inflater: LayoutInflater,
                                        parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(
                    R.layout.ucenter_teacher_advanced_services_item_child_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder,
                                      model: IMServerCardModel) {
            holder.context.run {
                // 优惠和优惠券两种价格类型
                if (model.isDiscount) {
                    // 是优惠
                    holder.tvPriceType.visibility = View.VISIBLE
                    holder.tvPriceType.text = resources.getString(R.string.ucenter_discount_type)
                } else { // 不是优惠
                    // With no discount, the coupon label shows only when a coupon object exists
                    // and its amount is not blank; the VIP price check further down may hide this
                    // label again.
                    if (model.coupon.isNotNull() && !model.coupon.couponAmount.isNullOrBlank()) { // 有优惠券金额
                        holder.tvPriceType.visibility = View.VISIBLE
                        holder.tvPriceType.text = resources.getString(R.string.ucenter_coupon_type)
                    } else {
                        holder.tvPriceType.visibility = View.GONE
                    }
                }
                holder.tvPromotion.visibility = if (model.isDiscount) View.VISIBLE else View.GONE
                holder.tvPromotion.text = model.discountTag
                // The money-off view shows the same discountTag text as tvPromotion, but under the
                // coupon condition instead of the discount flag.
                holder.tvMoneyOff.visibility = if (model.coupon.isNotNull() && !model.coupon.couponAmount.isNullOrBlank()) View.VISIBLE else View.GONE
                holder.tvMoneyOff.text = model.discountTag
                holder.tvServicesTitle.text = model.name
                holder.tvServicesDesc.text = model.intro
                val serverDays = model.serverDays
                val givingVoc = model.givingVoc

                // Zero or negative counts hide the view; its text is still set below.
                holder.serverDay.visibility = if (serverDays <= 0) View.GONE else View.VISIBLE
                holder.serverGivenCall.visibility = if (givingVoc <= 0) View.GONE else View.VISIBLE
                holder.serverGivenIcon.visibility = if (givingVoc <= 0) View.GONE else View.VISIBLE
                holder.serverDay.text = getString(R.string.consultservice_givencall_server_days, serverDays.toString())
                holder.serverGivenCall.text = getString(R.string.consultservice_givencall_call_minute, givingVoc.toString())

                // 非 0 时有分析报告
                holder.serverReport.visibility = if (model.serviceReport == 0) View.GONE else View.VISIBLE
                holder.serverReportIcon.visibility = if (model.serviceReport == 0) View.GONE else View.VISIBLE

                // Hides the divider under the last row, e.g. with 3 cards only position 2 has
                // none.
                holder.divider.visibility = if (holder.layoutPosition == adapter.itemCount - 1) View.GONE else View.VISIBLE
                val isSvip = UserCenter.isVip()
                holder.tvIngot.text = NumberUtils.formatPrice(model.finalPrice)
                holder.tvOriginalPrice.text = holder.getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip2, NumberUtils.formatPrice(model.price))
                if (!TextUtils.isEmpty(model.svipPrice) && "0" != model.svipPrice) {
                    val svipPrice = NumberUtils.formatPrice(model.svipPrice)
                    holder.llSvipBg.visibility = if (svipPrice.toDouble() > 0) View.VISIBLE else View.GONE
                    holder.tvSvipPrice.text = "VIP$svipPrice"
                    // A positive VIP price replaces the final price and the price-type label;
                    // tvOriginalPrice sits inside llSvipBg, so it is visible only with the VIP
                    // box.
                    if (svipPrice.toDouble() > 0) holder.tvPriceType.visibility = View.GONE
                    holder.tvIngot.visibility = if (svipPrice.toDouble() > 0) View.GONE else View.VISIBLE
                } else {
                    holder.llSvipBg.visibility = View.GONE
                    holder.tvIngot.visibility = View.VISIBLE
                }
                if (!ListUtils.isEmpty(model.tags)) {
                    holder.tvTag.visibility = View.VISIBLE
                    val sb = StringBuffer()
                    for (str in model.tags) {
                        sb.append(str).append(" | ")
                    }
                    // Each tag gets " | " appended; trim drops the last space and one more
                    // character is cut, so ["A","B"] gives "A | B | " (8 chars), trimmed to 7, and
                    // substring(0, 6) = "A | B ".
                    holder.tvTag.text = sb.substring(0, sb.toString().trim().length - 1)
                } else {
                    holder.tvTag.visibility = View.GONE
                }
                ServiceExtraInfoHelper.setExtraInfo(holder.context, holder.tvExtraInfo, model)
                // SVIP 用户选中时使用专属图标
                val selectIcon: Int = if (isSvip) {
                    if (model.isSelect) R.drawable.base_svip_selected_icon else R.drawable.base_bg_unselect
                } else {
                    // Unselected cards use the same drawable for VIP and other users.
                    if (model.isSelect) R.drawable.base_bg_select else R.drawable.base_bg_unselect
                }
                holder.select.setImageResource(selectIcon)

                holder.tvServicesTitle.onClick {
                    // Navigation runs only when the app is not restricted or the environment
                    // allows it; otherwise the click does nothing.
                    if (!AppConfig.getInstance().isRestricted() || AppEnv.isAllowed()) {
                        UcenterNavigator.onServiceClick(AppEnv.getContext(), teacherId, model.id)
                        homeService.routerUrl(model.detailUrl)
                    }

                }
                // Whole-row clicks go to the item listener, which may be null; the title has its
                // own handler above.
                holder.itemView.setOnClickListener {
                    itemClickListener?.onItemClick(model)
                }
            }
        }

        class ViewHolder(itemView: View) : RViewHolder(itemView) {
            val tvServicesTitle: TextView = getView(R.id.tv_services_title)
            val tvTag: TextView = getView(R.id.tv_tag)
            val tvPromotion: TextView = getView(R.id.tv_promotion)
            val tvMoneyOff: TextView = getView(R.id.tv_money_off)
            val serverReport: TextView = getView(R.id.server_report)
            val serverReportIcon: ImageView = getView(R.id.server_report_icon)
            val tvServicesDesc: TextView = getView(R.id.tv_services_desc)
            val tvExtraInfo: TextView = getView(R.id.tv_extra_info)
            val select: ImageView = getView(R.id.select)
            val serverDay: TextView = getView(R.id.server_day)
            val serverGivenCall: TextView = getView(R.id.server_given_call)
            val serverGivenIcon: ImageView = getView(R.id.server_given_icon)
            val divider: View = getView(R.id.divider)
            val tvIngot: TextView = getView(R.id.tv_ingot)
            val llSvipBg: LinearLayout = getView(R.id.ll_svip_bg)
            /**
             * Both price views are found inside llSvipBg rather than the item root, so they share
             * its visibility.
             */
            val tvSvipPrice: TextView = llSvipBg.findViewById(R.id.tv_svip_price)
            val tvOriginalPrice: TextView = llSvipBg.findViewById(R.id.tv_original_price)
            val tvPriceType: TextView = getView(R.id.tv_price_type)
        }
    }
}
