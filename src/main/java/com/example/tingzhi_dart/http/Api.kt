package com.example.tingzhi_dart.http

import com.example.tingzhi_dart.util.AppStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.http.ApiHost
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Builds the widget request services: the app's API host, the stored token and platform as
 * headers, JSON bodies read and written with Gson.
 */
object Api {

    private val gson = Gson()

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("token", AppStorage.getStr("token"))
                    .header("platform", AppStorage.getStr("platform"))
                    .header("deviceId", AppStorage.getStr("deviceId"))
                    .build()
                chain.proceed(request)
            }
            .build()
        Retrofit.Builder()
            .baseUrl(ApiHost.base() + "/")
            .client(client)
            .addConverterFactory(GsonFactory(gson))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    private class GsonFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> {
            return Converter<Any?, RequestBody> { value ->
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value))
            }
        }
    }
}
