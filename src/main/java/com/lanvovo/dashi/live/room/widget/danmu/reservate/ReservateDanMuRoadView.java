package com.lanvovo.dashi.live.room.widget.danmu.reservate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;

/**
 * Road of the service reservations: show(item) puts an added reservation on the road at once,
 * unless one is already showing.
 */
public class ReservateDanMuRoadView<T> extends BaseDanMuRoadView<T> {

    public ReservateDanMuRoadView(@NonNull Context context) {
        super(context);
    }

    public ReservateDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservateDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show(T item) {
        if (!isBusy()) {
            next();
        }
    }
}
