/*
 * Renders a chat item for a new-year card message. It picks a layout by isVideo, fills a title
 * with the card name in orange, loads the card image, and passes the item's batch and image URL to
 * block when the pick label or the image is tapped. ViewHolder looks up its three views once, so
 * binding only sets content.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder

/***
 * 集卡界面展示
 */
class CollectCardViewBinder(activity: BaseLingJiActivity, onClickAvatarListener: BaseViewBinder.ViewBinderCallback, val block: (String, String) -> Unit) :
    BaseViewBinder<IMNewYearCardModel, CollectCardViewBinder.ViewHolder>(activity, onClickAvatarListener) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        // The video layout must also hold the title, img and pick ids, because ViewHolder looks
        // them up in either layout.
        var layoutRes = R.layout.live_room_im_item_collect_card
        if (isVideo) {
            layoutRes = R.layout.live_room_im_video_item_collect_card
        }
        return ViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IMNewYearCardModel) {
        super.onBindViewHolder(holder, item)
        // A null name becomes empty, so the span end below can use its length.
        if(item.cardName.isNullOrEmpty()){
            item.cardName =""
        }
        val builder = SpannableBuilder()
        builder.append(holder.getString(R.string.live_room_newyear_send_you_card, item.cardName))
        // The orange span covers index 5 up to 5 plus the name length. For a two-character name,
        // that is indices 5 and 6.
        val start = 5
        builder.applySpan(
            ForegroundColorSpan(holder.getColor(R.color.base_orange)), start,
            start + item.cardName.length
        )
        holder.title.text = builder
        mmc.image.ImageLoader.getInstance().display(activity, item.imgUrl, holder.image, -1)
        // Listeners are set again on every bind, so a reused holder reports the item it now shows.
        holder.pick.onClick {
            block(item.batch, item.imgUrl)
        }
        holder.image.onClick {
            block(item.batch, item.imgUrl)
        }
    }

    class ViewHolder(itemView: View) : BaseViewBinder.ViewHolder(itemView) {
        val title: TextView = getView(R.id.title)
        val image: ImageView = getView(R.id.img)
        val pick: TextView = getView(R.id.pick)
    }
}
