/*
 * Shows a bottom input popup for a room message that opens the keyboard and starts with the
 * earlier draft. Tapping send passes the non-empty text to sendCallback, and closing passes the
 * current text to dismissCallback so the caller can keep it as the next draft. The companion holds
 * the last shown popup so dismissCurrent can close it. Views are looked up by id once and then
 * cached.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.showToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import kotlin.jvm.JvmStatic

class PublishCommentDialog(
    context: Context,
    val lastInputContent: String,
    val sendCallback: ((String) -> Unit),
    val dismissCallback: ((String) -> Unit)
) : BottomPopupView(context) {

    companion object {
        var currentPopup: BasePopupView? = null

        @JvmStatic
        fun show(
            context: Context,
            lastInputContent: String,
            sendCallback: ((String) -> Unit),
            dismissCallback: ((String) -> Unit)
        ) {
            // Replaces the stored reference without dismissing any popup already held there.
            currentPopup = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    PublishCommentDialog(
                        context,
                        lastInputContent,
                        sendCallback,
                        dismissCallback
                    )
                )
                .show()
        }

        @JvmStatic
        fun dismissCurrent() {
            currentPopup?.apply {
                if (isShow()) {
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        val text = findCachedView<EditText>(R.id.input)!!.text.toString()
        // The identity check keeps a newer popup, opened by a later show call, from being
        // forgotten when an older one closes.
        if (currentPopup === this) {
            currentPopup = null
        }
        dismissCallback(text)
    }

    override fun getImplLayoutId() = R.layout.live_room_msg_input_edit

    override fun onCreate() {
        super.onCreate()
        findCachedView<EditText>(R.id.input)!!.setText(lastInputContent)
        findCachedView<TextView>(R.id.send)!!.onClick {
            val msg = findCachedView<EditText>(R.id.input)!!.text.toString()
            // Only zero-length text is rejected, so whitespace-only text is still sent.
            if (TextUtils.isEmpty(msg)) {
                R.string.live_room_send_msg_is_empty.showToast()
                return@onClick
            }
            // The popup stays open after sending; closing it is left to the caller.
            sendCallback(msg)
        }
    }

    // 用于创建 View 缓存，避免重复的 findViewById
    private val viewCache = mutableMapOf<Int, View>()

    // 加载 View 并缓存它
    fun <T : View> findCachedView(id: Int): T? {
        // A cached view whose type does not match T comes back as null through the safe cast
        // instead of throwing.
        return viewCache.getOrPut(id) {
            findViewById(id)
        } as? T
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
