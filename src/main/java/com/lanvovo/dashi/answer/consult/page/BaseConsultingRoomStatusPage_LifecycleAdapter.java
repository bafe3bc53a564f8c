/*
 * Forwards a page's ON_CREATE and ON_DESTROY lifecycle events to its onLifecycleCreate and
 * onLifecycleDestroy methods and ignores every other event.
 */
package com.lanvovo.dashi.answer.consult.page;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseConsultingRoomStatusPage_LifecycleAdapter implements GeneratedAdapter {
    final BaseConsultingRoomStatusPage page;

    BaseConsultingRoomStatusPage_LifecycleAdapter(BaseConsultingRoomStatusPage page) {
        this.page = page;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass does nothing, because the page has no handler that runs for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is given it must approve the call, which keeps one handler from
            // running twice for the same event.
            if (!hasLogger || logger.approveCall("onLifecycleCreate", 1)) {
                page.onLifecycleCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onLifecycleDestroy", 1)) {
                page.onLifecycleDestroy();
            }
            return;
        }
    }
}
