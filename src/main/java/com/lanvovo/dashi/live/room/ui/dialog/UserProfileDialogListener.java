package com.lanvovo.dashi.live.room.ui.dialog;

import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;

/**
 * What happens in the profile of a user on (or applying for) the seat. A listener overrides the
 * events it handles; the rest do nothing.
 */
public interface UserProfileDialogListener {

    /**
     * The test result (tarot) of the profile was opened.
     */
    default void onOpenTarot(SeatUpUserProfileModel model) {
        onSeatUpProfileOpened();
    }

    default void onSeatUpProfileOpened() {
    }

    /**
     * The host asked the user to the seat.
     */
    default void onSeatUp() {
    }

    default void onSeatUpUserSelected(SeatUpUserProfileModel model) {
    }

    /**
     * The profile was closed.
     */
    default void onDismiss() {
        onSeatUpFragmentClosed();
    }

    default void onSeatUpFragmentClosed() {
    }
}
