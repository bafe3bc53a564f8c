/*
 * Fills the fragment's mMineService field with the object ARouter returns for the path
 * "/mines/main", cast to MineService. inject casts its Object target to
 * EvaluationConsultServerFragment, so any other target type throws ClassCastException.
 */
package com.lanvovo.dashi.answer.evaluate.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;

public class EvaluationConsultServerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationConsultServerFragment substitute = (EvaluationConsultServerFragment)target;
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();

  }
}
