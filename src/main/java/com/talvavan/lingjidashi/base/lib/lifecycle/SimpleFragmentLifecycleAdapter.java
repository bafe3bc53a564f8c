/*
 * Lets a listener subclass override only the lifecycle callbacks it cares about, since every one
 * of the seven methods here does nothing.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

/**
 * 所有回调均为空实现，按需覆写
 */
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
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }
}
