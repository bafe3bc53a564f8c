package com.melterio.livesdk.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melterio.livesdk.model.ImMessageModel
import com.melterio.livesdk.model.im.IIMBaseModel
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.model.im.IMSendUserModel
import com.melterio.livesdk.model.im.IMServerCardModel
import com.melterio.livesdk.model.im.IMTextModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 直播间 IM：加入 / 退出房间群组，发消息，把收到的消息分发给监听者。
 * 这里没有连 IM 服务器：发出的消息在本机回显给当前群组的监听者。
 */
object ImController {

    /** 收到一条 IM 消息。 */
    fun interface OnMessageListener {
        fun onMessage(imMessageModel: ImMessageModel)
    }

    /** 与 [OnMessageListener] 相同，供通话流程使用。 */
    interface ImMessageCallback : OnMessageListener

    private val listeners = CopyOnWriteArrayList<OnMessageListener>()
    private val main = Handler(Looper.getMainLooper())
    private val joinedGroups = LinkedHashSet<String>()
    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    /** IM 已就绪后执行 block。 */
    fun ensureLogin(block: () -> Unit) {
        block()
    }

    fun joinImGroup(groupId: String) {
        joinedGroups.add(groupId)
    }

    fun exitRoom(groupId: String) {
        joinedGroups.remove(groupId)
    }

    /** 直播结束：退出所有群组后回调。 */
    fun onRoomClosed(block: () -> Unit) {
        joinedGroups.clear()
        block()
    }

    fun addMessageListener(listener: OnMessageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeMessageListener(listener: OnMessageListener) {
        listeners.remove(listener)
    }

    fun addMessageCallback(callback: ImMessageCallback) = addMessageListener(callback)

    fun removeMessageCallback(callback: ImMessageCallback) = removeMessageListener(callback)

    /** 以 sender 的身份往群组 groupId 发一条消息。 */
    fun sendMessage(activity: FragmentActivity, sender: IMSendUserModel, model: IIMBaseModel, groupId: String) {
        model.imSendUserModel = sender
        dispatch(ImMessageModel(model.javaClass.simpleName, model, groupId, false))
    }

    fun sendTextMessage(activity: FragmentActivity, sender: IMSendUserModel, model: IMTextModel, groupId: String) =
        sendMessage(activity, sender, model, groupId)

    fun sendServerCard(activity: FragmentActivity, sender: IMSendUserModel, model: IMServerCardModel, groupId: String) =
        sendMessage(activity, sender, model, groupId)

    fun sendClassCard(activity: FragmentActivity, sender: IMSendUserModel, model: IMClassModel, groupId: String) =
        sendMessage(activity, sender, model, groupId)

    /**
     * 一条 JSON 群消息：msgType 是消息体的类名（与 [sendMessage] 发出的一致），msgModel 是消息体。
     * 不认识的类型解析出的 msgModel 为 null（isValidMsg 为 false）。
     */
    fun parseMessage(json: JsonObject, groupId: String): ImMessageModel {
        val type = json.get("msgType")?.asString ?: ""
        val modelClass = runCatching { Class.forName(IIMBaseModel::class.java.`package`!!.name + "." + type) }
            .getOrNull()?.takeIf { IIMBaseModel::class.java.isAssignableFrom(it) }
        val model = modelClass?.let { Gson().fromJson(json.get("msgModel") ?: JsonObject(), it) }
        return ImMessageModel(type, model, groupId, false)
    }

    /** 把一条消息交给所有监听者（在主线程）。 */
    fun dispatch(message: ImMessageModel) {
        main.post { listeners.forEach { it.onMessage(message) } }
    }
}
