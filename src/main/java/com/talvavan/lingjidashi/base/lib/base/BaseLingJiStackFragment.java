package com.talvavan.lingjidashi.base.lib.base;

/**
 * A fragment that lives in its host's fragment stack (opened with start, closed with pop or the
 * back key); the stack calls themselves are those of BaseLingJiFragment.
 */
public abstract class BaseLingJiStackFragment extends BaseLingJiFragment {

    /**
     * Whether the page slides in and out when it is opened or closed on the stack.
     */
    public boolean isAnimationEnabled() {
        return true;
    }

    /**
     * The views are ready: the page loads its data (refreshData).
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshData();
    }

    /**
     * Loads or rebuilds the page's data; first run once its views are ready.
     */
    public void refreshData() {
    }

    /**
     * The page looks up the services it uses (run first as the views are set up, so the click
     * handlers find them).
     */
    @Override
    public void onInit() {
        super.onInit();
        initService();
    }

    public void initService() {
    }

    /**
     * Leaves this page: off the stack when it was opened on one, else its activity closes.
     */
    public void popBack() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            activity.finish();
        }
    }
}
