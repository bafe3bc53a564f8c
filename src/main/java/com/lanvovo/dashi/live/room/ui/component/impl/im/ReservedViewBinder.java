package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 直播间IM消息绑定：服务预约（谁预约了哪项服务，一条一行）
 */
public class ReservedViewBinder extends ItemViewBinder<IMServiceReservationModel, ReservedViewBinder.ViewHolder> {

    private final Activity activity;

    public ReservedViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layout = LiveRoomManager.getInstance().isCameraOn()
                ? R.layout.live_room_im_video_item_reserved : R.layout.live_room_im_item_reserved;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMServiceReservationModel item) {
        StringBuilder text = new StringBuilder();
        if (item.getList() != null) {
            for (IMServiceReservationModel.ReservationModel reservation : item.getList()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(activity.getString(R.string.live_room_im_reserved,
                        reservation.getNickname(), reservation.getServerName()));
            }
        }
        holder.content.setText(text);
    }

    static class ViewHolder extends RViewHolder {
        private final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }
}
