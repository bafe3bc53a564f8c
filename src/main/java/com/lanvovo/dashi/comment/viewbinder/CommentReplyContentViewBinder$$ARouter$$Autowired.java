/*
 * Gives a CommentReplyContentViewBinder its user-center service: when inject is called with that
 * binder, it resolves the "/ucenters/main" route through ARouter and stores the result in the
 * binder's mUCenterService field.
 */
package com.lanvovo.dashi.comment.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class CommentReplyContentViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a CommentReplyContentViewBinder.
    CommentReplyContentViewBinder substitute = (CommentReplyContentViewBinder)target;
    // mUCenterService is package-private, so only a class in this package can assign it here.
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
