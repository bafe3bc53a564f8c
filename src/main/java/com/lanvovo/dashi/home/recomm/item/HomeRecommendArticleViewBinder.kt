/*
 * Fills one reused list row for a home recommendation article: the author header, the counters, a
 * title led by tag chips, and an image area showing either one large cover or up to three
 * thumbnails. onBindViewHolder first resets the thumbnails and the tag chips, then sets the text.
 * It then hands the image area to bindResourceInfo or bindCoverArray according to listShowType,
 * and last attaches click listeners that open article details, the user center, the video player
 * or a topic. ViewHolder looks up every view once, so each bind only writes state, and any
 * visibility a bind relies on has to be set again on each pass.
 */
package com.lanvovo.dashi.home.recomm.item

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel
import com.lanvovo.dashi.service.topic.TopicService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.isNotNullOrEmpty
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.SmartTextView
import mmc.image.ImageLoader

/**
 * 首页推荐 文章
 */
class HomeRecommendArticleViewBinder : BaseItemBinder<HomeRecommendModel, HomeRecommendArticleViewBinder.ViewHolder>() {

    /**
     * Created on first access and then shared by every row this binder binds; it is nullable, so
     * the like-count click does nothing when it is null.
     */
    private val mTopicService: TopicService? by lazy { TopicServiceProvider() }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the list attaches the row itself; parent is still passed
        // so the root layout params are resolved against it.
        val view = inflater.inflate(R.layout.home_recommend_article_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeRecommendModel) {
        // The row's context must be a FragmentActivity or this cast throws; the activity is used
        // to load the tag backgrounds and to read the spacing dimension below.
        val activity = holder.context as FragmentActivity
        // Thumbnails are reset on every bind so a reused row never shows the previous item's
        // images; INVISIBLE keeps their space until a branch below decides.
        holder.image1View.visibility = View.INVISIBLE
        holder.image2View.visibility = View.INVISIBLE
        holder.image3View.visibility = View.INVISIBLE
        // When there is no user, the name is cleared and the tag hidden so nothing from a recycled
        // row remains.
        item.data.user?.let { user ->
            if (user.avatar.isNotNullOrEmpty()) {
                loadImage(user.avatar, holder.avatarView)
            }
            holder.nameView.text = user.nickname
            holder.tagView.text = user.jobTitle
            // A null or empty job title hides the tag so it takes no space in the header.
            if (user.jobTitle.isNullOrEmpty()) {
                holder.tagView.gone()
            } else {
                holder.tagView.visible()
            }
        } ?: run {
            holder.nameView.text = null
            holder.tagView.gone()
        }

        // Each count is wrapped in a string template so it is shown as text; a raw Int passed to
        // setText would be read as a string resource id.
        holder.commentCountView.text = "${item.data.commentTotal}"
        holder.likeCountView.text = "${item.data.likeCount}"
        holder.seeCountView.text = "${item.data.viewTotal}"
        // The hint line is hidden when the description is null or empty.
        holder.hintTextView.visibility = if (TextUtils.isEmpty(item.data.description)) View.GONE else View.VISIBLE
        // This plain title is replaced below, either by the tag-prefixed text or by the title
        // again.
        holder.contentView.text = item.data.title
        holder.hintTextView.text = item.data.description
        // Every tag child is hidden first, so only as many chips are shown as the current item has
        // icons.
        for (index in 0 until holder.llTagContainer.childCount) {
            holder.llTagContainer.getChildAt(index).gone()
        }

        // The Nth icon entry fills the container's Nth child, so the layout must hold at least as
        // many TextView children as there are entries.
        if (!item.data.topIconList.isNullOrEmpty()) {
            var stringBuilder = StringBuilder()
            item.data.topIconList.forEach { topIconListBean ->
                val index = item.data.topIconList.indexOf(topIconListBean)
                val tagView = holder.llTagContainer.getChildAt(index) as TextView
                tagView.visible()
                tagView.text = topIconListBean.title
                // The icon URL is also stored on the chip view, next to the background load
                // started for it just below.
                tagView.tag = topIconListBean.icon
                stringBuilder.append(topIconListBean.title)
                // The background is loaded with the activity as context, and the callback is given
                // the chip it belongs to.
                ImageLoader.getInstance().loadBackground(activity, topIconListBean.icon, BackgroundImageCallback(tagView, activity))
            }
            // The width is measured on the concatenated chip titles in the content view's font,
            // plus one spacing dimension. For example, chips "A" and "BC" measure "ABC".
            val tagWidth = holder.contentView.measureTextWidth(stringBuilder.toString()) + activity.resources.getDimensionPixelSize(R.dimen.oms_mmc_dp10)
            // The result of ellipsize for that width is placed before the title, so the title text
            // starts after the chips.
            holder.contentView.text = holder.contentView.ellipsize(tagWidth) + item.data.title
        } else {
            holder.contentView.text = item.data.title
        }
        // Visibility is decided from the raw title, so a row that has chips but no title still
        // hides the content line.
        holder.contentView.visibility = if (TextUtils.isEmpty(item.data.title)) View.GONE else View.VISIBLE
        // The image area is made visible on each bind; the single-cover and empty branches hide it
        // again where needed.
        holder.rootImageLayout.visible()
        // Type 2 draws video resources with play icons. Types 0 and 1 draw plain cover images. Any
        // other value binds no images.
        when (item.data.listShowType) {
            2 -> {
                bindResourceInfo(holder, item)
            }
            0, 1 -> {
                bindCoverArray(holder, item)
            }
        }
        // Listeners are set again on every bind so each closure captures the current item, not one
        // from an earlier use of this row.
        holder.avatarView.onClick {
            item.data.user?.let { openUCenter(it.uid) }
        }
        holder.itemView.onClick {
            val bundle = Bundle().apply {
                putString("vid", item.data.vid)
                putString("mid", item.data.mid)
            }
            // The detail route receives the article's vid and mid under those keys.
            Router.navigate("/home/main/article/details", bundle)
        }
        holder.coverView.onClick {
            // The cover and the first thumbnail both open the first resource. getOrNull makes a
            // click on a slot with no resource do nothing; for example, with two resources a click
            // on the third image is ignored.
            item.data.resourceInfo?.getOrNull(0)?.let { goVideoPlayer(it.url) }
        }

        holder.image1View.onClick {
            item.data.resourceInfo?.getOrNull(0)?.let { goVideoPlayer(it.url) }
        }
        holder.image2View.onClick {
            item.data.resourceInfo?.getOrNull(1)?.let { goVideoPlayer(it.url) }
        }
        holder.image3View.onClick {
            item.data.resourceInfo?.getOrNull(2)?.let { goVideoPlayer(it.url) }
        }

        holder.likeCountView.onClick {
            // topicId is converted to Int before it is passed to the topic service.
            mTopicService?.goTopicDetail(item.data.topicId.toInt())
        }

    }

    /**
     * Sends the URL to the video player route under the key "video_url".
     */
    private fun goVideoPlayer(url: String) {
        val bundle = Bundle().apply {
            putString("video_url", url)
        }
        Router.navigate("/fm/video_player", bundle)
    }

    /**
     * Views are found once when the holder is built. As an inner class, each holder keeps a
     * reference to this binder.
     */
    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val avatarView: ImageView = getView(R.id.avatar)
        val nameView: TextView = getView(R.id.name)
        val tagView: TextView = getView(R.id.tag)

        val commentCountView: TextView = getView(R.id.tv_comment_count)
        val likeCountView: TextView = getView(R.id.tv_like_count)
        val seeCountView: TextView = getView(R.id.see_count)

        val contentView: SmartTextView = getView(R.id.content)

        val image1View: ImageView = getView(R.id.image1)
        val videoIcon1View: ImageView = getView(R.id.iv_video_icon1)
        val image2View: ImageView = getView(R.id.image2)
        val videoIcon2View: ImageView = getView(R.id.iv_video_icon2)
        val image3View: ImageView = getView(R.id.image3)
        val videoIcon3View: ImageView = getView(R.id.iv_video_icon3)

        val rootImageLayout: ConstraintLayout = getView(R.id.root_image)
        val coverView: ImageView = getView(R.id.cover)
        val coverIconView: ImageView = getView(R.id.cover_icon)

        val hintTextView: TextView = getView(R.id.hint_text)
        val llTagContainer: LinearLayout = getView(R.id.ll_tag_container)

    }

    /**
     * The topic service of the click listeners of this item (answer and article detail).
     */
    fun getTopicService(): TopicService = TopicServiceProvider()

    /**
     * Resolves the user-center route to a service; if the result is not a UCenterService,
     * including null, the click does nothing.
     */
    fun openUCenter(uid: String) {
        val service = Router.getService("/ucenters/main")
        if (service is UCenterService) {
            service.goUCenter(uid)
        }
    }

    /**
     * Chooses a layout by list size. One image uses the large cover, with the thumbnail area
     * hidden. Two images show two thumbnails, and the third stays INVISIBLE so it keeps its place.
     * Three images fill all three slots. Longer lists match no branch, so their thumbnails stay
     * INVISIBLE from the reset in onBindViewHolder.
     */
    private fun bindCoverArray(holder: ViewHolder, item: HomeRecommendModel) {
        if (!item.data.coverArray.isNullOrEmpty()) {
            // A 10 dp gap above the images when there are any, set back to 0 in the empty branch.
            holder.rootImageLayout.setViewTopMargin(10f)
            when (item.data.coverArray!!.size) {
                1 -> {
                    holder.rootImageLayout.gone()
                    holder.coverView.visibility = View.VISIBLE
                    // Plain covers never show the play overlay.
                    holder.coverIconView.visibility = View.GONE
                    loadImage(item.data.coverArray!![0], holder.coverView, R.drawable.base_def_img_service_0)
                }
                2 -> {
                    holder.coverView.visibility = View.GONE
                    holder.coverIconView.visibility = View.GONE
                    holder.image1View.visibility = View.VISIBLE
                    holder.image2View.visibility = View.VISIBLE
                    holder.image3View.visibility = View.INVISIBLE
                    holder.videoIcon1View.visibility = View.GONE
                    holder.videoIcon2View.visibility = View.GONE
                    holder.videoIcon3View.visibility = View.GONE
                    loadImage(item.data.coverArray!![0], holder.image1View, R.drawable.base_def_img_service_0)
                    loadImage(item.data.coverArray!![1], holder.image2View, R.drawable.base_def_img_service_0)
                }
                3 -> {
                    holder.coverView.visibility = View.GONE
                    holder.coverIconView.visibility = View.GONE
                    holder.image1View.visibility = View.VISIBLE
                    holder.image2View.visibility = View.VISIBLE
                    holder.image3View.visibility = View.VISIBLE
                    holder.videoIcon1View.visibility = View.GONE
                    holder.videoIcon2View.visibility = View.GONE
                    holder.videoIcon3View.visibility = View.GONE

                    loadImage(item.data.coverArray!![0], holder.image1View, R.drawable.base_def_img_service_0)
                    loadImage(item.data.coverArray!![1], holder.image2View, R.drawable.base_def_img_service_0)
                    loadImage(item.data.coverArray!![2], holder.image3View, R.drawable.base_def_img_service_0)
                }
            }
        } else {
            // With no covers, the whole image area and every slot are hidden, so the row collapses
            // to text.
            holder.rootImageLayout.gone()
            holder.coverView.visibility = View.GONE
            holder.coverIconView.visibility = View.GONE
            holder.rootImageLayout.setViewTopMargin(0f)
            holder.image1View.visibility = View.GONE
            holder.image2View.visibility = View.GONE
            holder.image3View.visibility = View.GONE
        }
    }

    /**
     * Same size rules as bindCoverArray, but each image comes from a resource's cover field and
     * the play icons are shown on the slots in use; a single resource shows the large cover with
     * its icon overlay.
     */
    private fun bindResourceInfo(holder: ViewHolder, item: HomeRecommendModel) {
        if (!item.data.resourceInfo.isNullOrEmpty()) {
            holder.rootImageLayout.setViewTopMargin(10f)
            when (item.data.resourceInfo!!.size) {
                1 -> {
                    holder.coverView.visibility = View.VISIBLE
                    holder.coverIconView.visibility = View.VISIBLE
                    holder.rootImageLayout.gone()
                    holder.videoIcon1View.visibility = View.GONE
                    holder.videoIcon2View.visibility = View.GONE
                    holder.videoIcon3View.visibility = View.GONE
                    loadImage(item.data.resourceInfo!![0].cover, holder.coverView)
                }
                2 -> {
                    holder.coverView.visibility = View.GONE
                    holder.coverIconView.visibility = View.GONE
                    holder.image1View.visibility = View.VISIBLE
                    holder.image2View.visibility = View.VISIBLE
                    holder.image3View.visibility = View.INVISIBLE
                    // Only the two filled slots get play icons; the third icon is GONE along with
                    // its empty slot.
                    holder.videoIcon1View.visibility = View.VISIBLE
                    holder.videoIcon2View.visibility = View.VISIBLE
                    holder.videoIcon3View.visibility = View.GONE
                    loadImage(item.data.resourceInfo!![0].cover, holder.image1View)
                    loadImage(item.data.resourceInfo!![1].cover, holder.image2View)
                }
                3 -> {
                    holder.coverView.visibility = View.GONE
                    holder.coverIconView.visibility = View.GONE
                    holder.image1View.visibility = View.VISIBLE
                    holder.image2View.visibility = View.VISIBLE
                    holder.image3View.visibility = View.VISIBLE
                    holder.videoIcon1View.visibility = View.VISIBLE
                    holder.videoIcon2View.visibility = View.VISIBLE
                    holder.videoIcon3View.visibility = View.VISIBLE

                    loadImage(item.data.resourceInfo!![0].cover, holder.image1View)
                    loadImage(item.data.resourceInfo!![1].cover, holder.image2View)
                    loadImage(item.data.resourceInfo!![2].cover, holder.image3View)
                }
            }
        } else {
            // In the empty case, the top margin is reset and every cover, thumbnail and play icon
            // is hidden.
            holder.rootImageLayout.setViewTopMargin(0f)
            holder.coverView.visibility = View.GONE
            holder.coverIconView.visibility = View.GONE
            holder.image1View.visibility = View.GONE
            holder.image2View.visibility = View.GONE
            holder.image3View.visibility = View.GONE
            holder.videoIcon1View.visibility = View.GONE
            holder.videoIcon2View.visibility = View.GONE
            holder.videoIcon3View.visibility = View.GONE
        }
    }

    /**
     * The view must be a direct child of a ConstraintLayout or the cast throws; the value is given
     * in dp and converted to pixels with DensityUtils before being set.
     */
    private fun View.setViewTopMargin(value: Float) {
        val layoutParams = this.layoutParams
        val constraintParams = layoutParams as ConstraintLayout.LayoutParams
        constraintParams.topMargin = DensityUtils.dp2px(this.context, value)
    }

    /**
     * Maps 0 to the first thumbnail and 1 to the second; every other index, including negative or
     * larger ones, returns the third.
     */
    private fun getCoverImageView(holder: ViewHolder, imageIndex: Int): ImageView {
        val imageView = when (imageIndex) {
            0 -> {
                holder.image1View
            }
            1 -> {
                holder.image2View
            }
            else -> {
                holder.image3View
            }
        }
        return imageView
    }

}
