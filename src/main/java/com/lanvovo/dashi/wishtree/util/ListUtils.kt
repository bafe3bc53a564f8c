/*
 * Splits a list into consecutive chunks of partitionSize elements, with the remainder going to the
 * last chunk; each chunk is a subList view of the input.
 */
package com.lanvovo.dashi.wishtree.util

object ListUtils {
    /**
     * 将List<T>分组，每partitionSize个元素一组
     *
     * @param list          原List
     * @param partitionSize 分组大小
     * @return 分组后的List
     */
    fun <T> partition(list: List<T>?, partitionSize: Int): ArrayList<List<T>> {
        val result = ArrayList<List<T>>()
        // 安全校验
        if (list == null || list.isEmpty() || partitionSize <= 0) {
            // A null or empty list, or a size of zero or less, gives an empty result.
            return result
        }
        // 原List长度不超过分组大小，直接加入到结果中
        if (list.size <= partitionSize) {
            // The input list itself is the single chunk, not a copy.
            result.add(list)
            return result
        }
        // 根据分组大小获得组数
        var page: Int
        // Rounds up: 7 items with size 3 gives 7 % 3 = 1, so page = 3.
        if (list.size % partitionSize == 0) {
            page = list.size / partitionSize
        } else {
            page = list.size / partitionSize + 1
        }
        // Only the last chunk ends at list.size, so that example yields [0,3), [3,6) and [6,7).
        for (i in 0 until page) {
            result.add(
                if (i < page - 1)
                    list.subList(i * partitionSize, (i + 1) * partitionSize)
                else
                    list.subList(i * partitionSize, list.size)
            )
        }
        return result
    }
}
