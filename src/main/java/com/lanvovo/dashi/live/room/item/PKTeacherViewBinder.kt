/*
 * Renders each PKTeacherModel as a row with an avatar, name, job title, live-mode badge and invite
 * button. Invite taps are reported through the block callback given by the list owner.
 * onCreateViewHolder inflates the row, and ViewHolder looks up its five views once.
 * onBindViewHolder then sets every one of those views from the item, so a recycled row is
 * overwritten rather than keeping the previous teacher's values. isVideo picks the badge text and
 * colour, and actionStatus picks the invite button colour, text and whether a tap is forwarded.
 */
package com.lanvovo.dashi.live.room.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.drawable.DrawableCreator
import me.drakeet.multitype.ItemViewBinder

/**
 * PK 老师列表项 ViewBinder
 */
class PKTeacherViewBinder(
    val block: (PKTeacherModel) -> Unit
) : ItemViewBinder<PKTeacherModel, PKTeacherViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(R.layout.live_pk_teacher_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * If teacherBean is null, the job title text is set to null, which a TextView shows as empty.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: PKTeacherModel
    ) {
        // 加载头像
        item.avatar.loadImage(holder.avatarView)

        // 设置名称
        holder.nameView.text = item.userName

        // 设置职位
        holder.jobTitleView.text = item.teacherBean?.jobTitle

        // 设置直播状态
        holder.liveStatusView.setText(
            holder.getString(
                if (item.isVideo == 1) {
                    // Any isVideo value other than 1 counts as voice, both for this text and for
                    // the badge colour below.
                    R.string.live_video_playing
                } else {
                    R.string.live_voice_playing
                }
            )
        )

        // 设置直播状态背景
        holder.liveStatusView.background = createSmallRadiusDrawable(
            holder.getColor(
                if (item.isVideo == 1) R.color.base_color_f72676 else R.color.base_color_ffc016
            )
        )

        // 设置邀请状态和背景
        holder.inviteStatusView.background = when (item.actionStatus) {
            // Statuses 1 and 2 get their own colours. Status 0 and any unknown value share
            // base_color_ffc016, the same colour as the voice badge.
            1 -> createPillDrawable(holder.getColor(R.color.base_color_ff720b))
            2 -> createPillDrawable(holder.getColor(R.color.base_color_dbdbdb))
            else -> createPillDrawable(holder.getColor(R.color.base_color_ffc016))
        }

        // Only status 1 shows the inviting text. Statuses 0, 2 and any other value show the
        // invite-to-PK text, so status 2 differs from 0 only by colour and clickability.
        holder.inviteStatusView.setText(
            holder.getString(
                if (item.actionStatus == 1) R.string.live_inviting else R.string.live_invite_to_attachment_pk
            )
        )

        // Only status 0 is set clickable; the click handler re-enables the click, so it passes on
        // only status 0 (invite) and 1 (the list tells the user the invite is already sent).
        holder.inviteStatusView.isClickable = item.actionStatus == 0

        // 设置点击事件
        holder.inviteStatusView.onClick {
            // The status is checked against the item captured at bind time. Status 2 and unknown
            // values never reach block, whatever the view's clickable state.
            if (item.actionStatus == 0 || item.actionStatus == 1) block(item)
        }
    }

    /**
     * 创建小圆角背景
     */
    private fun createSmallRadiusDrawable(color: Int): android.graphics.drawable.Drawable {
        // Badges use a corner radius of 6.dp and invite buttons 19.dp. Both drawables are built
        // anew on every bind rather than cached.
        return DrawableCreator.Builder()
            .setCornersRadius(6.dp.toFloat())
            .setSolidColor(color)
            .build()
    }

    /**
     * 创建胶囊形背景
     */
    private fun createPillDrawable(color: Int): android.graphics.drawable.Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(19.dp.toFloat())
            .setSolidColor(color)
            .build()
    }

    /**
     * Views are looked up once per holder and reused across binds. The layout must contain all
     * five ids, because a missing one makes findViewById return null and the non-null property
     * initialisation throw.
     */
    class ViewHolder(view: View) : RViewHolder(view) {
        val avatarView: LImageView = view.findViewById(R.id.iv_avatar)
        val nameView: TextView = view.findViewById(R.id.tv_teacher_name)
        val jobTitleView: TextView = view.findViewById(R.id.tv_job_title)
        val liveStatusView: com.noober.background.view.BLTextView = view.findViewById(R.id.tv_live_status)
        val inviteStatusView: com.noober.background.view.BLTextView = view.findViewById(R.id.tv_invite_status)
    }
}
