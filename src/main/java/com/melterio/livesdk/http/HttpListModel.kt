package com.melterio.livesdk.http

/**
 * 列表类接口的数据：list 为当前页，total 为总数。
 */
data class HttpListModel<T>(
    var list: List<T> = emptyList(),
    var total: Int = 0
)
