package com.lanvovo.dashi.service.answer.model;

import java.util.List;

/**
 * The row of evaluation tags above a teacher's evaluations.
 */
public class EvaluateTagModel {

    private final List<TeacherEvaluateTagModel> tags;

    public EvaluateTagModel(List<TeacherEvaluateTagModel> tags) {
        this.tags = tags;
    }

    public List<TeacherEvaluateTagModel> getTags() {
        return tags;
    }
}
