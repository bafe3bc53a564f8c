package com.talvavan.lingjidashi.base.lib.lifecycle;

/**
 * Receives a fragment's lifecycle callbacks through FragmentLifecycle.
 */
public interface FragmentLifecycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
