/*
 * Binds one phone-consultation row in a list. onCreateViewHolder inflates the row layout.
 * onBindViewHolder fills it only when the model carries a user: it styles the card, call area and
 * SVIP label from the user's SVIP state, lets the app-wide SVIP switches override that, writes the
 * help count and per-minute price, and routes call taps to the constructor's callback.
 */
package com.lanvovo.dashi.ucenter.tcenter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvovo.dashi.ucenter.R
import com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel
import com.talvavan.lingjidashi.base.lib.base.UserStatus
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.listener.SafeClickListener

/**
 * 电话咨询
 */
class PhoneServiceItem(val clickBlock :()->Unit): BaseItemViewBinder<PhoneServiceModel, RViewHolder>() {

    override fun onBindViewHolder(holder: RViewHolder, phoneServiceModel: PhoneServiceModel) {
        holder.getContext().let { mContext ->
            val user = phoneServiceModel.user

            // With a null user nothing on the row is touched, so its views keep whatever state
            // they already had.
            user?.let { user ->
                val clContainer: ConstraintLayout = holder.getView(R.id.cl_container)
                val ivSvipLabel: ImageView = holder.getView(R.id.iv_svip_label)
                val tvHelpPersonNum = holder.getView<TextView>(R.id.tv_help_person_num)
                val llCall = holder.getView<LinearLayout>(R.id.ll_call)
                val tvIngotEachMinute = holder.getView<TextView>(R.id.tv_ingot_each_minute)

                val isSvip = UserStatus.isSvip()
                val isFirstSvip = UserStatus.isFirstSvip()

                clContainer.setBackgroundResource(
                    if (isSvip) {
                        R.drawable.base_phone_service_bg
                    } else {
                        R.drawable.base_bg_8corner_ffffff
                    }
                )

                llCall.isSelected = isSvip
                ivSvipLabel.setImageResource(
                    if (isSvip) {
                        R.drawable.ucenter_svip_full_reduction_icon_open
                    } else {
                        R.drawable.ucenter_svip_full_reduction_icon
                    }
                )

                // Label cases: SVIP and first SVIP shows it; SVIP but not first hides it; non-SVIP
                // always shows it.
                if (isSvip) {
                    ivSvipLabel.visibility = if (isFirstSvip) { View.VISIBLE } else { View.GONE }
                } else {
                    ivSvipLabel.visibility = View.VISIBLE
                }

                // Runs after the per-user styling so it wins. Either switch hides the label and
                // deselects the call area whatever isSvip is. The card background set above is
                // left unchanged.
                if (AppConfig.getInstance().isSvipDisabled()) {
                    ivSvipLabel.visibility = View.GONE
                    llCall.isSelected = false
                } else if (AppConfig.getInstance().isSvipHidden()) {
                    ivSvipLabel.visibility = View.GONE
                    llCall.isSelected = false
                }

                // answerCount and vocMinutePrice are passed as format arguments to the string
                // resources.
                tvHelpPersonNum.text = mContext.resources.getString(R.string.ucenter_teacher_help_person_num_txt, user.answerCount)
                tvIngotEachMinute.text = mContext.resources.getString(R.string.ucenter_teacher_ignot_each_minute_txt, user.vocMinutePrice)

                // The listener is set again on every bind. The callback takes no arguments, so the
                // caller gets no row data from the tap.
                llCall.setOnClickListener(object : SafeClickListener() {
                    override fun onSafeClick(view: View?) {
                        clickBlock.invoke()
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // attachToRoot is false because the list adds the row view to its parent itself.
        return RViewHolder(inflater.inflate(R.layout.ucenter_teacher_phone_service_item, parent, false))
    }
}
