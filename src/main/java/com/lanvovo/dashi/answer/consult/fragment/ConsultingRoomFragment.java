/*
 * Hosts a consulting chat room by handing its work to a status page chosen from the room type.
 * onCreate injects the services, reads the arguments and builds the page. The layout id, view
 * binding, view-ready step, back press and activity results are then passed on to that page.
 * Through ConsultingRoomUICallback the page calls back to find or add child fragments and to log
 * events. statusPage is set only when the arguments carry a non-empty uid and room id.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.consult.ConsultingRoomUICallback;
import com.lanvovo.dashi.answer.consult.page.FreeConsultingRoomStatusPage;
import com.lanvovo.dashi.answer.consult.page.IConsultingRoomStatusPage;
import com.lanvovo.dashi.answer.consult.page.RecommendPayConsultingRoomStatusPage;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.ArrayList;

public class ConsultingRoomFragment extends BaseLingJiFragment implements ConsultingRoomUICallback {

    /**
     * Stays null when the arguments are missing or incomplete; onBackPressed and onActivityResult
     * check for that.
     */
    private IConsultingRoomStatusPage statusPage;

    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/logins/main")
    LoginService mLoginService;
    @Autowired(name = "/ucenters/main")
    UCenterService mCenterService;

    /**
     * 创建当前聊天室的fragment
     *
     * @param uid                        发起方UID
     * @param roomId                     聊天室ID
     * @param type                       聊天室类型
     * @param consultRoomAutoSendMsgList 自动发送信息
     */
    public static ConsultingRoomFragment newInstance(String uid, String roomId,
                                                     ConsultRoomTypeEnum type,
                                                     ArrayList<AutoSendMsgModel> consultRoomAutoSendMsgList) {
        ConsultingRoomFragment fragment = new ConsultingRoomFragment();
        Bundle args = new Bundle();
        args.putString("extra_from_uid", uid);
        args.putString("extra_room_id", roomId);
        args.putSerializable("extra_consult_room_type", type);
        args.putSerializable("extra_consult_room_auto_send_msg_list", consultRoomAutoSendMsgList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId needs the page before the view is made; the services go into the page.
        Router.inject(this);
        Bundle args = getArguments();
        // Returning here leaves statusPage null.
        if (args == null) return;
        String uid = args.getString("extra_from_uid");
        String roomId = args.getString("extra_room_id");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(roomId)) return;
        final ConsultRoomTypeEnum typeEnum = (ConsultRoomTypeEnum) args.getSerializable("extra_consult_room_type");
        final ArrayList<AutoSendMsgModel> autoSendMsgModels = (ArrayList<AutoSendMsgModel>) args.getSerializable("extra_consult_room_auto_send_msg_list");

        // Only FREE picks the free page; any other type, including a missing one that reads back
        // as null, gets the recommend-pay page.
        boolean isFreeType = ConsultRoomTypeEnum.FREE == typeEnum;
        if (isFreeType) {
            statusPage = new FreeConsultingRoomStatusPage(this, this, uid, roomId, args, mMineService,
                    mLoginService, mCenterService);
        } else {
            statusPage = new RecommendPayConsultingRoomStatusPage(this, this, uid, roomId, args,
                    mMineService, mLoginService, mCenterService);
        }
        // The auto-send list goes to the page before any view exists.
        statusPage.showAutoSendMsgs(autoSendMsgModels);
    }

    @Override
    public int getLayoutId() {
        // The page, not this fragment, decides which layout is inflated.
        return statusPage.getLayoutId();
    }

    @Override
    public void onBindView(View view) {
        // The page gets the activity before it binds the view.
        statusPage.bindActivity(getActivity());
        statusPage.onBindView(view);
    }

    @Override
    public boolean onBackPressed() {
        if (statusPage != null) {
            // With a page, its isRoomActive answer is returned and the base handling is skipped.
            return statusPage.isRoomActive();
        }
        super.onBackPressed();
        return super.onBackPressed();
    }

    @Override
    public void onViewReady() {
        statusPage.onViewReady();
    }

    @Override
    public Fragment createFragment(String className) {
        // Returns a child that was added earlier under this class-name tag, or null if there is
        // none.
        return getChildFragmentManager().findFragmentByTag(className);
    }

    @Override
    public void addFragment(int id, Fragment fragment) {
        // The tag is the fragment's class name, so createFragment can find it later by that name.
        getChildFragmentManager().beginTransaction().add(id, fragment, fragment.getClass().getName()).commit();
    }

    @Override
    public void onEvent(Object object) {
        // The pages pass event ids.
        EventTracker.onEvent(String.valueOf(object));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when a page was built.
        if (statusPage != null) {
            statusPage.onActivityResult(requestCode, resultCode, data);
        }
    }
}
