package com.lanvovo.dashi.answer.consult.model;

/**
 * @desc 评价成功后提示语
 */
public class EvaluationSuccessTipModel {
}
