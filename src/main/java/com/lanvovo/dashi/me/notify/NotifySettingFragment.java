/*
 * Shows the user's notification switches, loads their state from the server and sends each change
 * back. onInit creates the MeClient and registers the load and failure callbacks. loadData and the
 * status view's retry both go through requestData, and a successful load lands in applyNotifyData,
 * which fills the switches and only then hooks up the listeners. Each later toggle edits the one
 * shared NotifyModel and sends the whole model back. The guide view opens a configured URL through
 * the home service.
 */
package com.lanvovo.dashi.me.notify;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.lanvovo.dashi.me.MeClient;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.mine.model.NotifyModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public class NotifySettingFragment extends BaseLingJiFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = "NotifySettingFragment";
    private Switch freeChatSwitch;
    private Switch liveStartSwitch;
    private Switch consultanceSwitch;
    private Switch askAnswerSwitch;
    private Switch askCommentSwitch;
    private Switch askLikeSwitch;
    private StatusView statusView;
    /**
     * Set only by a successful load. Later toggles change this same instance in place, so each
     * update request sends every flag, including the ones not touched.
     */
    private NotifyModel notifyModel;
    private MeClient meClient;

    /**
     * Gets its click listener only after a successful load, so tapping it before then does
     * nothing.
     */
    private View openGuideView;

    private Switch topicReplySwitch;
    private Switch topicReplyFollowSwitch;
    private Switch topicInviteSwitch;
    
    
    /**
     * Runs from onBindView, so the views exist before loadData can call requestData, which uses
     * statusView.
     */
    private void initViews(View mainView) {
        statusView = mainView.findViewById(R.id.notify_state);
        // Retry runs the same request path as the first load, so the status view goes back to its
        // loading state before the new request.
        statusView.setOnRetryClickListener(this::onRetry);
        freeChatSwitch = (Switch) findView(R.id.free_chat);
        consultanceSwitch = (Switch) findView(R.id.consultance);
        liveStartSwitch = (Switch) findView(R.id.live_start);
        askAnswerSwitch = (Switch) findView(R.id.ask_answer);
        askCommentSwitch = (Switch) findView(R.id.ask_comment);
        askLikeSwitch = (Switch) findView(R.id.ask_like);

        topicReplySwitch = (Switch) findView(R.id.topic_reply);
        topicReplyFollowSwitch = (Switch) findView(R.id.topic_reply_follow);
        topicInviteSwitch = (Switch) findView(R.id.topic_invite);

        openGuideView = findView(R.id.notify_open_guide);
    }

    private void onRetry(View view) {
        requestData();
    }

    public static NotifySettingFragment newInstance() {
        return new NotifySettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_notify;
    }

    @Override
    public void onInit() {
        super.onInit();
        meClient = new MeClient(this);
        // Both callbacks run on this fragment, so applyNotifyData relies on initViews having bound
        // every switch first.
        meClient.setOnNotifyLoaded(this::applyNotifyData);
        meClient.setOnNotifyFailed(this::onNotifyFailed);
    }

    @Override
    public void loadData() {
        requestData();
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.free_chat) {
            notifyModel.setFreeChat(isChecked);
        } else if (id == R.id.consultance) {
            notifyModel.setConsultance(isChecked);
        } else if (id == R.id.live_start) {
            notifyModel.setLiveStart(isChecked);
        } else if (id == R.id.ask_answer) {
            notifyModel.setAskAnswer(isChecked);
        } else if (id == R.id.ask_comment) {
            notifyModel.setComment(isChecked);
        } else if (id == R.id.ask_like) {
            notifyModel.setLike(isChecked);
        } else if (id == R.id.topic_reply) {
            notifyModel.setTopicReply(isChecked);
        } else if (id == R.id.topic_reply_follow) {
            notifyModel.setTopicReplyFollow(isChecked);
        } else if (id == R.id.topic_invite) {
            notifyModel.setTopicInvite(isChecked);
        }
        meClient.updateNotify(TAG, notifyModel);
    }

    /**
     * A null model or a response that is not successful shows the error state. The switches and
     * listeners are then left as they were, and retry stays available.
     */
    private void applyNotifyData(HttpModel<NotifyModel> model) {
        if (model != null && model.success()) {
            notifyModel = model.getData();
            freeChatSwitch.setChecked(notifyModel.isFreeChat());
            consultanceSwitch.setChecked(notifyModel.isConsultance());
            liveStartSwitch.setChecked(notifyModel.isLiveStart());
            askAnswerSwitch.setChecked(notifyModel.isAskAnswer());
            askCommentSwitch.setChecked(notifyModel.isComment());
            askLikeSwitch.setChecked(notifyModel.isLike());

            topicReplySwitch.setChecked(notifyModel.isTopicReply());
            topicReplyFollowSwitch.setChecked(notifyModel.isTopicReplyFollow());
            topicInviteSwitch.setChecked(notifyModel.isTopicInvite());

            // Listeners are set only after the switches are filled. On the first load, setChecked
            // therefore sends no update for values that just came from the server.
            openGuideView.setOnClickListener(this);

            freeChatSwitch.setOnCheckedChangeListener(this);
            consultanceSwitch.setOnCheckedChangeListener(this);
            liveStartSwitch.setOnCheckedChangeListener(this);
            askAnswerSwitch.setOnCheckedChangeListener(this);
            askCommentSwitch.setOnCheckedChangeListener(this);
            askLikeSwitch.setOnCheckedChangeListener(this);

            topicReplySwitch.setOnCheckedChangeListener(this);
            topicReplyFollowSwitch.setOnCheckedChangeListener(this);
            topicInviteSwitch.setOnCheckedChangeListener(this);
            
            // Content is shown only after every switch holds the server value, so the loading
            // state never reveals default switch positions.
            statusView.showContent();
        } else {
            statusView.showError();
        }
    }

    private void onNotifyFailed(HttpModel model) {
        // Nothing to do here.
    }

    /**
     * Shows loading first, and applyNotifyData later replaces it with content or the error state.
     */
    private void requestData() {
        statusView.showLoading();
        meClient.requestNotify(TAG);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.notify_open_guide){
            HomeService homeService = (HomeService)
                    Router.getService("/homes/main");
            // If no service is registered under this path, the tap does nothing.
            if(homeService != null){
                homeService.routerUrl(AppConfig.getInstance()
                .getNotifyGuideUrl());
            }
        }
    }
}
