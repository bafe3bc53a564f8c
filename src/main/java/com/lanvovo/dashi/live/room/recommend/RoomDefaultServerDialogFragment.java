package com.lanvovo.dashi.live.room.recommend;

import android.os.Bundle;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.ucenter.UCRequestManager;
import com.lanvovo.dashi.ucenter.item.TeacherServerViewBinder;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvDialogFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

/**
 * The room teacher's services, shown at the bottom of the room: the teacher is the uid under
 * "extra_id"; picking a service ticks it.
 */
public class RoomDefaultServerDialogFragment extends BaseRvDialogFragment {

    private String teacherUid;

    public static RoomDefaultServerDialogFragment newInstance(Bundle args) {
        RoomDefaultServerDialogFragment fragment = new RoomDefaultServerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        teacherUid = args == null ? null : args.getString("extra_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void registerItemViewBinders(RAdapter adapter) {
        adapter.register(TeaServiceModel.ListModel.class, new TeacherServerViewBinder(this, model -> {
            // One service is ticked at a time.
            for (Object item : items) {
                if (item instanceof TeaServiceModel.ListModel) {
                    ((TeaServiceModel.ListModel) item).setSelect(item == model);
                }
            }
            adapter.notifyDataSetChanged();
        }));
    }

    @Override
    protected void loadUserList() {
        UCRequestManager.getTeaService(getContext(), getClass().getName(), teacherUid)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleProvider()))
                .subscribe(new HttpObserver<HttpModel<TeaServiceModel>>() {
                    @Override
                    public void onNext(HttpModel<TeaServiceModel> model) {
                        items.clear();
                        if (HttpModel.dataSuccess(model) && model.getData().getList() != null) {
                            items.addAll(model.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                        pager.finishLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.notifyDataSetChanged();
                        pager.finishLoad();
                    }
                });
    }
}
