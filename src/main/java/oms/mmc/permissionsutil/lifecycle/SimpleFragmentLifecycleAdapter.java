/*
 * Empty implementations of the FragmentLifecycleListener callbacks, so a subclass registered with
 * FragmentLifecycle.addListener overrides only the events it cares about and the rest, including
 * replayed ones, do nothing.
 */
package oms.mmc.permissionsutil.lifecycle;

/*****************************************
 *
 * Fragment 生命周期监听器
 *
 *****************************************/
public class SimpleFragmentLifecycleAdapter implements FragmentLifecycleListener {

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onDestroy() {

    }
}
