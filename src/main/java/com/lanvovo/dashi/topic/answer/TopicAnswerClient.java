package com.lanvovo.dashi.topic.answer;

import android.app.Activity;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.Collections;

/**
 * The requests of the answer (viewpoint) detail page: following the answer's author needs a
 * login first.
 */
public class TopicAnswerClient {

    private final Activity activity;
    private final FollowClient followClient;

    public TopicAnswerClient(Activity activity) {
        this.activity = activity;
        this.followClient = new FollowClient(activity);
    }

    /**
     * Follows the user once logged in; a signed-out user is sent to log in and nothing is sent.
     * onFollowed runs after the server accepted the follow.
     */
    public void followIfLoggedIn(String tag, String uid, Runnable onFollowed) {
        if (!UserCenter.isLogin()) {
            LoginService loginService = (LoginService) Router.getService("/logins/main");
            if (loginService != null) {
                loginService.goLogin();
            }
            return;
        }
        followClient.follow(tag, Collections.singletonList(uid), onFollowed);
    }
}
