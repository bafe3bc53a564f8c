package com.melterio.livesdk.util

import android.content.Context
import android.text.TextUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * 礼物动画：按地址解析 SVGA，成功后交给调用方播放；地址为空或解析失败时什么也不做。
 */
object SvgaUtil {

    fun playAnimation(context: Context, url: String?, onReady: (SVGAVideoEntity) -> Unit) {
        if (TextUtils.isEmpty(url)) return
        val target = runCatching { URL(url) }.getOrNull() ?: return
        SVGAParser(context).decodeFromURL(target, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                onReady(videoItem)
            }

            override fun onError() {
            }
        })
    }
}
