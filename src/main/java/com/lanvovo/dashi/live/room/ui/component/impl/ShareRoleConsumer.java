/*
 * On each emission, whatever its value, marks the core component as having shared its role and
 * sends the current user role through the room controller.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import io.reactivex.functions.Consumer;

class ShareRoleConsumer implements Consumer<Boolean> {

    final LiveCoreComponent component;

    ShareRoleConsumer(LiveCoreComponent component) {
        this.component = component;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        component.hasSharedRole = true;
        component.getRoomController().shareUserRole(component.getUserRole());
    }
}
