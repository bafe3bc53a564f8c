package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.holder.DownSeatCause;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;

/**
 * Asks the host or a manager why a user is taken off the seat: a list of the causes; the picked
 * one is emitted, closing the list emits nothing.
 */
public class DownSeatRequest {

    public static class Result {
        private final DownSeatCause holder;

        public Result(DownSeatCause holder) {
            this.holder = holder;
        }

        public DownSeatCause getHolder() {
            return holder;
        }
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public DownSeatRequest(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public Observable<Result> show(Activity activity) {
        return Observable.create(emitter -> {
            String[] causes = activity.getResources().getStringArray(R.array.live_room_im_out_seat_case_array);
            new XPopup.Builder(activity)
                    .asCenterList(activity.getString(R.string.live_sdk_down_wheat_cause), causes, (position, text) -> {
                        emitter.onNext(new Result(new DownSeatCause(position, text)));
                        emitter.onComplete();
                    })
                    .show();
        });
    }
}
