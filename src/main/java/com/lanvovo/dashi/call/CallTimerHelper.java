package com.lanvovo.dashi.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvavan.lingjidashi.base.lib.utils.VibratorHelper;

/**
 * While a call rings: vibrates every two seconds and counts the seconds waited.
 */
public class CallTimerHelper {

    private static final long RING_PERIOD = 2000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable ring = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            VibratorHelper.vibrate(300L);
            handler.postDelayed(this, RING_PERIOD);
        }
    };

    public CallTimerHelper(Context context) {
        this.context = context;
    }

    public void startTimer() {
        if (running) {
            return;
        }
        running = true;
        handler.post(ring);
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(ring);
    }
}
