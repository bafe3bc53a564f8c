/*
 * Hosts UserVoiceFragment in the layout's fragment container and fills the header from TopModel
 * events sent on the RxBus key "action_update_topic_info". The back button finishes the activity.
 * The subscription moves results to the main thread with ioToMain before it touches views. It is
 * disposed with this activity's lifecycle, so events that come after the activity ends are not
 * handled.
 */
package com.lanvovo.dashi.answer.main

import android.view.View
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.main.model.TopModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.melterio.livesdk.ext.load
import com.melterio.livesdk.ext.visible
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.answer_user_voice_activity.*

class UserVoiceActivity : BaseLingJiActivity() {

    // The views used below come from synthetic lookups on this layout, so it must keep the backIv,
    // imageIv, tvTopicDesc and fragment ids.
    override fun getLayoutId(): Int {
        return R.layout.answer_user_voice_activity
    }

    override fun onBindView(view: View?) {
        backIv.onClick { finish() }
        backIv.visible()
        replaceFragment(R.id.fragment, UserVoiceFragment())
        // Topic info is posted by UserVoiceFragment once the list has loaded
        RxBus.getDefault().toObservable("action_update_topic_info", TopModel::class.java)
                .ioToMain()
                .`as`(RxLifecycleUtil.autoDispose(this))
                .subscribe(Consumer { topModel ->
                    if (isNotNull(topModel)) {
                        val imageUrl = topModel.bgUrl
                        loadImage(imageUrl, imageIv, R.drawable.base_def_img_rect_horizontal)
                        // The image and description change together, and only for non-null models,
                        // so an empty event keeps the previous header.
                        tvTopicDesc.text = topModel.description
                    }
                }, RxUtil.errorConsumer())
    }

    override fun loadData() {
        load(this)
    }
}
