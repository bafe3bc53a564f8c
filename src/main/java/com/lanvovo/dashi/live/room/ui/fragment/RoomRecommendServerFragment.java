package com.lanvovo.dashi.live.room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.ucenter.UCRequestManager;
import com.lanvovo.dashi.ucenter.item.TeacherServerViewBinder;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import java.util.ArrayList;

/**
 * The services tab of the room's recommendations: the teacher's services (the teacher is the uid
 * under "extra_id"); picking one hands it back to the room, as a server card under
 * "extra_server_card_info_list", and closes the page.
 */
public class RoomRecommendServerFragment extends BaseRvFragment {

    private static final String TAG = RoomRecommendServerFragment.class.getName();

    public static RoomRecommendServerFragment newInstance(Bundle bundle) {
        RoomRecommendServerFragment fragment = new RoomRecommendServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getTeacherUid() {
        return getArguments() == null ? null : getArguments().getString("extra_id");
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(TeaServiceModel.ListModel.class, new TeacherServerViewBinder(this, this::onServicePicked));
    }

    @Override
    protected void loadData() {
        UCRequestManager.getTeaService(getContext(), TAG, getTeacherUid())
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(getPageTag()))
                .subscribe(new HttpObserver<HttpModel<TeaServiceModel>>() {
                    @Override
                    public void onNext(HttpModel<TeaServiceModel> model) {
                        if (HttpModel.dataSuccess(model)) {
                            bindList(model.getData().getList());
                        } else {
                            bindList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadMoreHelper.loadFailed();
                    }
                });
    }

    private void onServicePicked(TeaServiceModel.ListModel service) {
        FragmentActivity activity = getActivity();
        if (activity == null || service == null) {
            return;
        }
        IMServerCardModel card = new IMServerCardModel();
        card.setId(service.getId());
        card.setName(service.getName());
        card.setIntro(service.getIntro());
        card.setPrice(service.getPrice());
        ArrayList<IMServerCardModel> cards = new ArrayList<>();
        cards.add(card);
        Intent intent = new Intent();
        intent.putExtra("extra_server_card_info_list", cards);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
