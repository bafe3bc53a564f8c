package com.lanvovo.dashi.live.room.widget.danmu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one danmu on a road and fills it with the item's data.
 */
public abstract class DanMuAdapter<T> {

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindView(View view, T data);
}
