/*
 * Dialog-style activity, opened through its router path, that hosts
 * RoomDefaultServerDialogFragment in its container. Tapping either top area closes it.
 */
package com.lanvovo.dashi.live.room.recommend;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;


import oms.mmc.utils.ActivityUtils;

@Route(path = "/live/room_server_dialog")
public class RoomDefaultServerDialogActivity extends BaseDialogActivity {

    /**
     * One listener serves both top areas; the finishing check skips calling finish again when a
     * tap arrives while the activity is already closing.
     */
    private OnSingleClickListener closeListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (!ActivityUtils.isFinishing(RoomDefaultServerDialogActivity.this.getActivity())) {
                RoomDefaultServerDialogActivity.this.getActivity().finish();
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_im_recommend_list;
    }

    @Override
    public void onBindView(View containerView) {
        super.onBindView(containerView);

        containerView.findViewById(R.id.top_container).setOnClickListener(closeListener);
        containerView.findViewById(R.id.top_container2).setOnClickListener(closeListener);

        // The fragment gets the launching intent's extras unchanged, so callers put its arguments
        // on the route intent.
        loadRootFragment(R.id.container, RoomDefaultServerDialogFragment.newInstance(getIntent().getExtras()));
    }
}
