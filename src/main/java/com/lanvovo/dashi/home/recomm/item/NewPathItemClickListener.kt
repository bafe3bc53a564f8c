/*
 * Handles a tap on a new-path list item. It first logs a tracking event chosen by the item's
 * status. It then either routes to the teacher's free consult room, or shows a recommend dialog
 * and dispatches the item's protocol. The activity and both services come from the binder passed
 * in.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.View
import com.lanvovo.dashi.service.answer.model.NewPathModel
import com.lanvovo.dashi.service.dialog.NewPathDialog
import com.lanvovo.dashi.service.dialog.TalkingOutRecommendDialog
import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel
import com.talvavan.lingjidashi.base.lib.constant.EventTracker

class NewPathItemClickListener(val item: NewPathModel, val binder: NewPathViewBinder) : (View) -> Unit {
    override fun invoke(it: View) {
        // Report the click event matching the item's current status
        if (item.status == 0) {
            EventTracker.onEvent("homepage_question_free", "首页_问题互动模块_免费领取")
        } else if (item.status == 1) {
            EventTracker.onEvent("homepage_question_use", "首页_问题互动模块_明日使用")
            // Status 1 also opens NewPathDialog with a no-op callback. The routing below still
            // runs afterwards.
            NewPathDialog.show(binder.activity, item, NewPathDialogCallback)
        } else if (item.status == 2) {
            // Within status 2, abvalue 2 logs the call event instead of the question event.
            // Statuses other than 0, 1 and 2 log nothing.
            if (item.abvalue == 2) {
                EventTracker.onEvent("homepage_call_use", "首页_推荐连线模块_立即使用")
            } else {
                EventTracker.onEvent("homepage_question_go", "首页_问题互动模块_立即使用")
            }
        }
        // With isEnterRoom 1, the dialog and protocol are skipped. In either branch, a null
        // teacherBean only skips the teacher step, and the protocol still dispatches if present.
        if (item.isEnterRoom == 1) {
            item.teacherBean?.let { teacher ->
                binder.answerService.routerFreeConsultRoomAndCallDialog(binder.activity, teacher.uid, true, null)
            }
        } else {
            item.teacherBean?.let { teacher ->
                TalkingOutRecommendDialog.show(binder.activity, LiveRoomRecommendModel().apply {
                    avatar = teacher.avatar
                    uid = teacher.uid
                    jobTitle = teacher.jobTitle
                    username = teacher.nickname
                    vocCallDesc = item.vocCallDesc
                }, 1, TalkingOutCallback)
            }
            item.protocol?.let { protocol ->
                binder.mHomeService.msgHandle(protocol.action, protocol.actionContent.toString())
            }
        }
    }
}
