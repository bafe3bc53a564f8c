/*
 * Shows a notice that the user cannot send messages, with a consult-now button. newInstance stores
 * the teacher uid in the arguments, initArguments reads it back, and onBindView wires the button.
 * A click passes only when both injected services and a uid are present. It then gets the
 * teacher's User from MineService, caching it in user, and asks UCenterService to open the
 * provider-server tab for that user.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 不能发送消息的提示用户
 */
public class LimitSendMsgFragment extends BaseLingJiFragment {
    /**
     * Null when there are no arguments or the key is missing; then every click is dropped by the
     * filter.
     */
    private String teacherUid;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;
    @Autowired(name = "/mines/main")
    MineService mMineService;
    /**
     * Holds the User from the first lookup that succeeds; later clicks reuse it instead of calling
     * getUserInfo again.
     */
    private User user;

    public static LimitSendMsgFragment newInstance(String teacherUid) {
        LimitSendMsgFragment fragment = new LimitSendMsgFragment();
        Bundle args = new Bundle();
        // This key must match the one read in initArguments, or teacherUid stays null.
        args.putString("extra_teacher_uid", teacherUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_chat_limit_send_msg_fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            teacherUid = args.getString("extra_teacher_uid");
        }
    }

    @Override
    public void onBindView(View view) {
        TextView consultNowTv = view.findViewById(R.id.consult_now);
        RxUtil.clicks(consultNowTv)
                .filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                // Clicks before injection has filled both services, or with no uid, are dropped
                // silently rather than failing later in the chain.
                return mUCenterService != null
                        && mMineService != null
                        && !TextUtils.isEmpty(teacherUid);
            }
        })
                .flatMap(new Function<Object, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(Object o) throws Exception {
                        // The cache is set only when a result reaches the subscriber, so two
                        // clicks made before the first lookup returns each start their own lookup.
                        if (user != null) {
                            return Observable.just(user);
                        }
                        // A failed lookup ends only this click, so a later click looks up again.
                        return mMineService.getUserInfo(teacherUid)
                                .onErrorResumeNext(Observable.<User>empty());
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                onUserLoaded(user);
            }

            private void onUserLoaded(User user) throws Exception {
                // The parameter shadows the field, so the outer instance must be named to store
                // the cache.
                LimitSendMsgFragment.this.user = user;
                mUCenterService.openTab(user, UCenterTabTypeEnum.PROVIDER_SERVER);
            }
        });
    }

    public void g_() {

    }

}
