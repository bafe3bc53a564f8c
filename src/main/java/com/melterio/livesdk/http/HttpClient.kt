package com.melterio.livesdk.http

import okhttp3.OkHttpClient
import com.google.gson.Gson
import com.talvavan.lingjidashi.base.lib.http.ApiHost
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * 直播 SDK 的网络客户端：一个 Retrofit，接口返回按 Gson 解析成 [HttpModel]。
 */
object HttpClient {

    /** 接口域名：App 的接口地址设置（ApiHost，即 app.api.base）；每个请求发出时还按当时的设置改到所设的地址。 */
    var baseUrl: String = ApiHost.base() + "/"

    /** 每个请求带上的公共头（如 token），由宿主填写。 */
    val headers: MutableMap<String, String> = LinkedHashMap()

    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(ApiHost.hostInterceptor())
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                headers.forEach { (k, v) -> builder.header(k, v) }
                chain.proceed(builder.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonResponseFactory(Gson()))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}

/** 把响应体按声明的返回类型用 Gson 解析。 */
class GsonResponseFactory(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { gson.fromJson<Any?>(it.charStream(), type) }
    }
}
