package com.example.tingzhi_dart.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The daily-mood widget's data: whose fortune it is and today's scores (0..100), with the action a
 * tap opens.
 */
data class FortuneModel(
    val userMess: UserMess = UserMess(),
    val yunShiInfo: YunShiInfo = YunShiInfo()
) {
    data class UserMess(
        val labelName: String = "",
        val avatar: String = ""
    )

    data class YunShiInfo(
        val generalScore: Int = 0,
        val emotionScore: Int = 0,
        val wealthScore: Int = 0,
        val careerScore: Int = 0,
        val action: Int = 0,
        val actionContent: JsonElement = JsonObject()
    )
}
