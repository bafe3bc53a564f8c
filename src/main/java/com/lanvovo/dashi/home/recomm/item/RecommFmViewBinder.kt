/*
 * Turns audio recommendation items into rows of a multitype list. onCreateViewHolder inflates the
 * row layout, and ViewHolder looks up its child views once. onBindViewHolder then fills in the
 * cover, name, teacher nickname, avatar and formatted play count. It also sets a click handler
 * that records a tracking event and opens the item through the FM service, which is fetched when
 * the binder is built.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.AudioModel
import com.lanvovo.dashi.service.fm.FMService
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils
import mmc.image.ImageLoader
import me.drakeet.multitype.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener

class RecommFmViewBinder(private val mActivity: FragmentActivity) : ItemViewBinder<AudioModel, RecommFmViewBinder.ViewHolder>() {
    private val imageLoader: ImageLoader = ImageLoader.getInstance()
    /**
     * Fetched once per binder and shared by every row's click handler.
     */
    private val fmService: FMService? = Router.getService("") as FMService


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.home_common_fm_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The top padding is 5dp when isHalfPadding is set and 10dp otherwise, while the other sides
     * keep their values, so a recycled row always gets its top padding reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AudioModel) {
        if (item.isHalfPadding) {
            holder.itemView.setPadding(holder.itemView.paddingLeft, DensityUtils.dp2px(mActivity, 5f), holder.itemView.paddingRight, holder.itemView.paddingBottom)
        } else {
            holder.itemView.setPadding(holder.itemView.paddingLeft, DensityUtils.dp2px(mActivity, 10f), holder.itemView.paddingRight, holder.itemView.paddingBottom)
        }
        imageLoader.display(mActivity, item.cover, holder.image, -1)
        holder.fmName.text = item.name
        // The time view shows the teacher's nickname, and a null teacher passes null to setText.
        holder.time.setText(item.teacher?.nickname)
        holder.playCount.text = NumberUtils.formatPlayCount(item.playTotal)
        ImageLoader.getInstance().display(mActivity, item.teacher?.avatar, holder.subImage, -1)
        // A new listener replaces the previous one on every bind, so a recycled row's click always
        // uses the item currently bound.
        holder.itemView.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                HomeTracker.trackClick()
                // The click is tracked even when no service is held, but goFMLive is then skipped.
                if (fmService != null) {
                    fmService.goFMLive(item.type, item.id, item.audioId)
                }
            }
        })
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val image: ImageView
        val fmName: TextView
        val subImage: ImageView
        val time: TextView
        val playCount: TextView

        init {
            image = getView(R.id.image) as ImageView
            fmName = getView(R.id.fm_name) as TextView
            subImage = getView(R.id.sub_image) as ImageView
            time = getView(R.id.time) as TextView
            playCount = getView(R.id.play_count) as TextView
        }
    }
}
