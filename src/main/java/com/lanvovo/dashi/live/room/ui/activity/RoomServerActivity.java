/*
 * Route target for "/live/room_server" that holds a single fragment in base_container. The
 * fragment is picked by whether a room id was injected, and it receives the whole intent extras
 * bundle.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.RoomServerFragment;
import com.lanvovo.dashi.live.room.ui.fragment.recommend.RoomHomeRecommendFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * @Description : 直播间
 */
@Route(path = "/live/room_server")
public class RoomServerActivity extends BaseLingJiActivity {

    /**
     * 直播间 room id
     */
    @Autowired(name = "extra_room_id")
    String roomId;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View savedInstanceState) {
    }

    /**
     * TextUtils.isEmpty treats a null roomId and an empty roomId alike, so a launch without the
     * extra opens RoomServerFragment.
     */
    @Override
    public void initFragment() {
        // 没有 room id 时展示 RoomServerFragment，否则展示推荐页
        if (TextUtils.isEmpty(roomId)) {
            // Looking the fragment up by class name first stops a second copy from being added to
            // the container if this runs again while one is already attached.
            if (findFragment(RoomServerFragment.class.getName()) == null) {
                addFragment(R.id.base_container, RoomServerFragment.newInstance(getIntent().getExtras()));
            }
        } else if (findFragment(RoomHomeRecommendFragment.class.getName()) == null) {
            addFragment(R.id.base_container, RoomHomeRecommendFragment.newInstance(getIntent().getExtras()));
        }
    }
}
