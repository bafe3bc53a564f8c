/*
 * Binds one teacher review row: a circular avatar, the nickname, the creation time and the review
 * text. The score is shown twice, as text and on a LingjiRatingBar.
 */
package com.melterio.livesdk.item

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.model.TeacherEvaluateModel
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar
import com.melterio.livesdk.view.rv.LayoutItemBinder
import com.melterio.livesdk.view.rv.RViewHolder

/**
 * 老师评价item
 */
class TeacherEvaluateItem(
    context: FragmentActivity
) : LayoutItemBinder<TeacherEvaluateModel.EvaluateItem>() {
    override fun getLayoutId() = R.layout.live_sdk_evaluate_item

    override fun bind(holder: RViewHolder, item: TeacherEvaluateModel.EvaluateItem) {

        val iv = holder.getView(R.id.avatarIv) as ImageView
        // loadCircleImageUrl crops the avatar to a circle, unlike the rounded-corner loader that
        // the other rows use.
        LiveSdk.sdkInterface.loadCircleImageUrl(iv,item.avatar)

        holder.setText(R.id.nameTv, item.nickname)
        holder.setText(R.id.dateTv, item.createAt)
        holder.setText(R.id.contentTv, item.content)
        // The same score value feeds both the numeric label and the rating bar, so the two show
        // one value.
        holder.setText(R.id.scoreTv, item.score.toString())
        val ratingBar = holder.getView(R.id.ratingBar) as LingjiRatingBar
        ratingBar.setRating(item.score)
    }
}
