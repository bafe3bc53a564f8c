package com.lanvovo.dashi.fm.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.AudioListItemModel;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.ItemViewBinder;

/**
 * The FM page of the topic square: the paged list of FM audio programmes; a tap opens the FM live
 * room at that audio.
 */
public class FMRecommendFragment extends BaseRvFragment {

    private static final int PAGE_SIZE = 20;
    private Disposable request;

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(AudioListItemModel.class, new AudioViewBinder());
    }

    @Override
    protected void loadData() {
        if (request != null) {
            request.dispose();
        }
        if (page == FIRST_PAGE && stateView != null && items.isEmpty()) {
            stateView.showLoading();
        }
        final int loadPage = page;
        GetRequest<HttpModel<HttpListModel<AudioListItemModel>>> get = MMCHttp.get(UrlConstants.FM_INFO);
        Type type = new TypeToken<HttpModel<HttpListModel<AudioListItemModel>>>() {
        }.getType();
        get.tag("FMRecommendFragment");
        HttpConfig.applyToRequest(getContext(), get);
        get.params("page", loadPage);
        get.params("size", PAGE_SIZE);
        request = get.converter(new ModelConvert<HttpModel<HttpListModel<AudioListItemModel>>>(type))
                .adapt(new ObservableBody<HttpModel<HttpListModel<AudioListItemModel>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoaded(loadPage, result), e -> onLoaded(loadPage, null));
    }

    private void onLoaded(int loadPage, HttpModel<HttpListModel<AudioListItemModel>> result) {
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            loadMoreHelper.loadMoreComplete(false);
            if (loadPage > FIRST_PAGE) {
                page = loadPage - 1;
            } else if (items.isEmpty() && stateView != null) {
                stateView.showError();
            }
            return;
        }
        List<AudioListItemModel> list = result.getData().getList();
        if (loadPage == FIRST_PAGE) {
            items.clear();
            loadMoreHelper.resetLoadMore();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
        if (stateView != null) {
            if (items.isEmpty()) {
                stateView.showEmpty();
            } else {
                stateView.showContent();
            }
        }
        Pager pager = result.getData().getPager();
        if (list.isEmpty() || (pager != null && pager.getCurrentPage() >= pager.getTotalPage())) {
            loadMoreHelper.loadMoreEnd();
        } else {
            loadMoreHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    /**
     * A programme row: its name and how often it was played.
     */
    static class AudioViewBinder extends ItemViewBinder<AudioListItemModel, RViewHolder> {
        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RViewHolder(inflater.inflate(R.layout.fm_recommend_audio_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull AudioListItemModel item) {
            TextView name = holder.getView(R.id.fm_recommend_audio_name);
            TextView count = holder.getView(R.id.fm_recommend_audio_count);
            name.setText(item.getName());
            count.setText(holder.getString(R.string.fm_recommend_play_total, item.getPlayTotal()));
            holder.itemView.setOnClickListener(v -> {
                FMService fmService = (FMService) Router.getService("/fms/main");
                if (fmService != null) {
                    fmService.goFMLive(FMTypeEnum.TEACHER.getType(), item.getTeacherUid(), item.getId());
                }
            });
        }
    }
}
