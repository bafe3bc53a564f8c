/*
 * Drives a call screen from two inputs: bundles passed to initCall, and messages from the IM
 * service stream. initData first closes any current live or FM session, then runs initCall with
 * the fragment arguments and subscribes to IM messages. Call-related IM messages are wrapped into
 * a bundle under "extra_im_call_model" and sent back through initCall. initCall builds the view
 * and presenter on first use and dispatchCallInstruct maps each message type to view or presenter
 * calls. callUi and callPresenter are shared across these paths and released in onDestroyView and
 * onDestroy.
 */
package com.lanvovo.dashi.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.call.presenter.CallPresenter;
import com.lanvovo.dashi.call.presenter.CallPresenterImpl;
import com.lanvovo.dashi.call.teacherconnect.CallStateView;
import com.lanvovo.dashi.call.teacherconnect.CallView;
import com.lanvovo.dashi.call.teacherconnect.TeacherCallStateView;
import com.lanvovo.dashi.livestream.IMManager;
import com.lanvovo.dashi.livestream.im.IMService;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.lanvovo.dashi.livestream.observer.IMMessageObserver;
import com.lanvovo.dashi.pay.PayServiceImpl;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.task.callback.TaskCallback;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.user.event.ActionDispatcher;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
public class CallFragment extends BaseLingJiFragment {

    /**
     * Chosen once, on the first initCall, by login state, and reused after that.
     */
    private CallView callUi;
    /**
     * Built with callUi and also registered as that view's action listener, so user actions in the
     * view reach the presenter.
     */
    private CallPresenter callPresenter;
    private IMService imApi;

    /**
     * The stream is observed through RxSchedulerUtil.io and bound to this fragment's lifecycle
     * with RxLifecycleUtil; stream end is passed to the presenter as onComplete, and each message
     * goes to handleImMessage.
     */
    private void subscribeImMessages() {
        imApi = IMManager.instance().getImService();
        imApi.getMessageStream()
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bind(this))
                .subscribe(new IMMessageObserver() {
                    @Override
                    protected void onStreamEnd() {
                        if (callPresenter != null) {
                            callPresenter.onComplete();
                        }
                    }

                    @Override
                    protected void onMessage(IMMessageInfoModel imMessageInfoModel) {
                        handleImMessage(imMessageInfoModel);

                    }
                });
    }

    /**
     * The bundle becomes the arguments that initData later hands to initCall.
     */
    public static CallFragment newInstance(Bundle bundle) {
        CallFragment fragment = new CallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_fragment;
    }


    public void initCall(Bundle bundle) {
        if (callUi == null) {

            // Logged-in users get CallStateView; everyone else gets TeacherCallStateView.
            if (UserCenter.isLogin()) {
                callUi = new CallStateView((BaseLingJiActivity) getActivity());
            } else {
                callUi = new TeacherCallStateView((BaseLingJiActivity) getActivity());
            }
        }
        // Runs on every initCall, even when callUi already exists, with the fragment's current
        // root view.
        callUi.initViews(getView());

        if (callPresenter == null) {
            CallPresenterImpl presenter = new CallPresenterImpl(getActivity(), getView(), callUi);
            callPresenter = presenter;
            callUi.setOnActionListener(presenter);
        }

        // Two bundle shapes are accepted: a target uid starts a connection with setConnected(uid,
        // false); otherwise a serialized instruction model is dispatched. A bundle with neither
        // returns once the view and presenter are set up.
        String toUserUid = bundle.getString("extra_im_call_to_uid");

        if (!TextUtils.isEmpty(toUserUid)) {
            callPresenter.setConnected(toUserUid, false);
        } else {
            if (null == bundle.getSerializable("extra_im_call_model")) {
                return;
            }
            IMCallInstructModel callInstructModel = (IMCallInstructModel) bundle.getSerializable("extra_im_call_model");
            dispatchCallInstruct(callInstructModel);
        }
    }

    /**
     * 支付结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recharge request code combined with RESULT_OK is acted on; any other result
        // leaves the presenter untouched.
        if (requestCode == PayServiceImpl.ACTION_CALL_RECHARGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != callPresenter) {
                    callPresenter.reportCallDialogNoBalance();
                }

            }
        }
    }

    @Override
    public void onBindView(View view) {
        initContainer(R.id.container);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy; its view-level teardown and the view's
        // own teardown happen earlier, in onDestroyView.
        if (null != callPresenter) {
            callPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != callPresenter) {
            callPresenter.onDestroyView();
        }
        if (null != callUi) {
            callUi.onDestroy();
        }
    }


    @Override
    public boolean allowsBackPress() {
        return true;
    }

    @Override
    public void initData() {

        HomeService homeApi = (HomeService) RouterUtils.navigate("/homes/main");
        LiveService live = (LiveService) RouterUtils.navigate("/lives/main");
        FMService fmService = (FMService) RouterUtils.navigate("/fms/main");


        // Each service is looked up through the router; homeApi and fmService are checked for null
        // before use.
        if (null != homeApi) {
            LiveCurrentModel liveCurrentModel = homeApi.getCurrentLive();
            if (null != liveCurrentModel) {
                // An FM session is exited through the FM service; any other current live only has
                // its notification cancelled.
                if (liveCurrentModel instanceof FMLiveCurrentModel) {
                    if (null != fmService) {
                        fmService.exitFMLive(getContext());
                    }

                } else {
                    live.cancelLiveNotification();
                }


            }
        }
        // Broadcasts the close-live-room action with an empty payload before the call starts.
        ActionDispatcher.instance().sendAction("action_close_live_room", "");
        // initCall runs before the subscription, so the view and presenter exist by the time the
        // first IM message is handled.
        initCall(getArguments());
        subscribeImMessages();
    }

    private void handleImMessage(IMMessageInfoModel imMessageInfoModel) {
        final IIMBaseModel msgInfo = imMessageInfoModel.getMsgInfo();
        if (msgInfo == null) {
            return;
        }
        // Coin messages are handled before the sender check, so the balance is updated even when
        // no sender info is present; other messages need both msgInfo and userInfo or are dropped.
        if (msgInfo instanceof IMUserCoinModel) {

            UserCenter.setCoin(((IMUserCoinModel) msgInfo).getCoinNum());

            return;
        }

        final IMSendUserModel userInfo = imMessageInfoModel.getUserInfo();
        if (userInfo == null) {
            return;
        }
        // The sender is attached to the model before it is bundled, so it reaches
        // dispatchCallInstruct with the instruction.
        msgInfo.setSendUser(userInfo);
        switch (imMessageInfoModel.getMsgType()) {
            case "user_voc_call_instruct":
                IMUserVocCallInstructModel callInstructModel = (IMUserVocCallInstructModel) msgInfo;
                // Logged-in users ignore an incoming user call instruct here; only logged-out
                // users forward it.
                if (!UserCenter.isLogin()) {
                    sendCallBundle(imMessageInfoModel, callInstructModel);
                }
                break;
            case "voc_create_connected_instruct":
                IMCallCreateInstuctModel createInstructModel = (IMCallCreateInstuctModel) msgInfo;
                // Create and connected instructions are first reported to CallEvents with uid,
                // teacher id and voice room id, then forwarded.
                CallEvents.onCreateConnected(createInstructModel.getUid(), createInstructModel.getTeacherId(), createInstructModel
                        .getVocRoomid());
                sendCallBundle(imMessageInfoModel, createInstructModel);
                break;
            case "voc_connected_instruct":
                IMVocConnectedModel vocConnectedModel = (IMVocConnectedModel) msgInfo;
                CallEvents.onConnected(vocConnectedModel.getUid(), vocConnectedModel.getTeacherId(), vocConnectedModel.getVocRoomid());
                sendCallBundle(imMessageInfoModel, vocConnectedModel);
                break;
            case "up_voc_instruct":
                sendCallBundle(imMessageInfoModel, (IMUpVocInstruct) msgInfo);
                break;
            default:
                break;
        }
    }

    private void sendCallBundle(IMMessageInfoModel imMessageInfoModel, IMCallInstructModel model) {
        Bundle bundle = new Bundle();
        // The envelope's message type is copied onto the model, whose returned value is stored, so
        // dispatchCallInstruct can switch on the model alone; for example a
        // "voc_connected_instruct" envelope ends in callUi.onVocConnected.
        bundle.putSerializable("extra_im_call_model", model.setMsgType(imMessageInfoModel.getMsgType()));
        initCall(bundle);
    }


    /**
     * Applies a call instruction to the call UI according to its message type.
     */
    private void dispatchCallInstruct(IMCallInstructModel model) {
        // Types not listed below fall through to default and are ignored.
        switch (model.getMsgType()) {

            case "user_voc_call_instruct":
                IMUserVocCallInstructModel callInstructModel = (IMUserVocCallInstructModel) model;
                // The view shows the instruction and a waiting state; on the logged-out side the
                // presenter also connects using the instruction id.
                callUi.onUserCallInstruct(callInstructModel);
                callUi.showWaitingUi(callInstructModel);
                if (!UserCenter.isLogin()) {
                    callPresenter.connectCall(callInstructModel.getId());
                }
                break;
            case "voc_create_connected_instruct":
                IMCallCreateInstuctModel createInstructModel = (IMCallCreateInstuctModel) model;
                callPresenter.onCallCreated(createInstructModel.getVocRoomid());
                break;
            case "voc_connected_instruct":
                IMVocConnectedModel vocConnectedModel = (IMVocConnectedModel) model;
                callUi.onVocConnected(vocConnectedModel);
                break;
            case "up_voc_instruct":
                // Unlike the other cases, the up-voice instruction is not applied at once but
                // posted through the presenter as a TaskCallback and applied when that runs.
                callPresenter.post(new TaskCallback() {
                    @Override
                    public void run() {
                        IMUpVocInstruct vocInstruct = (IMUpVocInstruct)
                                model;
                        callUi.onUpVocInstruct(vocInstruct);
                    }
                });
                break;
            default:
                break;
        }
    }
}
