package com.melterio.livesdk.view.rvindicator

/**
 * 分页网格布局：rows x columns 一页，按页滚动；翻页通过 [OnPageChangeListener] 告知。
 */
class PagerGridLayoutManager(rows: Int, columns: Int, orientation: Int) :
    com.gcssloop.widget.PagerGridLayoutManager(rows, columns, orientation) {

    interface OnPageChangeListener {
        fun onPageSizeChanged(pageSize: Int)

        fun onPageSelect(pageIndex: Int)
    }

    fun setPageChangeListener(listener: OnPageChangeListener?) {
        setPageListener(if (listener == null) null else object : PageListener {
            override fun onPageSizeChanged(pageSize: Int) = listener.onPageSizeChanged(pageSize)

            override fun onPageSelect(pageIndex: Int) = listener.onPageSelect(pageIndex)
        })
    }
}
