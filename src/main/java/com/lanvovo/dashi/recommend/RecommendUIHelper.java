/*
 * Opens the user search screen through the app Router, passing the keyword in a Bundle under
 * "search_keyword"; the class cannot be instantiated.
 */
package com.lanvovo.dashi.recommend;

import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.router.Router;

public class RecommendUIHelper {
    private RecommendUIHelper() {
    }

    public static void openUserSearch(String keyword) {
        Bundle data = new Bundle();
        data.putString("search_keyword", keyword);
        Router.navigate("/recom/search/user", data);
    }
}
