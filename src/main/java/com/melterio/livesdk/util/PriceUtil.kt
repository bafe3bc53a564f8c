package com.melterio.livesdk.util

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.melterio.livesdk.model.im.IMServerCardModel

/**
 * 价格显示：前面加人民币符号；服务卡片有原价时原价划线显示。
 */
object PriceUtil {

    fun setPrice(context: Context, price: String, textView: TextView) {
        textView.text = format(price)
    }

    fun setServicePrice(context: Context, item: IMServerCardModel, priceView: TextView, oriPriceView: TextView) {
        priceView.text = format(item.price)
        if (TextUtils.isEmpty(item.originalPrice) || item.originalPrice == item.price) {
            oriPriceView.visibility = View.GONE
        } else {
            oriPriceView.visibility = View.VISIBLE
            oriPriceView.text = format(item.originalPrice)
            oriPriceView.paintFlags = oriPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun format(price: String): String = if (TextUtils.isEmpty(price)) "" else "¥$price"
}
