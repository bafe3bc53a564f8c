/*
 * Shows the detail of one touting question and adds a recommended question beneath it. The base
 * detail fragment drives the flow through hooks: initData hands it the injected question id and
 * type, onClientCreated registers this fragment as the recommend callback and fires the request,
 * and onAdapterCreated registers the row binder. buildItems starts the list with the question info
 * row alone. When the recommendation arrives, it is appended after that row.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.mine.item.RecommendQuestionViewBinder;
import com.lanvovo.dashi.answer.mine.model.AskModel;
import com.lanvovo.dashi.answer.mine.model.AskQuestionInfoModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.MMCUtil;

@Route(path = "/answer/mine/detail/touting")
public class MineAskToutingDetailFragment extends BaseMineAskQuestionDetailFragment implements AskTeacherClient.RecommendQuestionUI {

    /**
     * Passed to requestRecommendQuestion to identify the requesting page.
     */
    private static final String CLASS_NAME = "com.lanvovo.dashi.answer.mine.fragment.MineAskToutingDetailFragment";

    @Autowired(name = "extra_question_id")
    int mQuestionId;

    @Autowired(name = "extra_ask_type")
    QuestionTypeEnum mQuestionTypeEnum;

    @Override
    public void initData() {
        super.initData();
        // The id and type must already be injected from the arguments before this runs, or they
        // stay 0 and null.
        setQuestionInfo(mQuestionId, mQuestionTypeEnum, true);
    }

    @Override
    protected void initTopBar(TopBar bar) {
        bar.setTitle(com.lanvovo.dashi.answer.R.string.answer_ask_teacher_mine_touting);
        // Back clicks are mapped to the host activity and dropped while that activity is
        // finishing. The subscription ends when this fragment is destroyed.
        RxUtil.clicks(bar.getBackView())
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        return getActivity();
                    }
                })
                .filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity activity) throws Exception {
                        return !MMCUtil.isActivityFinishing(activity);
                    }
                })
                .compose(RxLifecycleUtil.<Activity>bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        onBackClick();
                    }
                });
    }

    @Override
    protected void onClientCreated(AskTeacherClient client) {
        super.onClientCreated(client);
        // The callback is registered before the request is made, so the response always has a
        // receiver.
        client.setRecommendQuestionUI((AskTeacherClient.RecommendQuestionUI) this);
        client.requestRecommendQuestion(CLASS_NAME);
    }

    @Override
    protected void onAdapterCreated(RAdapter adapter) {
        super.onAdapterCreated(adapter);
        // Without this binder the AskModel item appended on success would have no view type to
        // render.
        adapter.register(AskModel.class, new RecommendQuestionViewBinder(getActivity(), this));
    }

    @Override
    protected List<Object> buildItems(QuestionDetailModel model) {
        // Only the question info row is built here; the recommendation is appended later.
        Items items = new Items();
        items.add(new AskQuestionInfoModel(model));
        return items;
    }

    @Override
    public void onRecommendQuestionSuccess(final HttpModel<AskModel> model) {
        RAdapter adapter = getAdapter();
        // Appends the response data at the end and redraws the whole list, so each success adds
        // another row.
        getItems().add(model.getData());
        adapter.notifyDataSetChanged();
    }
}
