package com.example.tingzhi_dart.http

import com.example.tingzhi_dart.model.FortuneModel
import com.example.tingzhi_dart.model.IssueModel
import com.example.tingzhi_dart.model.PrayingLampModel
import retrofit2.http.GET

/**
 * The widget requests. Each answer is an ApiResult around the widget's model.
 */
interface ApiInterface {

    @GET("widget/praying_lamp")
    suspend fun getPrayingLampInfo(): ApiResult<PrayingLampModel>

    @GET("widget/daily_inquiry")
    suspend fun getDailyInquiry(): ApiResult<IssueModel>

    @GET("widget/daily_fortune")
    suspend fun getDailyFortune(): ApiResult<FortuneModel>
}

/**
 * The server's answer: a status code (0 for success), a message and the data.
 */
data class ApiResult<T>(
    val code: Int = -1,
    val msg: String = "",
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 0
}
