/*
 * Shows a room user's teacher card in a layout that holds both a normal and a special teacher
 * view. It picks one of them by areaType and passes the model to that view's setData. It extends
 * ItemViewBinder directly, so it takes no Event.
 */
package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup

import me.drakeet.multitype.ItemViewBinder
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.chat.view.NormalTeacherView
import com.lanvovo.dashi.answer.chat.view.SpecialTeacherView
import com.lanvovo.dashi.websocket.model.response.RoomUserModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class TeacherInfoViewBinder :ItemViewBinder<RoomUserModel, RViewHolder>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            RViewHolder(inflater.inflate(R.layout.answer_teacher_info_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: RoomUserModel) {
            // Area types 3, 6, 8 and 10 show the special teacher view, all others the normal one
            when (item.areaType) {
                3, 6, 8, 10 -> {
                    // Both visibilities are set on every bind because a recycled holder may still
                    // show the other view.
                    holder.visible(R.id.normalTeacherView,false)
                    holder.visible(R.id.specialTeacherView,true)
                    holder.getView<SpecialTeacherView>(R.id.specialTeacherView).setData(item)
                }
                else -> {
                    // For example, areaType 5 lands here: the normal view is shown, the special
                    // one hidden, and only the normal view gets the data.
                    holder.visible(R.id.normalTeacherView,true)
                    holder.visible(R.id.specialTeacherView, false)
                    holder.getView<NormalTeacherView>(R.id.normalTeacherView).setData(item)
                }
            }

    }

}
