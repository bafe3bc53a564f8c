/*
 * A satisfaction survey popup filled from a ContentModel with the teacher's avatar, nickname, job
 * title and description. show builds it with back-press dismissal turned off, so the back key
 * cannot close it. Unsatisfied runs its callback and then dismisses. Satisfied dismisses first,
 * then either runs the satisfied callback when a free follow-up question is allowed, or finishes
 * the activity. The dialog being shown and each button click are reported through AnswerTracker.
 */
package com.lanvovo.dashi.answer.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.AnswerTracker
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.chat.model.ContentModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView

/**
 * 满意度窗口
 * */
class SatisfactionDialog constructor(
    /**
    * Activity，满意且不能免费追问时关闭
    * */val activity: FragmentActivity,
    /**
    * 老师头像、昵称、职称与描述
    * */val contentModel: ContentModel,
    /**
    * 点击不满意时回调
    * */val unSatisfiedCallback: () -> Unit,
    /**
    * 点击满意且可免费追问时回调
    * */val satisfiedCallback: () -> Unit
) : CenterPopupView(activity) {
    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, contentModel: ContentModel, unSatisfiedCallback: () -> Unit, satisfiedCallback: () -> Unit) {
            // dismissOnBackPressed(false) keeps the back key from closing the dialog, so the user
            // must choose through the buttons.
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .asCustom(SatisfactionDialog(activity, contentModel, unSatisfiedCallback, satisfiedCallback))
                .show()
        }
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.answer_dialog_satisfaction
    }

    protected override fun onCreate() {
        super.onCreate()
        // Logged in onCreate, so the shown event fires when the popup view is built.
        AnswerTracker.trackDialogShown()
        val avatar = contentModel.getAvatar()
        val ivAvatar: LImageView = findViewById(R.id.iv_avatar) as LImageView
        avatar.loadImage(ivAvatar, R.drawable.base_avatar_round)
        (findViewById(R.id.tv_teacher_name) as TextView).text = contentModel.getNickname()
        (findViewById(R.id.tv_job_title) as BLTextView).text = contentModel.getJobTitle()
        (findViewById(R.id.tv_job_title) as BLTextView).setVisibility(if (TextUtils.isEmpty(contentModel.getJobTitle())) View.GONE else View.VISIBLE)
        (findViewById(R.id.tv_desc) as TextView).text = contentModel.getVocCallDesc()
        (findViewById(R.id.tv_un_satisfied) as BLTextView).onClick {
            AnswerTracker.trackUnsatisfiedClick()
            // The callback runs before dismiss, so the dialog is still on screen while it
            // executes.
            unSatisfiedCallback.invoke()
            dismiss()
        }
        (findViewById(R.id.tv_satisfied) as BLTextView).onClick {
            AnswerTracker.trackSatisfiedClick()
            // Here the order is reversed: dismiss comes first, then one of the two branches.
            dismiss()
            if (contentModel.getCanFreeChaseAsk()) {
                satisfiedCallback.invoke()
            } else {
                // Without a free follow-up, being satisfied ends the consultation by closing the
                // activity, and satisfiedCallback is not called.
                activity.finish()
            }
        }
    }
}
