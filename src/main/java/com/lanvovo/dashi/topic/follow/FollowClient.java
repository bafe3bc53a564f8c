package com.lanvovo.dashi.topic.follow;

import android.app.Activity;

import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Follows teachers from the followed-teacher lists; the callback runs once the server accepted
 * the request.
 */
public class FollowClient {

    private final Activity activity;

    public FollowClient(Activity activity) {
        this.activity = activity;
    }

    public void follow(String source, List<String> uids, Runnable onFollowed) {
        MineService mineService = (MineService) Router.getService("/mines/main");
        if (mineService == null) {
            return;
        }
        mineService.requestFollowInObservable(activity, source, uids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model)) {
                        onFollowed.run();
                    }
                }, e -> {
                });
    }
}
