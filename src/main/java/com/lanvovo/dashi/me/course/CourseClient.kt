package com.lanvovo.dashi.me.course

import android.text.TextUtils
import com.google.gson.Gson
import com.melterio.livesdk.http.GsonResponseFactory
import com.talvavan.lingjidashi.base.lib.config.ConstantsHolder
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.http.ApiHost
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 课程请求的客户端: [CourseApi] 的 Retrofit 实现, 带上登录 token 与公共参数(appid、uid、platform)
 */
object CourseClient {

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url().newBuilder()
                val appId = ConstantsHolder.getInstance().appId
                if (!TextUtils.isEmpty(appId)) {
                    url.addQueryParameter("appid", appId)
                }
                val uid = UserCenter.getUid()
                if (!TextUtils.isEmpty(uid)) {
                    url.addQueryParameter("uid", uid)
                }
                url.addQueryParameter("platform", "android")
                val builder = request.newBuilder().url(url.build())
                val token = UserCenter.getToken()
                if (!TextUtils.isEmpty(token)) {
                    builder.header(HttpConfig.HEADER_TOKEN, token)
                }
                chain.proceed(builder.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(ApiHost.base() + "/")
            .client(client)
            .addConverterFactory(GsonResponseFactory(Gson()))
            .build()
    }

    val api: CourseApi by lazy { retrofit.create(CourseApi::class.java) }

    /**
     * Runs one request of [CourseApi] (a method taking the continuation last) as a suspend call.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> call(block: (CourseApi, Continuation<T>) -> Any?): T =
        suspendCoroutineUninterceptedOrReturn { continuation -> block(api, continuation) }
}
