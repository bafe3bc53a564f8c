/*
 * Fills the two service fields of an AskTeacherMainFragment by resolving their route paths through
 * ARouter. The target passed to inject must be that fragment, or the cast fails.
 */
package com.lanvovo.dashi.answer.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.recommend.RecommendService;

public class AskTeacherMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskTeacherMainFragment substitute = (AskTeacherMainFragment)target;
    // Each field gets whatever its path resolves to, cast to the service interface. The fragment
    // checks both for null before calling them.
    substitute.mRecommendService = (RecommendService)ARouter.getInstance().build("/recoms/main").navigation();
    substitute.mAnswerService = (AnswerService)ARouter.getInstance().build("/answers/main").navigation();
  }
}
