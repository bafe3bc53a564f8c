/*
 * Shows one of three user lists for a live room (managers, blacklist or forbid list), chosen by
 * the type 1, 2 or 3 passed under "ext_data". onBindView reads the type and the room identifiers
 * from the arguments, and loadData fetches the list for that type. The result either fills the
 * shared items list with a count line or shows a tab-specific empty message. Each row's action is
 * routed by the same type to the matching removal call, and a successful response removes that row
 * locally and updates the count without refetching.
 */
package com.lanvovo.dashi.live.room.manage;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.room.manage.model.BlackUserModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public class LiveManageListFragment extends BaseRvFragment {

    private static final String TAG = LiveManageListFragment.class.getName();

    /**
     * The router injector fills this from the same key, but this class reads the type into
     * currentTab instead.
     */
    @Autowired(name = "ext_data")
    int extData;

    /**
     * Defaults to 1 (managers) until onBindView reads the argument. Every branch below compares
     * this value against 1, 2 and 3.
     */
    private int currentTab = 1;


    private String roomId;
    private String liveId;
    private String imGroupId;
    private TextView countText;
    private String targetUid;


    @Override
    public int getLayoutId() {
        return R.layout.live_live_manage_fragment;
    }

    @Override
    public void onBindView(View contentView) {
        super.onBindView(contentView);
        countText = contentView.findViewById(R.id.tv_count);
        // Any value other than 1, 2 or 3 falls through every branch, which gives no count text,
        // the blacklist empty message and row taps that do nothing.
        currentTab = getArguments().getInt("ext_data");
        roomId = getArguments().getString("extra_l_id");
        targetUid = getArguments().getString("extra_t_uid");
        liveId = getArguments().getString("extra_live_id");
        imGroupId = getArguments().getString("extra_im_group_id");
    }

    @Override
    protected void loadData() {
        // The tab type doubles as the list selector in the request. Results are delivered on the
        // main thread and tied to the fragment's lifecycle owner, and a failure goes to
        // onListError.
        LiveRoomApi.getBlackUsers(getContext(), TAG, targetUid, currentTab, roomId)
                .observeOn(RxSchedulerUtil.main())
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(this::onListLoaded, e -> onListError(e));
    }

    private void onListLoaded(HttpModel listModel) throws Exception {
        stateView.hideLoading();
        // A failed response and a successful empty list are treated alike: both show the empty
        // state.
        if (HttpModel.dataSuccess(listModel) && !ListUtils.isEmpty((List) listModel.getData())) {
            // The count is the list size formatted into a tab-specific string; for example, five
            // blacklisted users put 5 into the blacklist count string.
            int count = ((List) listModel.getData()).size();
            if (currentTab == 1) {
                countText.setText(getString(R.string.live_set_manager_txt, count));
            } else if (currentTab == 2) {
                countText.setText(getString(R.string.live_blacklist_count, count));
            } else if (currentTab == 3) {
                countText.setText(getString(R.string.live_forbid_count, count));
            }

            stateView.showContent();
            // The list is replaced rather than appended to, so a reload never duplicates rows.
            items.clear();
            items.addAll((Collection) listModel.getData());
            adapter.notifyDataSetChanged();
        } else {
            // Starts from the blacklist message so that an unexpected type still shows a message.
            String emptyTxt = getString(R.string.live_empty_black_user_list);
            if (currentTab == 1) {
                emptyTxt = getString(R.string.live_emtpy_manager_list);
            } else if (currentTab == 2) {
                emptyTxt = getString(R.string.live_empty_black_user_list);
            } else if (currentTab == 3) {
                emptyTxt = getString(R.string.live_empty_forbid_list);
            }
            stateView.showEmpty(emptyTxt);
        }
    }


    private void onListError(Throwable e) throws Exception {
        stateView.hideLoading();
        stateView.showError();
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        // The binder receives currentTab's value at registration time, together with the action
        // callback used for every row.
        adapter.register(BlackUserModel.class, new LiveManageViewBinder(currentTab, this::onUserAction));
    }

    /**
     * Returns null as the Kotlin Unit result that the binder's callback type requires.
     */
    private Unit onUserAction(BlackUserModel model) {
        if (currentTab == 1) {
            cancelManager(model);
        } else if (currentTab == 2) {
            removeFromBlacklist(model);
        } else if (currentTab == 3) {
            cancelForbid(model);
        }
        return null;
    }

    private void cancelManager(BlackUserModel model) {
        // Uses the room and live ids from the arguments. On success the row is dropped locally;
        // errors go to the shared error consumer and leave the list unchanged.
        LiveRoomApi.removeManager(getContext(), TAG, roomId, liveId, model.getId())
                .observeOn(RxSchedulerUtil.main())
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(httpModel -> this.onCancelManagerResult(model, httpModel), RxUtil.errorConsumer());
    }

    private void cancelForbid(BlackUserModel model) {
        // Also passes the IM group id from the arguments, along with the room and live ids.
        LiveRoomApi.removeUserFromGroup(getContext(), TAG, roomId, liveId, imGroupId, model.getId())
                .observeOn(RxSchedulerUtil.main())
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(httpModel -> this.onCancelForbidResult(model, httpModel), RxUtil.errorConsumer());
    }

    private void onCancelForbidResult(BlackUserModel model, HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            ToastUtil.showToast(getContext(), R.string.live_cancel_forbid_success_tip);
            removeUserFromList(model);
        }
    }

    private void onCancelManagerResult(BlackUserModel model, HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            ToastUtil.showToast(getContext(), R.string.live_cancel_success_tip);
            removeUserFromList(model);
        }
    }

    private void removeFromBlacklist(BlackUserModel model) {
        LiveRoomApi.removeBlackUser(getContext(), TAG, model.getId(), roomId)
                .observeOn(RxSchedulerUtil.main())
                .compose(RxLifecycleUtil.bind(getLifecycleOwner()))
                .subscribe(httpModel -> this.onRemoveBlacklistResult(model, httpModel), RxUtil.errorConsumer());
    }

    private void removeUserFromList(BlackUserModel model) {
        // Does nothing if the row is no longer listed, so a repeated success for the same user
        // changes nothing.
        if (items.contains(model)) {
            // The index is taken before removal so the adapter is notified of the right position.
            // Removing the second of three rows notifies position 1, and the count becomes 2.
            int index = items.indexOf(model);
            items.remove(model);
            adapter.notifyItemRemoved(index);
            int count = items.size();
            if (currentTab == 1) {
                countText.setText(getString(R.string.live_set_manager_txt, count));
            } else if (currentTab == 2) {
                countText.setText(getString(R.string.live_blacklist_count, count));
            } else if (currentTab == 3) {
                countText.setText(getString(R.string.live_forbid_count, count));
            }
            // When the last row goes, the tab's empty message replaces the list and the count text
            // is hidden.
            if (items.isEmpty()) {
                String emptyTxt = getString(R.string.live_empty_black_user_list);
                if (currentTab == 1) {
                    emptyTxt = getString(R.string.live_emtpy_manager_list);
                } else if (currentTab == 2) {
                    emptyTxt = getString(R.string.live_empty_black_user_list);
                } else if (currentTab == 3) {
                    emptyTxt = getString(R.string.live_empty_forbid_list);
                }
                stateView.showEmpty(emptyTxt);
                countText.setVisibility(View.GONE);
            }
        }
    }

    private void onRemoveBlacklistResult(BlackUserModel model, HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            ToastUtil.showToast(getContext(), R.string.live_remove_success_tip);
            removeUserFromList(model);
        }
    }
}
