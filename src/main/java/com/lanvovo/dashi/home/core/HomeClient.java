/*
 * Client for the home screens that delegates following a teacher to the mine module's service,
 * obtained by router path, and reports success back to the caller.
 */
package com.lanvovo.dashi.home.core;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.mine.model.FollowTeaRrequestModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.Collections;
import java.util.List;

/**
 * 首页占卜分析得到服务端通用客户端
 * <p>
 *
 */
public class HomeClient extends BaseClient {

    /**
     * 默认的构造函数
     *
     * @param owner LifecycleOwner 观察者角色
     */
    public HomeClient(LifecycleOwner owner) {
        super(owner);
    }

    public void followTeacher(String teacherUid, ResultCallback<String> callback) {
        // If no service is registered under this path, nothing is sent and the callback is never
        // called.
        MineService mineServcie = (MineService) Router.getService("/mines/main");
        if (mineServcie != null) {
            // Sends a one-element uid list with the true flag, tagged with this class's simple
            // name. The callback is skipped when isSuccess rejects the response; on success it
            // gets the teacher uid, not the server model.
            mineServcie.reqFollow(getLifecycleOwner(), getClass().getSimpleName(), Collections.singletonList(teacherUid), true, new ResultCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                @Override
                public void onResult(HttpModel<List<FollowTeaRrequestModel>> model) {
                    if (isSuccess(model)) {
                        // 关注老师成功
                        if (callback != null) {
                            callback.onResult(teacherUid);
                        }
                    }
                }
            });
        }
    }
}
