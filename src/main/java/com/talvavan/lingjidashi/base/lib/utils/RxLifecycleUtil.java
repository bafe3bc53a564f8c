package com.talvavan.lingjidashi.base.lib.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RxLifecycleUtil {
    /**
     * 在onDestroy生命周期结束自动取消所有已订阅的内容
     */
    public static <T> AutoDisposeConverter<T> bindUntilDestroy(LifecycleOwner owner) {
        // Disposal is tied to ON_DESTROY whatever the state at subscribe time, so a subscription
        // made in onResume lives until destroy.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }
}
