/*
 * Callbacks for creating fragments, adding them to containers and receiving consulting-room
 * events.
 */
package com.lanvovo.dashi.answer.consult;

import androidx.fragment.app.Fragment;

public interface ConsultingRoomUICallback {
    Fragment createFragment(String from);
    void addFragment(int containerId, Fragment fragment);
    void onEvent(Object object);
}
