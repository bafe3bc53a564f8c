/*
 * Opens the post detail screen for a recommended item when a view is tapped. Each tap first
 * records a click for the item's post id, then routes with the author's uid and the post id in a
 * bundle.
 */
package com.lanvovo.dashi.home.recomm.item

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel
import com.talvavan.lingjidashi.base.lib.router.Router

class PostDetailClickListener(val item: HomeRecommendModel) : (View) -> Unit {

    override fun invoke(view: View) {
        HomeTracker.trackDynamicClick(item.data.id)
        val bundle = Bundle()
        // The receiving screen reads these two string keys, so their names must match what it
        // expects.
        bundle.putString("key_teacher_id", item.data.user.uid)
        bundle.putString("key_dynamic_id", item.data.id)
        Router.navigate("/ucenter/post_detail", bundle)
    }
}
