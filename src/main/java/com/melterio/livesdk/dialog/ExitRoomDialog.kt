/*
 * Shows a centered popup whose two text buttons pass the user's choice back to the caller: one
 * runs the exit callback and the other runs the min callback.
 */
package com.melterio.livesdk.dialog

import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.R
import com.melterio.livesdk.http.LiveApiViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlin.ranges.downTo

class ExitRoomDialog(val context: FragmentActivity, private val exit: () -> Unit, private val min: () -> Unit) : CenterPopupView(context) {


    private val liveApiViewModel by lazy { LiveApiViewModel() }
    private val adapter by lazy { MultiTypeAdapter() }

    /**
     * The click handlers are set here because the lookups need the views from the layout that
     * getImplLayoutId names to already be in place.
     */
    override fun onCreate() {
        super.onCreate()

        findViewById<BLTextView>(R.id.exitTv).setOnClickListener {
            exit()
        }
        findViewById<BLTextView>(R.id.zoomTv).setOnClickListener {
            min()
        }
    }

    private fun getRecommendLive() {
        MainScope().launch {
            val flow = 1.downTo(0).asFlow()
                .onEach { delay(100) }
                .flowOn(Dispatchers.IO)
                .catch { }
            flow.collect { }
        }
    }

    /**
     * This layout must contain exitTv and zoomTv as BLTextView views, or the findViewById calls in
     * onCreate fail.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.live_sdk_exit_room_recommend_live_dialog
    }
}
