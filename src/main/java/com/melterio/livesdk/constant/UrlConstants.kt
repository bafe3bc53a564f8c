package com.melterio.livesdk.constant

import com.melterio.livesdk.LiveSdk

class UrlConstants {
    companion object PageUrls {
        /* 正式环境 */
        private const val RELEASE_URL = "https://m.liveapp.example"
        /* 测试环境 */
        private const val TEST_URL = "https://sandbox-m.livetest.example"

        /**
         * Evaluated once, when PageUrls is first loaded, so a later change to
         * LiveSdk.sdkInterface does not switch environments. The two const URLs below never
         * follow this flag.
         */
        private val baseUrl = if (LiveSdk.sdkInterface.isSandbox()) {
            TEST_URL
        } else {
            RELEASE_URL
        }

        //奖品列表
        const val REWARD_LIST_URL = "http://static-page.livestatic.example/protocol/tza/live_reward_list.html"
        //文章分享
        const val ARTICLE_SHARE_URL = "https://m.liveapp.example/live/articleShare?article_id=1715"

        val complaintUrl: String
            get() = baseUrl + "/live/complaint"

        val newVipUrl: String
            get() = baseUrl + "/live/newVip?showSvip=1"


    }
}
