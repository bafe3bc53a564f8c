package com.lanvovo.dashi.answer.reward;

import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.RequestManager;
import com.lanvovo.dashi.answer.reward.item.RewardMoneyOperationViewBinder;
import com.lanvovo.dashi.answer.reward.item.RewardMoneyUserInfoViewBinder;
import com.lanvovo.dashi.answer.reward.model.RewardMoneyOperationModel;
import com.lanvovo.dashi.answer.reward.model.RewardMoneyUserInfoModel;
import com.lanvovo.dashi.answer.reward.model.UserRewardMoneyModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.RewardApi;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 打赏老师：用户信息与提示，打赏档位（打赏档位列表接口的金额，第一档选中）与已打赏的情况，付款按钮。
 */
public class RewardMoneyFragment extends BaseRvFragment {

    private int questionId;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    protected void readArguments() {
        questionId = getArguments() == null ? 0 : getArguments().getInt("extra_question_id");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.setTitle(R.string.answer_ask_reward);
        topBar.getBackButton().setOnClickListener(v -> getHostActivity().finish());
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        BaseLingJiActivity activity = (BaseLingJiActivity) getHostActivity();
        adapter.register(RewardMoneyUserInfoModel.class, new RewardMoneyUserInfoViewBinder(activity, this));
        adapter.register(RewardMoneyOperationModel.class, new RewardMoneyOperationViewBinder(activity, this));
    }

    @Override
    protected void loadData() {
        String tag = getClass().getName();
        Observable.zip(RequestManager.loadUserRewardMoney(getHostActivity(), tag, questionId),
                RewardApi.fetchRewardCoinList(getHostActivity(), tag), this::buildRows)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(this::bindList, e -> loadMoreHelper.loadFailed());
    }

    private List<Object> buildRows(HttpModel<UserRewardMoneyModel> rewarded,
                                   HttpModel<HttpListModel<IMUserRewardCoinModel>> coins) {
        RewardMoneyUserInfoModel userInfo = new RewardMoneyUserInfoModel();
        userInfo.setTip(getString(R.string.answer_ask_reward_money_user_tip));
        RewardMoneyOperationModel operation = new RewardMoneyOperationModel();
        List<RewardMoneyOperationModel.MoneyModel> moneys = new ArrayList<>();
        if (coins != null && coins.getData() != null && coins.getData().getList() != null) {
            for (IMUserRewardCoinModel coin : coins.getData().getList()) {
                RewardMoneyOperationModel.MoneyModel money = new RewardMoneyOperationModel.MoneyModel();
                money.setMoney(coin.getPrice());
                money.setSelect(moneys.isEmpty());
                moneys.add(money);
            }
        }
        operation.setMoneys(moneys);
        if (rewarded != null && rewarded.getData() != null) {
            operation.setUserRewardMoney(rewarded.getData().getMoney());
        }
        List<Object> rows = new ArrayList<>();
        rows.add(userInfo);
        rows.add(operation);
        return rows;
    }
}
