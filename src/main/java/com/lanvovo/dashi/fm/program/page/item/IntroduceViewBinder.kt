package com.lanvovo.dashi.fm.program.page.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.live.model.AlbumModel
import com.lanvovo.dashi.service.login.User
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import me.drakeet.multitype.ItemViewBinder

/**
 * 节目介绍: 节目的简介, 主讲老师(头像、昵称、介绍); 点老师进入老师主页
 */
class IntroduceViewBinder(private val fragment: Fragment, private val album: AlbumModel)
    : ItemViewBinder<User, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder =
            RViewHolder(inflater.inflate(R.layout.fm_program_introduce_item, parent, false))

    override fun onBindViewHolder(holder: RViewHolder, item: User) {
        holder.setText(R.id.fm_introduce_album_title, album.title ?: "")
        holder.setText(R.id.fm_introduce_album_content, album.introduce ?: "")
        loadImage(item.avatar, holder.getView(R.id.fm_introduce_teacher_avatar))
        holder.setText(R.id.fm_introduce_teacher_name, item.nickname ?: "")
        holder.setText(R.id.fm_introduce_teacher_content, item.introduce ?: "")
        holder.getView<android.view.View>(R.id.fm_introduce_teacher_layout).onClick {
            if (fragment.activity == null) {
                return@onClick
            }
            (Router.getService("/ucenters/main") as? UCenterService)?.goUCenter(item.id)
        }
    }
}
