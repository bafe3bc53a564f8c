/*
 * RxJava predicate that passes a play result through unchanged and shows a short toast when it is
 * false. Overriding isTipSuppressed to return true silences the toast, and overriding onResult
 * changes the filtering.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.functions.Predicate;

public class PlayPredicate implements Predicate<Boolean> {

    private Context context;

    public PlayPredicate(Context context) {
        // The application context is kept so that the toast does not hold an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean test(Boolean res) throws Exception {
        return onResult(res);
    }

    public boolean onResult(Boolean res) throws Exception {
        // res is unboxed here, so a null value throws NullPointerException.
        if (!res) {
            if (!isTipSuppressed()) {
                Toast.makeText(context, R.string.mediaplayer_play_voice_fail, Toast.LENGTH_SHORT).show();
            }
        }
        return res;
    }

    public boolean isTipSuppressed() {
        return false;
    }
}
