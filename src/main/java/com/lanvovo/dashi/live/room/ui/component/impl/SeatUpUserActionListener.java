/*
 * Reacts to callbacks from the user-profile dialog for the seat-up profile carried by the
 * response. Opening the profile navigates to its detail page. Closing posts a close event on the
 * bus and records a tracking entry. Selecting a user does nothing.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.dialog.UserProfileDialogListener;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;

class SeatUpUserActionListener implements UserProfileDialogListener {
    final RoomUserStatusMapper mapper;

    SeatUpUserActionListener(RoomUserStatusMapper mapper, SeatUpUserProfileModel model) {
        this.mapper = mapper;
        this.profile = model;
    }

    final SeatUpUserProfileModel profile;

    @Override
    public void onSeatUpProfileOpened() {
        LiveNavigator.openTarotDetail(mapper.component.getActivity(), profile);
    }

    @Override
    public void onSeatUpUserSelected(SeatUpUserProfileModel model) {
    }

    @Override
    public void onSeatUpFragmentClosed() {
        // An empty-string payload is posted under the close key. The room host then tracks the
        // action with the profile's id and issue and two null values.
        RxBus.getDefault()
                .post("action_close_room_seat_up_user_fragment", "");
        mapper.component.getRoomHost().trackExpenseGoClick()
                .trackSeatUpUserAction(profile.getId(), profile
                        .getIssue(), null, null);
    }
}
