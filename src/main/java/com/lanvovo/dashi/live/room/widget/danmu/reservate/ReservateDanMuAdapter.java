package com.lanvovo.dashi.live.room.widget.danmu.reservate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuViews;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;

/**
 * A reservation on the road: who reserved which service.
 */
public class ReservateDanMuAdapter extends DanMuAdapter<IMServiceReservationModel.ReservationModel> {

    @Override
    public View onCreateView(ViewGroup parent) {
        return DanMuViews.createPill(parent.getContext());
    }

    @Override
    public void onBindView(View view, IMServiceReservationModel.ReservationModel data) {
        ((TextView) view).setText(view.getContext().getString(R.string.live_room_reservate_danmu, data.getNickname(), data.getServerName()));
    }
}
