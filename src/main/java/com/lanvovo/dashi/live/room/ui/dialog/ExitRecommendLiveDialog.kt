/*
 * Shows a centered popup offered when leaving a live room: on creation it requests recommended
 * rooms for uid and lays them out in one grid row, or hides recommendGroup when the request fails,
 * returns no data or returns an empty list. Tapping a recommended room dismisses the popup and
 * hands its LiveInfoModel to block. The exit and zoom buttons dismiss the popup and notify the
 * single ClickListener, which clickObservable installs so that a subscriber receives true for exit
 * and false for zoom. Subscribe before the user taps, because a tap with no listener only
 * dismisses.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.RecommendLiveViewBinder
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import kotlinx.android.synthetic.main.live_room_exit_room_recommend_live_dialog.*
import me.drakeet.multitype.Items

/**
 * The activity field casts context, so any Context that is not a FragmentActivity makes
 * construction throw ClassCastException. uid selects whose recommendations are fetched, and liveId
 * is only sent with the exit tracking event.
 */
@SuppressLint("ViewConstructor")
class ExitRecommendLiveDialog(
    context: Context,
    val uid: String,
    val liveId: String,
    val block: (LiveInfoModel) -> Unit
) : CenterPopupView(context) {
    /**
     * Initialized only in setupRecommendList, so it must not be read before a non-empty list has
     * arrived.
     */
    private lateinit var adapter: RAdapter
    /**
     * setupRecommendList replaces this list, and the new adapter holds the same instance, so rows
     * are added here only after that swap.
     */
    private var items = Items()
    private val activity: FragmentActivity = context as FragmentActivity
    /**
     * Only one listener is kept, so each setOnClickListener call or clickObservable subscription
     * overwrites the previous one.
     */
    private var clickListener: ClickListener? = null
    /**
     * Setup runs before addAll because it swaps items for a fresh list owned by the new adapter,
     * and adding first would fill the discarded list. The span count is the list size, so three
     * rooms give three columns in a single row.
     */
    private fun updateRecommendList(list: List<RecommendLiveModel>) {
        if (list.isEmpty()) {
            recommendGroup.gone()
        } else {
            setupRecommendList(list.size)
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps each tap to a boolean: exit emits true and zoom emits false.
     */
    private fun bindClickEmitter(emitter: ObservableEmitter<Boolean>) {
        setOnClickListener(object : ClickListener {
            override fun onZoom() {
                emitter.onNext(false)
            }

            override fun onExit() {
                emitter.onNext(true)
            }
        })
    }

    /**
     * A non-success response, null data or an error hides the recommendation group, and
     * updateRecommendList hides it for an empty list, so the group stays visible only with at
     * least one room. The request is bound to the activity's lifecycle.
     */
    private fun getData() {
        LiveRoomApi.getRecommendLives(activity, "TAG", uid).ioToMain()
            .bindLifecycle(activity)
            .subscribe(object :
                HttpObserver<HttpModel<HttpListModel<RecommendLiveModel>>>() {
                override fun onNext(t: HttpModel<HttpListModel<RecommendLiveModel>>) {
                    if (t.success() && t.data.isNotNull()) {
                        updateRecommendList(t.data.list)
                    } else {
                        recommendGroup.gone()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    recommendGroup.gone()
                }
            })
    }

    /**
     * Builds a new list and adapter on each call, so a second response replaces the shown rooms
     * rather than appending to them.
     */
    private fun setupRecommendList(spanCount: Int) {
        rv.layoutManager = GridLayoutManager(context, spanCount)
        items = Items()
        adapter = RAdapter(items)
        // An item tap closes the popup before handing the room to block.
        adapter.registerBinder(RecommendLiveModel::class.java, RecommendLiveViewBinder(activity, activity) {
            dismiss()
            block(it)
        })
        rv.adapter = adapter
    }

    /** Emits true when the user leaves via exit, false when the dialog is zoomed out. */
    /**
     * The same as clickObservable.
     */
    fun resultObservable(): Observable<Boolean> = clickObservable()

    /**
     * Each subscription reinstalls the click listener, so only the latest subscriber receives
     * taps.
     */
    fun clickObservable(): Observable<Boolean> =
        Observable.create<Boolean> { bindClickEmitter(it) }

    /**
     * The fetch starts as soon as the popup is created, and the buttons are wired whatever its
     * result.
     */
    override fun onCreate() {
        super.onCreate()
        getData()
        // Dismisses before notifying the listener, then records the close event tagged with
        // liveId.
        exit.onClick {
            dismiss()
            clickListener?.onExit()
            EventTracker.onEvent(
                "liveroom_close_windows_live",
                "直播间_关闭_关闭弹窗_推荐直播间",
                mapOf("l_id" to liveId)
            )
        }
        // The safe call leaves zoom unwired when the synthetic lookup yields null.
        zoom?.onClick {
            dismiss()
            clickListener?.onZoom()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.live_room_exit_room_recommend_live_dialog

    fun setOnClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * bindClickEmitter supplies the implementation behind clickObservable.
     */
    interface ClickListener {
        fun onZoom()
        fun onExit()
    }

    /**
     * Gson maps each JSON key named in SerializedName onto these fields, and every field is
     * nullable, so a missing key leaves null.
     */
    data class RecommendLiveModel(
        @SerializedName("announcement")
        var announcement: String?,
        @SerializedName("apply_id")
        var applyId: String?,
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("channel")
        var channel: String?,
        @SerializedName("fans")
        var fans: String?,
        @SerializedName("go_mike_count")
        var goMikeCount: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("im_group_id")
        var imGroupId: String?,
        @SerializedName("index_recommend_end_time")
        var indexRecommendEndTime: Long?,
        @SerializedName("index_recommend_position")
        var indexRecommendPosition: Int?,
        @SerializedName("index_recommend_start_time")
        var indexRecommendStartTime: Long?,
        @SerializedName("is_paid_call")
        var isPaidCall: Int?,
        @SerializedName("is_video")
        var isVideo: Int?,
        @SerializedName("live_id")
        var liveId: String?,
        @SerializedName("mike_count")
        var mikeCount: Int?,
        @SerializedName("new_cover")
        var newCover: String?,
        @SerializedName("new_top_icon")
        var newTopIcon: String?,
        @SerializedName("online_num")
        var onlineNum: Int?,
        @SerializedName("online_num_diff")
        var onlineNumDiff: Int?,
        @SerializedName("popularity")
        var popularity: Int?,
        @SerializedName("prev_real_online_num")
        var prevRealOnlineNum: Int?,
        @SerializedName("real_online_num")
        var realOnlineNum: Int?,
        @SerializedName("real_start_time")
        var realStartTime: Long?,
        @SerializedName("recommend_end_time")
        var recommendEndTime: Long?,
        @SerializedName("recommend_position")
        var recommendPosition: Int?,
        @SerializedName("recommend_start_time")
        var recommendStartTime: Long?,
        @SerializedName("show_type")
        var showType: String?,
        @SerializedName("start_time")
        var startTime: Long?,
        @SerializedName("start_time_format")
        var startTimeFormat: String?,
        @SerializedName("status")
        var status: Int?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("top_icon")
        var topIcon: String?,
        @SerializedName("type")
        var type: List<Type>?,
        @SerializedName("uid")
        var uid: String?,
        @SerializedName("user_introduction")
        var userIntroduction: String?,
        @SerializedName("user_recommend_question")
        var userRecommendQuestion: List<UserRecommendQuestion>?,
        @SerializedName("username")
        var username: String?,
        @SerializedName("virtual_num")
        var virtualNum: Int?,
        @SerializedName("voc_status")
        var vocStatus: Int?
    ) : Serializable

    /**
     * One entry of the room's type list.
     */
    data class Type(
        @SerializedName("id")
        var id: String?,
        @SerializedName("name")
        var name: String?
    ) : Serializable

    /**
     * One entry of userRecommendQuestion, pairing an avatar with a question.
     */
    data class UserRecommendQuestion(
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("question")
        var question: String?
    ) : Serializable
}
