package com.lanvovo.dashi.pay.internal.prize;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.databinding.PayCouponContainerLayoutBinding;
import com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.Navigator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons (/pay/user_prize): one tab each for the unused, used and expired ones.
 */
@Route(path = "/pay/user_prize")
public class UserPrizeActivity extends BaseLingJiActivity {

    private static final int[] TITLES = {R.string.pay_prize_unused, R.string.pay_prize_used, R.string.pay_prize_expired};

    @Override
    public int getLayoutId() {
        return R.layout.pay_coupon_container_layout;
    }

    @Override
    public void onBindView(View rootView) {
        PayCouponContainerLayoutBinding binding = PayCouponContainerLayoutBinding.bind(((ViewGroup) rootView).getChildAt(0));
        binding.topBar.topBar.setTitle(R.string.pay_prize_title);
        binding.tvWarnTip.setVisibility(View.GONE);
        binding.tvGetMoreCoupon.setVisibility(View.GONE);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        List<TabItemModel> tabs = new ArrayList<>();
        for (GivenIngotEnum state : GivenIngotEnum.values()) {
            Bundle args = new Bundle();
            args.putSerializable("ext_data", state);
            String title = getString(TITLES[state.ordinal()]);
            tabs.add(new TabItemModel(title, PrizeListFragment.class.getName()));
            adapter.addFragment(BaseFragmentAdapter.makeFragmentTag(binding.viewPager.getId(), state.ordinal()),
                    PrizeListFragment.class.getName(), args, title);
        }
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.viewPager.setAdapter(adapter);
        Navigator navigator = new Navigator(this);
        navigator.bindTabs(binding.viewPager, tabs);
        navigator.setAdjustMode(true);
        binding.tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager);
    }
}
