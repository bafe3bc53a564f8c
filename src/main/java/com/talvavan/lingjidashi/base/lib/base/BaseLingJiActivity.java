package com.talvavan.lingjidashi.base.lib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.List;

/**
 * Base of the app's activities. onCreate sets the layout from getLayoutId, fills the routed
 * (@Autowired) fields, then calls initArguments, onBindView(root view), initData, initView, initFragment, initListener,
 * afterViews, loadData and onPostInit in that order: the pages find their views in onBindView and use them in initData.
 * <p>
 * It also keeps a fragment stack in the manner of the Fragmentation library: loadRootFragment puts
 * the first fragment into a container, fragments start others on top of themselves
 * (BaseLingJiFragment.start) and pop back; the back key goes to the top fragment first and then to
 * onBackPressedSupport, which pops while more than one fragment is stacked and finishes otherwise.
 */
public abstract class BaseLingJiActivity extends AppCompatActivity {

    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        rootView = findViewById(android.R.id.content);
        ARouter.getInstance().inject(this);
        initArguments();
        onBindView(rootView);
        initData(savedInstanceState);
        initView();
        setupView();
        initFragment();
        initListener();
        afterViews();
        loadData();
        onPostInit(savedInstanceState);
    }

    /**
     * The layout to show; 0 when the subclass sets its own content view.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Reads what the page was opened with (routed fields are filled by now), before onBindView.
     */
    public void initArguments() {
    }

    public void initData(Bundle savedInstanceState) {
        initData();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void onBindView(View rootView) {
    }

    /**
     * Sets up the bound views (tabs, lists), once onBindView and initData have run.
     */
    public void setupView() {
    }

    /**
     * Puts the page's fragments in place, once the views are bound.
     */
    public void initFragment() {
    }

    public void initListener() {
    }

    public void afterViews() {
    }

    public void loadData() {
    }

    /**
     * Last step of onCreate, after loadData.
     */
    public void onPostInit(Bundle savedInstanceState) {
    }

    public BaseLingJiActivity getActivity() {
        return this;
    }

    /**
     * The page a login started here reports back to.
     */
    public Object getLoginTarget() {
        return this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Runs the task once the content view has been laid out, unless the page is gone by then.
     */
    public void bindDelayed(final Runnable runnable) {
        View view = rootView != null ? rootView : getWindow().getDecorView();
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    runnable.run();
                }
            }
        });
    }

    // ---- fragments ----

    /**
     * Adds the fragment to the container, tagged with its class name.
     */
    public void addFragment(@IdRes int containerId, Fragment fragment) {
        addFragment(containerId, fragment, fragment.getClass().getName());
    }

    public void addFragment(@IdRes int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces what the container shows with the fragment, tagged with its class name.
     */
    public void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Closes every dialog fragment this activity shows.
     */
    public void dismissDialogs() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    public Fragment findFragmentByTag(Class<?> fragmentClass) {
        return findFragmentByTag(fragmentClass.getName());
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) findFragmentByTag(fragmentClass.getName());
    }

    public Fragment findFragment(String tag) {
        return findFragmentByTag(tag);
    }

    public <T extends Fragment> T findFragmentByClass(Class<T> fragmentClass) {
        return findFragment(fragmentClass);
    }

    /**
     * Puts the first fragment of the stack into the container. It is kept in the back stack, so
     * the stack counts one entry while only the root is shown.
     */
    public void loadRootFragment(@IdRes int containerId, Fragment fragment) {
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the fragment on top of the current top fragment, in the same container.
     */
    public void start(Fragment fragment) {
        Fragment top = getTopFragment();
        int containerId = top != null && top.getId() != 0 ? top.getId() : android.R.id.content;
        startFragment(containerId, top, fragment);
    }

    void startFragment(@IdRes int containerId, Fragment from, Fragment fragment) {
        String tag = fragment.getClass().getName();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag);
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Shows the fragment: as the first of the stack in the content area when the stack is empty,
     * else on top of the current one. The launch mode is not used.
     */
    public void showFragment(ISupportFragment fragment, int launchMode) {
        if (getTopFragment() == null) {
            loadRootFragment(android.R.id.content, (Fragment) fragment);
        } else {
            start((Fragment) fragment);
        }
    }

    /**
     * Takes the top fragment off the stack.
     */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (!fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    /**
     * The fragment last added to the stack that is still shown, or null.
     */
    public Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getId() != 0) {
                return fragment;
            }
        }
        return null;
    }

    public Fragment findCurrentFragment() {
        return getTopFragment();
    }

    @Override
    public void onBackPressed() {
        Fragment top = getTopFragment();
        if (top instanceof BaseLingJiFragment && ((BaseLingJiFragment) top).onBackPressed()) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Back key after the top fragment declined it: pops while more than one fragment is stacked,
     * otherwise leaves the page.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /**
     * Leaves the page (a page shown from a plain object, such as a chat page, closes its activity).
     */
    public void closePage() {
        finish();
    }
}
