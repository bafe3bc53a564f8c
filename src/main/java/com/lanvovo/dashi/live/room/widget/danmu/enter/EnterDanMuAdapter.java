package com.lanvovo.dashi.live.room.widget.danmu.enter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.live.room.widget.danmu.DanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuViews;

/**
 * A user entering the room on the enter road: the enter text.
 */
public class EnterDanMuAdapter extends DanMuAdapter<EnterDanMuModel> {

    private final Activity activity;

    public EnterDanMuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return DanMuViews.createPill(activity != null ? activity : parent.getContext());
    }

    @Override
    public void onBindView(View view, EnterDanMuModel data) {
        TextView textView = (TextView) view;
        textView.setText(data.getEnterText());
    }
}
