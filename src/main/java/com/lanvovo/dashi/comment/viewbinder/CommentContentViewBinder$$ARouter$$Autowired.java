/*
 * Fills the binder's UCenterService field by resolving the "/ucenters/main" route through ARouter
 * and casting the result; the target passed to inject must be a CommentContentViewBinder, or the
 * cast fails.
 */
package com.lanvovo.dashi.comment.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class CommentContentViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentContentViewBinder substitute = (CommentContentViewBinder)target;
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
