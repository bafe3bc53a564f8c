/*
 * Copies the "ext_data" integer from the target fragment's arguments into its extData field when
 * injection runs. The fragment must already have arguments set, because they are read without a
 * null check.
 */
package com.lanvovo.dashi.live.room.manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveManageListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveManageListFragment substitute = (LiveManageListFragment)target;
    substitute.extData = substitute.getArguments().getInt("ext_data");
  }
}
