package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Base of the app's fragments. The view comes from getLayoutId; once it exists the routed
 * (@Autowired) fields are filled and parseArguments, initArguments, onBindView(view), initData, initView,
 * onViewCreated(savedInstanceState, view), onViewReady, initListener,
 * afterViews and loadData run in that order: the pages find their views in onBindView and use them
 * in initData. onLazyInitView runs the first time the fragment is
 * resumed (shown).
 * <p>
 * The stack calls (start, pop) work on the host BaseLingJiActivity's stack, in the manner of the
 * Fragmentation library; onBackPressed lets a fragment take the back key.
 */
public abstract class BaseLingJiFragment extends Fragment implements ISupportFragment {

    private static final long CLICK_INTERVAL = 500L;
    private static long lastClickTime;

    protected View mRootView;
    private boolean lazyInitDone;

    // ---- login state, for code that has no user object at hand ----

    public static boolean isLoggedIn() {
        return UserCenter.isLogin();
    }

    public static boolean isGuestMode() {
        return !UserCenter.isLogin();
    }

    /**
     * Opens the login page.
     */
    public static void toLogin() {
        ARouter.getInstance().build("/login/login").navigation();
    }

    /**
     * True when the user is not logged in; the login page has then been opened.
     */
    public static boolean interceptLogin() {
        if (isLoggedIn()) {
            return false;
        }
        toLogin();
        return true;
    }

    // ---- statistics: reports a user action of this page ----

    protected void onEvent(String eventId) {
        EventTracker.onEvent(eventId);
    }

    protected void onEvent(String eventId, String label) {
        EventTracker.onEvent(eventId, label);
    }

    /**
     * True for a click that follows the previous one too closely (a double tap); such clicks are
     * dropped.
     */
    public static boolean isClickBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ---- life cycle ----

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            mRootView = inflater.inflate(layoutId, container, false);
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        ARouter.getInstance().inject(this);
        onInit();
        parseArguments();
        initArguments();
        onBindView(view);
        initData();
        initView();
        fillData();
        setupView();
        initAdapter();
        onViewCreated(savedInstanceState, view);
        onViewReady();
        initListener();
        afterViews();
        loadData();
        onPostInit(savedInstanceState);
        if (!useLazyLoad() && !lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView();
        }
    }

    /**
     * Whether onLazyInitView waits for the fragment to be first shown (true), or runs as soon as
     * the view is set up (false).
     */
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView();
        }
        trackUvExposure();
    }

    /**
     * Each time the page is shown: the page's view (UV) statistics.
     */
    public void trackUvExposure() {
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Reads the page's arguments; runs before initArguments.
     */
    public void parseArguments() {
    }

    /**
     * First of the set-up steps, once the view exists (routed fields are filled by now).
     */
    public void onInit() {
    }

    /**
     * Reads the fragment's arguments (routed fields are filled by now), before onBindView.
     */
    public void initArguments() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void onBindView(View view) {
    }

    /**
     * Fills the bound views with the page's data, once onBindView and initData have run.
     */
    public void fillData() {
    }

    /**
     * Shows the empty placeholder in place of the page's content.
     */
    public void showEmptyView() {
        if (!(mRootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) mRootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(View.GONE);
        }
        LayoutInflater.from(root.getContext()).inflate(R.layout.base_no_found_placeholder, root, true);
    }

    /**
     * The view is bound (after onBindView, before initListener).
     */
    protected void onViewCreated(Bundle savedInstanceState, View view) {
    }

    /**
     * The views are bound and in place: the page can fill them and start loading.
     */
    public void onViewReady() {
    }

    public void initListener() {
    }

    /**
     * Sets up the bound views (tabs, lists), once onBindView and initData have run.
     */
    public void setupView() {
    }

    /**
     * Sets up the page's list adapter, after the views are bound and before the data loads.
     */
    public void initAdapter() {
    }

    public void afterViews() {
    }

    protected void loadData() {
    }

    /**
     * Last step once the view exists, after loadData.
     */
    public void onPostInit(Bundle savedInstanceState) {
    }

    /**
     * Runs once, the first time the fragment is shown.
     */
    public void onLazyInitView() {
    }

    /**
     * New arguments for a fragment that is already shown (its page was opened again).
     */
    public void onNewBundle(Bundle args) {
    }

    // ---- helpers ----

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Disposes subscriptions at the matching lifecycle end of this fragment.
     */
    public ScopeProvider getScopeProvider() {
        return AndroidLifecycleScopeProvider.from(this);
    }

    /**
     * The page a login started here reports back to.
     */
    public Object getLoginTarget() {
        return this;
    }

    public View findView(@IdRes int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return (T) findView(id);
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Frees what the page holds (dialogs, players) when its view is destroyed.
     */
    public void releaseResources() {
    }

    public int getResColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public int getColorCompat(@ColorRes int colorRes) {
        return getResColor(colorRes);
    }

    public void showToast(@StringRes int resId) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(CharSequence text) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the host page.
     */
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The back button of the page's top bar: the same as the back key.
     */
    public void onBackClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    // ---- fragment stack ----

    /**
     * Back key: return true to take it, false to let the stack pop or the page close.
     */
    public boolean onBackPressed() {
        return !allowsBackPress();
    }

    /**
     * Shows the fragment on top of this one, in the same container.
     */
    public void start(Fragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseLingJiActivity) {
            ((BaseLingJiActivity) activity).startFragment(getId(), this, fragment);
        } else if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .hide(this)
                    .add(getId(), fragment, fragment.getClass().getName())
                    .addToBackStack(fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    public void startFragment(Fragment fragment) {
        start(fragment);
    }

    /**
     * Takes the top fragment off the stack.
     */
    public void pop() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Takes this fragment out, whether or not it is on top.
     */
    public void popSelf() {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Adds a child fragment, tagged with its class name.
     */
    public void addFragment(@IdRes int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * A child fragment of the class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    private int containerId;

    /**
     * The view of this page that holds its child fragments.
     */
    public void initContainer(@IdRes int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    /**
     * Whether the back key may leave this page.
     */
    public boolean allowsBackPress() {
        return true;
    }
}
