package com.talvavan.base.ext

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

/** Density-independent pixels to pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dp(value: Int): Int = value.dp

fun Context.getResString(@StringRes resId: Int): String = getString(resId)

fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)

fun getFormatString(context: Context, @StringRes resId: Int, vararg args: Any?): String =
    context.getString(resId, *args)
