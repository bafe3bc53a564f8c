package oms.mmc.permissionsutil.lifecycle;

/**
 * Lifecycle events of a fragment, as FragmentLifecycle dispatches them.
 */
public interface FragmentLifecycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onViewCreated();

    void onDestroy();
}
