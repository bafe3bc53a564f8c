/*
 * Converts an ask-info model's answerUser into a TeacherComingModel.
 */
package com.lanvovo.dashi.answer.quesdetail.helper

import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel
import com.lanvovo.dashi.answer.quesdetail.model.TeacherComingModel
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil

internal object TeacherComingParser {

    @JvmStatic
    fun parseTeacherComing(askInfoModel: AskInfoModel): TeacherComingModel {
        val g = GsonUtil.getGson()
        // Serializing and then deserializing with the same Gson copies into a new model every
        // field whose JSON name matches; unmatched fields are ignored.
        return g.fromJson(g.toJson(askInfoModel.answerUser), TeacherComingModel::class.java)
    }
}
