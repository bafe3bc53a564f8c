package com.lanvovo.dashi.home.tools.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.postAnswerBookQuestion, parsed by Gson; no caller reads its fields yet.
 */
public class AnswerBookQuestionModel implements Serializable {
}
