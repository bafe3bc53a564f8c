/*
 * Holds a server response: one "topic" object plus a list of user feed entries.
 */
package com.lanvovo.dashi.answer.main.model

import com.google.gson.annotations.SerializedName
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel

/**
 * Gson fills topModel from the "topic" key, and the list comes from HttpListModel.
 */
data class ServerUserVoiceModel(@SerializedName("topic") val topModel: TopModel) : HttpListModel<ServerUserFeedModel>()
