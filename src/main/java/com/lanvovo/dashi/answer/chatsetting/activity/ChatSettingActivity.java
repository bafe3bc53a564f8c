package com.lanvovo.dashi.answer.chatsetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

import mmc.image.ImageLoader;

/**
 * The settings of a free chat (extras: "ext_data" the other side, a RoomUserModel; "ext_data_1"
 * the chat's tag; "ext_data_2" whether it is pinned): pin the chat to the top of the chat list, or
 * delete it. Leaving gives back OK with the pinned state ("ext_data"); a deleted chat gives back OK
 * without data, so the chat page closes.
 */
public class ChatSettingActivity extends BaseLingJiActivity {

    public static final String URL_CHAT_TOP = ApiHost.url("/v1/chat/top");
    public static final String URL_CHAT_DELETE = ApiHost.url("/v1/chat/delete");

    private RoomUserModel user;
    private String chatTag;
    private boolean isTop;

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_setting_activity;
    }

    @Override
    public void initArguments() {
        Intent intent = getIntent();
        user = (RoomUserModel) intent.getSerializableExtra("ext_data");
        chatTag = intent.getStringExtra("ext_data_1");
        isTop = intent.getBooleanExtra("ext_data_2", false);
    }

    @Override
    public void onBindView(View rootView) {
        ImageView avatarView = findViewById(R.id.answer_chat_setting_avatar);
        TextView nameView = findViewById(R.id.answer_chat_setting_name);
        if (user != null) {
            ImageLoader.getInstance().loadImage(this, user.getAvatar(), avatarView, 0);
            nameView.setText(user.getNickname());
        }
        CompoundButton topSwitch = findViewById(R.id.answer_chat_setting_top);
        topSwitch.setChecked(isTop);
        topSwitch.setOnCheckedChangeListener((button, checked) -> setTop(button, checked));
        findViewById(R.id.answer_chat_setting_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.answer_chat_setting_delete).setOnClickListener(v -> deleteChat());
    }

    private Observable<HttpModel<Object>> request(String url, HttpParams params) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        params.put("tag", chatTag);
        if (user != null) {
            params.put("to_uid", user.getId());
        }
        return RxRequestUtil.requestWithParams(this, getClass().getSimpleName(), HttpMethod.POST, url, type, params);
    }

    /**
     * Pins or unpins the chat; a failed request puts the switch back.
     */
    private void setTop(CompoundButton button, boolean top) {
        HttpParams params = new HttpParams();
        params.put("is_top", top ? 1 : 0);
        request(URL_CHAT_TOP, params)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(model -> {
                    if (HttpUtils.isSuccess(model)) {
                        isTop = top;
                    } else {
                        restoreSwitch(button);
                    }
                }, throwable -> restoreSwitch(button));
    }

    private void restoreSwitch(CompoundButton button) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(isTop);
        button.setOnCheckedChangeListener((b, checked) -> setTop(b, checked));
    }

    private void deleteChat() {
        request(URL_CHAT_DELETE, new HttpParams())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(model -> {
                    if (HttpUtils.isSuccess(model)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, RxUtil.errorHandler());
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("ext_data", isTop);
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }
}
