/*
 * Rx error handler that discards every Throwable, so a failed stream ends quietly instead of
 * raising an unhandled error.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Consumer;

class ErrorIgnoreConsumer implements Consumer<Throwable> {

    final LiveCoreComponent component;

    ErrorIgnoreConsumer(LiveCoreComponent component) {
        this.component = component;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
