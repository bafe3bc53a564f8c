/*
 * Copies the fragment's argument Bundle into its question fields: inject casts the target, reads
 * the int under "extra_question_id" and the Serializable under "extra_ask_type", and casts the
 * latter to QuestionTypeEnum.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;

public class MineAskQuestionDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineAskQuestionDetailFragment substitute = (MineAskQuestionDetailFragment)target;
    // The target must already have arguments set before inject runs; if the id key is absent,
    // getInt returns 0.
    substitute.mQuestionId = substitute.getArguments().getInt("extra_question_id");
    substitute.mQuestionTypeEnum = (QuestionTypeEnum)substitute.getArguments().getSerializable("extra_ask_type");
  }
}
