package com.talvavan.base.ext

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value == null

@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value != null

/**
 * Null, or an empty text, collection, map or array.
 */
fun Any?.isEmpty(): Boolean = when (this) {
    null -> true
    is CharSequence -> length == 0
    is Collection<*> -> isEmpty()
    is Map<*, *> -> isEmpty()
    is Array<*> -> size == 0
    else -> false
}

fun Any?.isNotEmpty(): Boolean = !isEmpty()

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
