/*
 * Shows a bottom popup with a RecyclerView that holds a single guess-you-want card. onCreate wraps
 * the model in a one-item Items list and registers GuessYouWantTagProvider for the model's class
 * on an RAdapter. It then binds that adapter with a LinearLayoutManager. The two-string block
 * callback is only passed on to the provider.
 */
package com.lanvovo.dashi.answer.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.chat.item.GuessYouWantTagProvider
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.answer_guess_you_want_dialog.*
import me.drakeet.multitype.Items

@SuppressLint("ViewConstructor")
class GuessYouWantDialog(
    val activity: FragmentActivity,
    private val guessYouWantCardModel: GuessYouWantCardModel,
    val block: (String, String) -> Unit
) : BottomPopupView(activity) {
    override fun onCreate() {
        super.onCreate()

        val list = Items()
        list.add(guessYouWantCardModel)

        val adapter = RAdapter(list).apply {
            // The adapter needs this provider registered for GuessYouWantCardModel to bind the
            // card item.
            register(GuessYouWantCardModel::class.java, GuessYouWantTagProvider(activity, block))
        }

        rv_guess_you_want.layoutManager = LinearLayoutManager(activity)
        rv_guess_you_want.adapter = adapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.answer_guess_you_want_dialog
    }
}
