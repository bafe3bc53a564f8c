/*
 * A dialog fragment, opened by the "/live/new_user" route, that lists the users of a live room and
 * lets the viewer invite one of them to the mic. onCreate reads the two room ids from the
 * arguments, and loadUserList sends them with the user-list request. The response fills the
 * inherited items list with a title row followed by either the users or one empty row.
 * registerItemViewBinders maps each row type to its binder: the title row's buttons refresh or
 * close the dialog, and tapping a user row sends an invite.
 */
package com.lanvovo.dashi.live.room.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.OnlineUserModel;
import com.lanvovo.dashi.live.room.model.RoomUserListModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.user.item.OnlineUserAdapter;
import com.lanvovo.dashi.live.room.user.item.UserTitleAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.OnlyShowViewBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ObjectUtils;

import java.util.List;

/**
 * 新会员列表
 */
@Route(path = "/live/new_user")
public class RoomNewUserListFragment extends BaseRvDialogFragment {
    /**
     * Read from the "extra_l_id" argument in onCreate and sent as the third argument of the
     * user-list request.
     */
    private String lId;

    private String liveId;

    /**
     * Bound to every title row, so refresh and close remain available even when the list is empty
     * or the load failed.
     */
    private UserTitleAdapter.TitleListener micCallback = new UserTitleAdapter.TitleListener() {
        @Override
        public void refresh() {
            LiveRoomTracker.trackNewcomerListRefreshClick();
            refreshData();
        }

        @Override
        public void hide() {
            dismiss();
        }
    };

    private void inviteUser(String userId) {
        LiveRoomTracker.trackNewcomerLinkClick();
        // The component provider is looked up at tap time, so the invite goes to whatever room the
        // manager holds at that moment.
        RoomComponentCallback call = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomComponentProvider();
        LiveRoomViewModel model = call.getRoomViewModel();
        String imId = call.getImRoomInfo().getId();
        model.inviteUserCall(RoomNewUserListFragment.this.getClass().getName(), imId, userId)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleProvider()))
                .subscribe(new HttpObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel model) {
                        // Only a successful response shows the toast, logs the event and closes
                        // the dialog, so after a failed invite the list stays open for another
                        // try.
                        if (HttpModel.dataSuccess(model)) {
                            ToastUtil.showToast(RoomNewUserListFragment.this.getContext(), R.string.live_invite_success);
                            EventTracker.onEvent("live_invite_mic_success", "直播间-邀请连麦-成功连麦");
                            // getDialog() can be null, for example once the dialog is gone, so it
                            // is checked before dismissing.
                            if (RoomNewUserListFragment.this.getDialog() != null && getDialog().isShowing()) {
                                getDialog().dismiss();
                            }
                        }
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_new_user_list_fragment;
    }

    @Override
    protected void loadUserList() {
        // Clearing first means each reload replaces the rows instead of adding to them.
        items.clear();
        LiveRoomApi.getRoomUserList(getContext(), getClass().getName(), lId, liveId, null)
                .compose(RxSchedulerUtil.io())
                .compose(new HttpTransformer<>())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleProvider()))
                .subscribe(new HttpObserver<HttpModel<RoomUserListModel>>() {
                    @Override
                    public void onNext(HttpModel<RoomUserListModel> model) {
                        // A null or unsuccessful response adds no rows, but the adapter is still
                        // notified and the pager is still finished, so loading always stops.
                        if (ObjectUtils.isNotNull(model)) {
                            if (HttpModel.dataSuccess(model)) {
                                // The count in the title comes from the server's count field, not
                                // from the size of the list.
                                items.add(new BaseTitleModel(getString(R.string.live_online_user_list, model.getData().getCount())));
                                List<OnlineUserModel> list = model.getData().getList();
                                if (ListUtils.isEmpty(list)) {
                                    items.add(new BaseEmptyModel());
                                } else {
                                    items.addAll(list);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        pager.finishLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, a title with blank text plus an empty row keeps the title bar
                        // on screen, so its refresh button can still retry.
                        items.add(new BaseTitleModel(""));
                        items.add(new BaseEmptyModel());
                        adapter.notifyDataSetChanged();
                        pager.finishLoad();
                    }
                });
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Paging and pull-to-refresh are both off, so the list can only be reloaded through the
        // title row's refresh callback.
        listConfig.setLoadMoreEnabled(false);
        listConfig.setRefreshEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveRoomTracker.trackNewcomerListShow();
        // This assumes arguments were set; if a key is missing, its id is null and is still sent
        // with the request.
        lId = getArguments().getString("extra_l_id");
        liveId = getArguments().getString("extra_live_id");
    }

    @Override
    protected void registerItemViewBinders(RAdapter adapter) {
        adapter.register(BaseTitleModel.class, new UserTitleAdapter(micCallback));
        adapter.register(BaseEmptyModel.class, new OnlyShowViewBinder<>(R.layout.base_empty_view_wrap));
        // Each user row reports the tapped user's id, and inviteUser uses it to send the invite.
        adapter.register(OnlineUserModel.class, new OnlineUserAdapter(getActivity(), userId -> inviteUser(userId)));
    }
}
