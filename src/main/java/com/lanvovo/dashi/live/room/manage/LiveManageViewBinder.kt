/*
 * Renders one row of a multitype list for a user who is a manager, blacklisted or muted.
 * onCreateViewHolder inflates the item binding. onBindViewHolder fills the avatar, nickname, level
 * badge and sex icon. mManageType is fixed at construction and picks the remove button's label and
 * whether the handler and time lines show. Tapping the button passes the row's BlackUserModel to
 * block, and the caller carries out the removal.
 */
package com.lanvovo.dashi.live.room.manage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.databinding.LiveLiveManageItemBinding
import com.lanvovo.dashi.live.room.manage.model.BlackUserModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil
import com.talvavan.lingjidashi.base.lib.utils.LevelImageUtils
import me.drakeet.multitype.ItemViewBinder
/**
 * 黑名单/禁言数据cell代理
 */
class LiveManageViewBinder(val mManageType: Int,val block: (BlackUserModel) -> Unit) :ItemViewBinder<BlackUserModel,LiveManageViewBinder.ViewHolder>(){


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = LiveLiveManageItemBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LiveManageViewBinder.ViewHolder, item: BlackUserModel) {
       // ----------------- 初始化公共视图 ----------------------
        //加载头像
        loadImage(item.avatar,holder.binding.avatarImage,R.drawable.base_avatar_round)
        //昵称
        holder.binding.nameText.text = item.nickname
        //用户等级
        LevelImageUtils.setLevel(holder.getContext() as Activity,holder.binding.nameText,item.level)
        //性别
        holder.binding.sexImage.setImageResource(if (item.sex == 1) R.drawable.base_sex_male else R.drawable.base_famale)

        //根据类型显示对应的内容（1：管理员，2：黑名单，3：禁言）
        when(mManageType){
            // Any type outside 1 to 3 falls to the else branch and gets the same label as type 2.
            1 -> holder.binding.removeText.text = holder.getString(R.string.live_cancel_manager)
            2 -> holder.binding.removeText.text = holder.getString(R.string.live_remove_blacklist)
            3 -> holder.binding.removeText.text = holder.getString(R.string.live_cancel_forbid)
            else -> holder.binding.removeText.text = holder.getString(R.string.live_remove_blacklist)
        }
        // Managers (type 1) hide the handler and time lines, yet the next two lines still fill
        // their text.
        holder.binding.handleTimeText.visibility = if (mManageType == 1) View.GONE else View.VISIBLE
        holder.binding.handlerText.visibility = if (mManageType == 1) View.GONE else View.VISIBLE
        holder.binding.handlerText.text = holder.getString(R.string.live_handler_name,item.actionNickname)
        // createdAt is in seconds, so it is multiplied by 1000 for milliseconds; 1,700,000,000
        // becomes 1,700,000,000,000.
        holder.binding.handleTimeText.text = TimeUtil.formatDate("yyyy-MM-dd HH:mm",item.createdAt * 1000)

        // The listener is set again on every bind, so a recycled holder reports its current item
        // rather than an earlier one.
        holder.binding.removeText.onClick {
            block.invoke(item)
        }
    }

    /**
     * Keeps the generated binding so binding a row needs no view lookups.
     */
    class ViewHolder(val binding: LiveLiveManageItemBinding):RViewHolder(binding.root)
}
