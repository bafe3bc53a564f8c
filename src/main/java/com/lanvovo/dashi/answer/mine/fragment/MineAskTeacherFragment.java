/*
 * Shows the user's own asks as a title bar over a four-tab strip and a view pager of child
 * fragments. The order type comes from the arguments in initArguments, and onBindView looks up the
 * views, wires the title and back button, then builds the tabs. Once the pager has its adapter,
 * that order type is used directly as the index of the page shown first. loadData is empty, so
 * this screen loads nothing itself and each child page fetches its own content.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.Navigator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MineAskTeacherFragment extends BaseVpLazyFragment {

    private TopBar topBar;

    private ControllerTab tabLayout;

    private ViewPager viewPager;

    /**
     * Default start page, kept only when the fragment has no arguments bundle at all.
     */
    private int orderType = OrderTypeEnum.CONSULT.getCode();

    public static MineAskTeacherFragment newInstance(Bundle bundle) {
        MineAskTeacherFragment mineAskTeacherFragment = new MineAskTeacherFragment();

        mineAskTeacherFragment.setArguments(bundle);
        return mineAskTeacherFragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // getInt yields 0 when the key is absent, so a bundle without this key replaces the
            // default with page 0.
            orderType = bundle.getInt("extra_order_type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_top_tab_bar_layout;
    }

    private void findViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void onBindView(View view) {
        findViews(view);
        topBar.setTitle(R.string.answer_ask_teacher_mine);
        // Back finishes the host activity rather than popping this fragment.
        topBar.getBackView().setOnClickListener(this::onBackClick);

        setupTabs();
    }

    private void onBackClick(View view) {
        // The fragment may already be detached, in which case getActivity returns null and the
        // click does nothing.
        if (getActivity() != null){
            getActivity().finish();
        }

    }

    @Override
    public void loadData() {

    }

    private void setupTabs() {
        Resources res = getResources();

        TabItemModel itemModel1 = new TabItemModel(res.getString(R.string.answer_ask_teacher_mine_consulting_room),
                MineAskConsultingRoomFragment.class.getName());
        TabItemModel itemModel2 = new TabItemModel(res.getString(R.string.answer_ask_teacher_mine_fortunetelling),
                MineAskQuestionListFragment.class.getName());
        TabItemModel itemModel3 = new TabItemModel(res.getString(R.string.answer_ask_teacher_mine_question),
                MineAskQuestionListFragment.class.getName());
        TabItemModel itemModel4 = new TabItemModel(res.getString(R.string.answer_ask_teacher_mine_touting),
                MineAskToutingFragment.class.getName());

        // List order fixes the page index: consulting room is 0, fortune-telling 1, question 2 and
        // touting 3.
        List<TabItemModel> tabItems = Arrays.asList(itemModel1, itemModel2, itemModel3, itemModel4);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), getActivity());
        for (int i = 0; i < tabItems.size(); i++) {
            // The tag is built from the tab layout id and the position, giving each page a
            // distinct tag.
            String tag = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemModel item = tabItems.get(i);
            Bundle b = new Bundle();
            // Each page receives its own tab model in its arguments under this key.
            b.putParcelable("ext_data", item);

            // Tabs are matched by identity. The second and third share one fragment class and
            // differ only by the ask type in the bundle. The fourth tab gets no ask type.
            if (tabItems.get(i) == itemModel2) {
                b.putSerializable("extra_ask_type", QuestionTypeEnum.FLASH_TEST);
            } else if (tabItems.get(i) == itemModel3) {
                b.putSerializable("extra_ask_type", QuestionTypeEnum.NORMAL);
            }

            adapter.addFragment(
                    tag,
                    item.getFragmentClassName(),
                    b,
                    item.getTitle());
        }
        // The limit equals the page count (4 here), so every page stays alive and is not rebuilt
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        Navigator navigator = new Navigator(getContext());
        navigator.setupWithViewPager(viewPager, tabItems);
        navigator.setAdjustMode(true);
        tabLayout.setNavigator(navigator);
        // Binding lets pager scrolls move the tab indicator in step.
        ViewPagerHelper.bind(tabLayout, viewPager);
        // Must follow setAdapter so the index is valid; for example, an order type of 2 opens the
        // third tab, the question list.
        viewPager.setCurrentItem(orderType);
    }
}
