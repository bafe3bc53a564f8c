/*
 * Binds one recommended-feed post into a list row with an author header, a view count, tag labels,
 * a text description and up to three thumbnails. onCreateViewHolder inflates the row, and the
 * ViewHolder looks up its child views once. onBindViewHolder then resets and refills every part
 * for each item, because rows are reused. Tag backgrounds load asynchronously through
 * BackgroundSetter, which compares the view's tag so a late image is dropped if the row has since
 * been rebound. Tapping the avatar routes to the user center with the author's uid.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.isEmpty
import com.talvavan.base.ext.isNotEmpty
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.talvavan.lingjidashi.base.lib.view.SmartTextView
import mmc.image.ImageLoadListener
import mmc.image.ImageLoader

class HomeRecommendDynamicViewBinder : ItemViewBinder<HomeRecommendModel, HomeRecommendDynamicViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val avatar: LImageView = this.getView(R.id.iv_avatar)
        val nameView: TextView = this.getView(R.id.tv_name)
        val viewTotal2: TextView = this.getView(R.id.tv_view_total)
        val desc: SmartTextView = getView(R.id.tv_desc)
        val image1: LImageView = getView(R.id.iv_image1)
        val image2: LImageView = getView(R.id.iv_image2)
        val image3: LImageView = getView(R.id.iv_image3)
        val imagesGroup: Group = getView(R.id.images_group)
        val tagContainer: LinearLayout = getView(R.id.ll_tag_container)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView =
            inflater.inflate(R.layout.home_recommend_dynamic_item, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeRecommendModel) {
        val activity = holder.context as FragmentActivity
        // hasUser is captured here and read again inside the avatar click listener, so a click
        // routes only when the bound item had a user.
        val hasUser = !item.data.user.isEmpty()
        val user: HomeRecommendModel.DataBean.UserBean? = item.data.user
        if (user != null && hasUser) {
            if (user.avatar.isNotEmpty()) {
                loadImage(user.avatar, holder.avatar)
            }
            holder.nameView.text = user.nickname
        } else {
            // Clearing the name keeps a recycled row from showing the previous item's author.
            holder.nameView.text = null
        }

        holder.viewTotal2.text = holder.getString(R.string.home_recomm_see_count, item.data.viewTotal)

        // Hide every tag view, then show one per top icon
        val childCount = holder.tagContainer.childCount
        for (index in 0 until childCount) {
            val child = holder.tagContainer.getChildAt(index)
            child.gone()
        }
        if (!item.data.topIconList.isNullOrEmpty()) {
            val tagBuilder = StringBuilder()
            item.data.topIconList.forEach {
                // The icon's position picks the child TextView at the same index, so the container
                // must hold at least as many children as topIconList has entries, or the cast
                // fails.
                val index = item.data.topIconList.indexOf(it)
                val tag =
                    holder.tagContainer.getChildAt(index) as TextView
                tag.visible()
                tag.text = it.title
                tagBuilder.append(it.title)
                // The icon URL is stored as the view tag before BackgroundSetter is built, because
                // BackgroundSetter reads it as its key.
                tag.tag = it.icon
                ImageLoader.getInstance()
                    .load(activity, it.icon, BackgroundSetter(tag, activity))
            }
            // The width passed to ellipsize is the measured width of all tag titles joined
            // together, plus the oms_mmc_dp10 dimension, and the content follows the ellipsize
            // result. For example, titles measuring 120px give 120px plus that dimension.
            holder.desc.text = holder.desc.ellipsize(holder.desc.measureTextWidth(tagBuilder.toString()) + activity.resources.getDimensionPixelSize(R.dimen.oms_mmc_dp10)) + item.data.dynamicContent
        } else {
            holder.desc.text = item.data.dynamicContent
        }
        // Visibility depends only on dynamicContent, so tags alone never make the description
        // visible.
        holder.desc.visibility = if (TextUtils.isEmpty(item.data.dynamicContent)) View.GONE else View.VISIBLE
        if (item.data.images.isNullOrEmpty()) {
            holder.imagesGroup.gone()
        } else {
            holder.imagesGroup.visible()
            // All three thumbnails are hidden first so stale images from a reused row never stay
            // visible. A size of 3 or more falls into the else branch and shows only the first
            // three.
            holder.image1.visibility = View.GONE
            holder.image2.visibility = View.GONE
            holder.image3.visibility = View.GONE
            when (item.data.images.size) {
                1 -> {
                    holder.image1.visibility = View.VISIBLE
                    loadImage(item.data.images[0].thumbUrl, holder.image1)
                }
                2 -> {
                    holder.image1.visibility = View.VISIBLE
                    holder.image2.visibility = View.VISIBLE
                    loadImage(item.data.images[0].thumbUrl, holder.image1)
                    loadImage(item.data.images[1].thumbUrl, holder.image2)
                }
                else -> {
                    holder.image1.visibility = View.VISIBLE
                    holder.image2.visibility = View.VISIBLE
                    holder.image3.visibility = View.VISIBLE
                    loadImage(item.data.images[0].thumbUrl, holder.image1)
                    loadImage(item.data.images[1].thumbUrl, holder.image2)
                    loadImage(item.data.images[2].thumbUrl, holder.image3)
                }
            }

        }

        holder.avatar.onClick {
            // The !! relies on hasUser having been true for this same item.
            if (hasUser) openUCenter(item.data.user!!.uid)
        }
        holder.itemView.onClick {
        }
    }

    /**
     * If the router result is not a UCenterService, the call does nothing.
     */
    private fun openUCenter(uid: String) {
        (Router.navigate("/ucenters/main") as? UCenterService)?.goUCenter(uid)
    }


    class BackgroundSetter(private val view: TextView, private val activity: FragmentActivity) :
        ImageLoadListener {
        /**
         * The key is the tag present when the load starts, which is the icon URL set in
         * onBindViewHolder.
         */
        private val key: Any? = view.tag

        override fun onLoadSuccess(bitmap: Bitmap) {
            // If the row was rebound to another icon, the tag no longer matches and this bitmap is
            // discarded.
            if (view.tag != key) return
            view.background = BitmapDrawable(activity.resources, bitmap)
        }

        /**
         * A failed load leaves the tag's current background unchanged.
         */
        override fun onLoadFailed() {}
    }
}
