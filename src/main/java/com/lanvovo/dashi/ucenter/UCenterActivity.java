/*
 * Shows a person's center page from the User passed under "key_user". The activity reloads that
 * user by id through MineService, then adds either a teacher fragment or a plain user fragment
 * into the base container, depending on isTeacher. The loaded user is written back into the intent
 * first, so the chosen fragment is built from extras that hold it. Lifecycle and back-press events
 * go on to a ViewControllerAgent, so the view controllers it hosts follow the activity.
 */
package com.lanvovo.dashi.ucenter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.ucenter.nor.UCenterUserFragment;
import com.lanvovo.dashi.ucenter.tea.UCenterTeaFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.viewcontroller.IViewControllerActivity;
import com.talvavan.lingjidashi.base.lib.viewcontroller.ViewControllerAgent;
import com.talvavan.lingjidashi.base.lib.viewcontroller.ViewControllerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/ucenter/center")
public class UCenterActivity extends BaseLingJiActivity implements IViewControllerActivity {

    /**
     * Hosts the teacher page's top-level view controllers; the activity's callbacks are passed on.
     */
    private final ViewControllerAgent viewControllerAgent = new ViewControllerAgent(this);

    @Override
    public ViewControllerManager getViewControllerManager() {
        return viewControllerAgent.getViewControllerManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewControllerAgent.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewControllerAgent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewControllerAgent.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewControllerAgent.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewControllerAgent.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The agent sees the back press first, and the default back step runs only when the agent
        // reports it unhandled.
        if (!viewControllerAgent.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }


    @Autowired(name = "key_user")
    User mUser;

    @Override
    public void initView() {
        // Without a user there is nothing to load or show, so the activity closes; the return is
        // needed because finish alone would not stop the rest of initView.
        if(mUser == null) {
            finish();
            return;
        }
        final String tag = UCenterTeaFragment.class.getName();
        // Both kinds of fragment are added under the teacher fragment's class name, so this check
        // finds either one. When a fragment is already present, no reload happens and no second
        // fragment is added.
        if (findFragmentByTag(tag) == null) {
            // Most callers know only the id: the user is loaded by it first, so the page fits a
            // teacher or a user. Without an answer the given user decides.
            MineService mineService = (MineService) Router.getService("/mines/main");
            // first turns the stream into one user and falls back to mUser if it completes empty,
            // and an error also yields mUser, so addPage runs exactly once unless the destroy
            // binding disposes the chain first.
            mineService.getUserInfo(mUser.getId())
                    .first(mUser)
                    .onErrorReturnItem(mUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtil.<User>bindUntilDestroy(this))
                    .subscribe(user -> addPage(user, tag));
        }
    }

    private void addPage(User user, String tag) {
        mUser = user;
        // Overwriting the extra makes getExtras carry the loaded user rather than the one the
        // activity was started with.
        getIntent().putExtra("key_user", user);
        BaseLingJiFragment fragment;
        if(mUser.isTeacher()) {
            fragment = UCenterTeaFragment.newInstance(getIntent().getExtras());
        } else {
            fragment = UCenterUserFragment.newInstance(getIntent().getExtras());
        }
        // The tag is the teacher fragment's class name even for the user fragment, which keeps the
        // check in initView working for both.
        addFragment(R.id.base_container, fragment, tag);
    }

    @Override
    public void onBindView(View parent) {

    }
}
