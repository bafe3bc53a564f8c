/*
 * Fills the touting detail fragment's two routed fields from its arguments bundle, by the same
 * keys named in its annotations.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;

public class MineAskToutingDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineAskToutingDetailFragment substitute = (MineAskToutingDetailFragment)target;
    // getInt gives 0 when the id is missing; getArguments must be non-null here.
    substitute.mQuestionId = substitute.getArguments().getInt("extra_question_id");
    // The ask type is null when the key is missing.
    substitute.mQuestionTypeEnum = (QuestionTypeEnum)substitute.getArguments().getSerializable("extra_ask_type");
  }
}
