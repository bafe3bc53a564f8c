/*
 * Connects a RoomManager.AudioRoom to a LifecycleOwner. onCreate passes the stored context to
 * handler.create. onDestroy calls handler.destroy and then nulls both references, so any later
 * callback does nothing and the context is no longer held.
 */
package com.lanvovo.dashi.livestream;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class AudioRoomLifecycleObserver implements DefaultLifecycleObserver {
    private Context context;
    private RoomManager.AudioRoom handler;

    public AudioRoomLifecycleObserver(Context context, RoomManager.AudioRoom handler) {
        this.context = context;
        this.handler = handler;
    }

    private void clearReferences() {
        context = null;
        handler = null;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (handler != null) {
            handler.create(context);
        }
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (handler != null) {
            handler.destroy();
        }
        clearReferences();
    }

}
