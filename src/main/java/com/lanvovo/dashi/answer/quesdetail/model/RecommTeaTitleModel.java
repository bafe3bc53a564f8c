package com.lanvovo.dashi.answer.quesdetail.model;

/**
 * Title row above the recommended teachers of a question detail.
 */
public class RecommTeaTitleModel {
}
