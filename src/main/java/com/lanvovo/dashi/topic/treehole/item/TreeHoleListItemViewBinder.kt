/*
 * Binds one post row in a list of posts: author, text, counters, a state tag, images and the like
 * control, plus click routing. Clicks go out in three ways: to the two callbacks passed in, to the
 * home service as action/content pairs, or as a cuddle request. The like click changes the bound
 * model directly, so counts and icons stay right when the row is bound again. Every view is reset
 * on each bind because holders are reused across items.
 */
package com.lanvovo.dashi.topic.treehole.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.login.LoginService
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel
import com.lanvovo.dashi.topic.R
import com.lanvovo.dashi.topic.core.TopicRequests
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.visible
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil
import com.talvavan.lingjidashi.base.lib.utils.ThreadUtils
import com.talvavan.lingjidashi.base.lib.utils.animation.SVGAAnimationPlayer
import com.noober.background.drawable.DrawableCreator
import com.opensource.svgaplayer.SVGAImageView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 描述：帖子列表
 */
class TreeHoleListItemViewBinder(private val mActivity: FragmentActivity, private val clickMore: (NewTopicAllItemModel) -> Unit,
                                 private val clickAssist: (NewTopicAllItemModel, Int) -> Unit) : ItemViewBinder<NewTopicAllItemModel, RViewHolder>() {
    /**
     * Resolved through the router only on first use, which is the first tag or row click that
     * routes an action.
     */
    private val mHomeService: HomeService by lazy {
        Router.navigate("/homes/main") as HomeService
    }
    private val svgaPlayer by lazy {
        SVGAAnimationPlayer(mActivity)
    }

    /**
     * The view is inflated without attaching it to the parent, because the RecyclerView attaches
     * item views itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder
            = RViewHolder(inflater.inflate(R.layout.topic_tree_hole_list_item, parent, false))

    /**
     * Every view state below is set on every bind, including default visibilities, because a
     * reused holder still shows whatever the previous item left behind.
     */
    override fun onBindViewHolder(holder: RViewHolder, item: NewTopicAllItemModel) {
        val svgaView = holder.getView<SVGAImageView>(R.id.svgaView)
        loadImage(item.from_user.avatar,holder.getView(R.id.avatarIv))
        holder.setText(R.id.nameTv, item.from_user.nickname)
        // A zero count shows the label text instead of a number, so 0 gives the label and 12 gives
        // "12".
        holder.setText(R.id.commentNumTv,if (item.comment_total == 0) "评论" else item.comment_total.toString())
        holder.setText(R.id.likeNumTv,(item.cuddle_total).toString())
        holder.setText(R.id.dateTv,item.createTime)
        holder.setText(R.id.leftTagTv,item.tagAction.title)
        holder.getView<View>(R.id.leftTagTv).onClick {
            mHomeService.msgHandle(item.tagAction.action, item.tagAction.actionContent.toString())
        }
        val contentTv = holder.getView<TextView>(R.id.contentTv)
        contentTv.setText(
           item.description
        )

        // lineCount is 0 until the TextView has been laid out, so this runs from post(), after
        // layout. Text of 4 lines hides moreLy and 5 or more shows it.
        fun updateVisibility() {
            if (contentTv.lineCount >= 5) {
                holder.setVisible(R.id.moreLy, true)
            } else {
                holder.setVisible(R.id.moreLy, false)
            }
        }
        contentTv.post {
            updateVisibility()
        }
        //评论条数
        holder.setVisible(R.id.commentNumTv, true)
        // Both are set back to visible here because tagType 2 hides them, and a reused holder
        // would otherwise stay hidden.
        holder.setVisible(R.id.commentNumIv, true)
        //是否投过票 和 右下角助力 和 回复我的 的 tag
        var isVoteTv = holder.getView<TextView>(R.id.isVoteTv)
        var wishLy = holder.getView<ConstraintLayout>(R.id.wishLy)
        var wishTv = holder.getView<TextView>(R.id.wishTextTv)
        isVoteTv.text = item.topicTag
        wishTv.text = item.topicTag
        // Both tags are hidden first, and only the branches below show one again. A tagType other
        // than 1, 2 or 3 leaves both hidden.
        wishLy.visibility = View.GONE
        isVoteTv.visibility = View.GONE
        when(item.tagType){
            1 -> {
                // For type 1 the tag shows only on other users' posts, and its colours depend on
                // whether isVote is set.
                if (!item.isMe) { //不是我的
                    isVoteTv.visibility = View.VISIBLE
                    if (item.isVote) {//是否投过票
                        isVoteTv.setTextColor(Color.parseColor("#FFC016"))
                        isVoteTv.setBackground(DrawableCreator.Builder()
                            .setCornersRadius(dp(12).toFloat())
                            .setSolidColor(Color.parseColor("#FFF5DA"))
                            .build())
                    } else {
                        isVoteTv.setTextColor(Color.parseColor("#ffffff"))
                        isVoteTv.setBackground(DrawableCreator.Builder()
                            .setCornersRadius(dp(12).toFloat())
                            .setSolidColor(Color.parseColor("#FFC016"))
                            .build())
                    }
                }

            }
            // Type 2 shows the tag whatever isMe is, and it hides the comment count and its icon.
            2 -> {
                //不显示评论条数
                holder.setVisible(R.id.commentNumTv, false)
                holder.setVisible(R.id.commentNumIv, false)
                isVoteTv.visibility = View.VISIBLE
                isVoteTv.setTextColor(Color.parseColor("#1A87F2"))
                isVoteTv.setBackground(DrawableCreator.Builder()
                    .setCornersRadius(dp(12).toFloat())
                    .setSolidColor(Color.parseColor("#E9F4FF"))
                    .build())
            }
            3 -> {
                if (!item.isMe) { //是否我的
                    wishLy.visibility = View.VISIBLE
                    if (item.isAssist) { //是否助力过
                        // An already assisted post must not fire clickAssist, so any listener left
                        // from an earlier bind of this holder is removed.
                        wishLy.setOnClickListener(null)
                        wishLy.isClickable = false
                        holder.setImageResource(R.id.wishIv, R.drawable.topic_wish_iv1)
                        wishTv.setTextColor(Color.parseColor("#FF720B"))
                        wishTv.setBackground(DrawableCreator.Builder()
                            .setCornersRadius(dp(12).toFloat())
                            .setSolidColor(Color.parseColor("#FFF5DA"))
                            .build())
                    } else {
                        holder.setImageResource(R.id.wishIv, R.drawable.topic_wish_iv0)
                        wishTv.setTextColor(Color.parseColor("#FFFFFF"))
                        wishTv.setBackground(DrawableCreator.Builder()
                            .setCornersRadius(dp(12).toFloat())
                            .setSolidColor(Color.parseColor("#FFC016"))
                            .build())

                        wishLy.onClick {
                            // layoutPosition is passed so the caller can find the row this item
                            // sits in.
                            clickAssist(item, holder.layoutPosition)
                            EventTracker.onEvent("heart_content_light", "心声_内容_助力")//助力
                        }
                    }
                }
            }
        }
        val likeIv = holder.getView<ImageView>(R.id.likeIv)
        //判断是否点赞了
        if (item.isLike) {
            // The icon follows isLike on every bind, so the local toggle below survives rebinds.
            likeIv.setImageResource(R.drawable.topic_like_1)
        } else {
            likeIv.setImageResource(R.drawable.topic_like_0)
        }
        //更多 点击事件
        holder.getView<View>(R.id.moreIv).onClick {
            clickMore(item)
            EventTracker.onEvent("mood_hole_home_more", "情绪树洞_主页_更多", EventTracker.newParams())
        }
        //点赞 动画
         holder.getView<View>(R.id.likeLay).onClick {
            EventTracker.onEvent("heart_content_hug", "心声_内容_拥抱")//拥抱
            // The branch reads the old isLike, and the flag is flipped afterwards. A liked post
            // with cuddle_total 7 drops to 6 and shows the unliked icon.
            if (item.isLike) {
                item.cuddle_total--
                likeIv.setImageResource(R.drawable.topic_like_0)
                svgaView.gone()
            } else {
                item.cuddle_total++
                likeIv.setImageResource(R.drawable.topic_like_1)
                svgaView.visible()
                // The animation plays only when liking. When unliking, the view is simply hidden.
                svgaView.startAnimation()
                ThreadUtils.sleep(20)
            }
            item.isLike = !item.isLike
            // The counter text is refreshed from the changed model field, not from any server
            // reply.
            holder.setText(R.id.likeNumTv,(item.cuddle_total).toString())
            // The same "cuddle" request is sent for both liking and unliking. The result is only
            // passed to HttpUtils, and the local change is kept whatever it returns.
            TopicRequests.cuddleTopic(mActivity,"cuddle",item.id.toString())
                .ioToMain()
                .bindLifecycle(mActivity)
                .subscribe {
                    HttpUtils.handle(it)
                }


        }

        //显示图片
        //如果没有图片隐藏 photoLy 和 coverIv
        if (item.content_image == null || item.content_image.isEmpty()){
            // A null or empty image list hides both the single cover and the grid.
            holder.setVisible(R.id.coverIv, false)
            holder.setVisible(R.id.photoLy,false)
        }else{
            // A single image goes into coverIv, and the grid stays hidden.
            if (item.content_image.size == 1){ //一张图 加载进去
                holder.setVisible(R.id.photoLy, false)
                holder.setVisible(R.id.coverIv, true)
                loadImage(item.content_image[0], holder.getView(R.id.coverIv))
            }else { //多张 让 photoRv 显示 数据
                holder.setVisible(R.id.photoLy, true)
                holder.setVisible(R.id.coverIv, false)
                // A new adapter is built on each bind, laid out as a grid of three columns.
                val photoAdapter = MultiTypeAdapter()
                val recyclerView = holder.getView<RecyclerView>(R.id.photosRv)
                recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
                // The binder is given the full image count even though at most three cells are
                // shown. With 5 images it gets 5 but receives only 3 items.
                photoAdapter.register(String::class.java, PhotosViewBinder(mActivity, true, item.content_image.size) {
                    // Preview gets the whole image list, not the three shown, together with the
                    // value passed back by the clicked cell.
                    PhotoViewUtil.preview(mActivity,
                        item.content_image, it
                    )
                })
                // Only the first three images are listed. subList returns a view of the original
                // list, not a copy.
                if ( item.content_image.size > 3){
                    photoAdapter.setItems(item.content_image.subList(0, 3))
                }else{
                    photoAdapter.setItems(item.content_image)
                }
                recyclerView.adapter = photoAdapter
            }

        }
        // A tap on the whole row routes the item's jumpAction.
        holder.itemView.onClick {//跳转
            // For type 2, routing happens only inside LoginService.checkLogin, and a different
            // event is tracked.
            if(item.tagType == 2){
                EventTracker.onEvent("heart_comment_click", "心声_ 推荐位_点击")
                LoginService.checkLogin {    //要判断是否登录
                    mHomeService.msgHandle(
                        item.jumpAction.action,
                        item.jumpAction.actionContent.toString()
                    )
                }
            }else{
                // Other types route at once, then report the topic title with the click event.
                mHomeService.msgHandle(item.jumpAction.action, item.jumpAction.actionContent.toString())
                val map = EventTracker.newParams()
                // toString() on the title means the parameter is always set to a string, even when
                // the title is null.
                map.put("name", item.topicTitle.toString())
                EventTracker.onEvent("heart_content_click", "心声_内容_点击", map)//内容
            }
        }
    }
}
