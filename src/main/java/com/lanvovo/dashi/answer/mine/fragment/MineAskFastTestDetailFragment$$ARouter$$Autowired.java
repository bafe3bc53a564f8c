/*
 * Fills the fast-test detail fragment's question id and question type from its arguments bundle,
 * using keys that match the fragment's Autowired names, when ARouter calls inject with the
 * fragment as target.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;

public class MineAskFastTestDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineAskFastTestDetailFragment substitute = (MineAskFastTestDetailFragment)target;
    // Bundle.getInt returns 0 when the key is absent.
    substitute.mQuestionId = substitute.getArguments().getInt("extra_question_id");
    substitute.mQuestionTypeEnum = (QuestionTypeEnum) substitute.getArguments().getSerializable("extra_ask_type");
  }
}
