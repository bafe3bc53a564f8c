/*
 * Shows a teacher's profile page: it reads a User and an optional starting tab from the arguments,
 * builds top-bar actions, and hosts a timeline tab and a provided-services tab in a pager. The
 * profile details load asynchronously. reportVisit asks UCenterClient for them while a loading
 * state shows, and onTeaAllInfoLoaded either mounts a TeacherInfoViewController or shows an error
 * whose retry repeats the request. initData depends on the views looked up in onBindView, and on
 * the user found in the arguments. The own-profile case gets an edit action, and any other profile
 * gets a more menu and a follow button.
 */
package com.lanvovo.dashi.ucenter.tea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterClient;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.Navigator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.viewcontroller.IViewControllerActivity;
import com.talvavan.lingjidashi.base.lib.viewcontroller.ViewControllerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class UCenterTeaFragment extends BaseLingJiFragment implements UCenterClient.ITeaAllInfoUI {
    /**
     * The same key is used when building each tab's bundle in setupTabs, so child pages read the
     * user the same way this fragment does.
     */
    private static final String KEY_USER = "key_user";
    private static final String KEY_TAB_TYPE = "key_tab_type";
    private TopBar topBar;
    private StatusView stateView;
    private SmartRefreshLayout refreshLayout;
    private ControllerTab tab;
    private ControllerViewPager viewPager;
    private BaseFragmentAdapter adapter;
    private User user;
    /**
     * Stays null when there are no arguments; setupTabs then falls through to the first page.
     */
    private UCenterTabTypeEnum tabType;
    private ImageView moreButton;
    private android.widget.TextView followButton;
    private UCenterClient uCenterClient;
    private ViewControllerManager viewControllerManager;
    private ImageView consultNow;
    /**
     * Filled in by ARouter injection by path; each use below is guarded by a null check, so a
     * missing service only disables its action.
     */
    @Autowired(name = "/logins/main")
    LoginService mLoginService;

    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;

    public static UCenterTeaFragment newInstance(Bundle bundle) {
        UCenterTeaFragment fragment = new UCenterTeaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        super.parseArguments();
        // The DYNAMIC default applies only when a bundle exists; with no bundle tabType remains
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabType = (UCenterTabTypeEnum) bundle.getSerializable(KEY_TAB_TYPE);
            if (tabType == null) {
                tabType = UCenterTabTypeEnum.DYNAMIC;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is handed this fragment as its ITeaAllInfoUI, which is how onTeaAllInfoLoaded
        // gets the loaded data.
        uCenterClient = new UCenterClient(this);
        uCenterClient.setTeaAllInfoUI(this);
        // The host activity must implement IViewControllerActivity; any other host fails this cast
        // with a ClassCastException.
        viewControllerManager = ((IViewControllerActivity) getActivity()).getViewControllerManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_teacher_fragment;
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        initConsultAction();
    }

    private void initViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        stateView = view.findViewById(R.id.ucenter_state_container);
        refreshLayout = view.findViewById(R.id.ucenter_refresh_layout);
        // Pull-to-refresh and load-more are both turned off, so the layout only serves as a
        // container here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tab = view.findViewById(R.id.ucenter_user_tab);
        viewPager = view.findViewById(R.id.ucenter_user_vp);
        // retryClickListener is a field initializer, so it is already set when this runs.
        stateView.setOnRetryClickListener(retryClickListener);
        consultNow = view.findViewById(R.id.consult_now);
    }


    private void initConsultAction() {
        RxUtil.clicks(consultNow)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Events are dropped until initData has stored a user with a non-empty id,
                        // or when the answer service was not injected.
                        return mAnswerService != null && user != null && !TextUtils.isEmpty(user.getId());
                    }
                })
                .map(new Function<Object, User>() {
                    @Override
                    public User apply(Object o) throws Exception {
                        return user;
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // Reads the fragment's user field, not the mapped lambda argument; both
                        // refer to the same object at this point.
                        mAnswerService.startAnswer(UCenterTeaFragment.this, UCenterTeaFragment.this.user.getId());
                    }
                });

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        final User user;
        if (bundle != null) {
            user = (User) bundle.getSerializable(KEY_USER);
        } else {
            user = null;
        }
        // Without a user nothing else is set up: the activity is finished and the user field stays
        // null, which keeps the consult filter closed.
        if (user == null) {
            getActivity().finish();
            return;
        }
        this.user = user;
        // The loading state stays until onTeaAllInfoLoaded swaps in content or the error state.
        stateView.showLoading();
        String nickName = user.getNickname();
        topBar.setTitle(nickName);
        topBar.getLeftView().setOnClickListener(this::onBackClick);

        // Only the viewer's own profile gets the edit action; every other profile gets the more
        // menu and the follow button instead.
        if (this.user.isMine()) {
            RxUtil.clicks(topBar.addRightText(R.string.ucenter_user_edit_text, R.id.ucenter_topbar_item_right_edit))
                    .filter(new Predicate<Object>() {
                        @Override
                        public boolean test(Object o) throws Exception {
                            return mLoginService != null;
                        }
                    })
                    .compose(RxLifecycleUtil.bindUntilDestroy(this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            mLoginService.openEdit();
                        }
                    });
        } else {
            moreButton = topBar.addRightImage(R.drawable.base_topview_more, R.id.topbar_item_right_more);
            RxUtil.clicks(moreButton)
                    .compose(RxLifecycleUtil.bindUntilDestroy(this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            showMoreMenu();
                        }
                    });
            followButton = topBar.addRightText(R.string.ucenter_user_follow_text, R.id.ucenter_topbar_item_right_follow);
            followButton.setTextColor(getContext().getResources().getColor(R.color.base_text_color_primary));
            // An already-followed teacher gets no visible follow button, so this page can only
            // follow, never unfollow.
            if (user.isFollow()) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(R.string.ucenter_user_follow_text);
            }

            RxUtil.clicksOfActivity(followButton, getActivity())
                    .filter(new Predicate<Activity>() {
                        @Override
                        public boolean test(Activity o) throws Exception {
                            // Checks the current follow state on every tap; after a successful
                            // follow the flag is true and further taps are filtered out.
                            return mMineService != null && !UCenterTeaFragment.this.user.isFollow();
                        }
                    })
                    .flatMap(new Function<Activity, ObservableSource<HttpModel>>() {
                        @Override
                        public ObservableSource<HttpModel> apply(Activity activity) throws Exception {
                            // A failed request ends only this tap, so the button keeps working.
                            return mMineService.followUser(activity, "UCenterTeaFragment", Collections.singletonList(user.getId()))
                                    .onErrorResumeNext(Observable.<HttpModel>empty());
                        }
                    })
                    .compose(RxLifecycleUtil.bindUntilDestroy(this))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel model) throws Exception {
                            // The toast is chosen from the state before the flip. For example,
                            // with isFollow false, a success shows the follow tip, sets isFollow
                            // to true, and the button text becomes the followed text.
                            if (BaseClient.isSuccess(model)) {
                                if (UCenterTeaFragment.this.user.isFollow()) {
                                    ToastUtil.showToast(getActivity(), R.string.ucenter_user_cancel_follow_tip_success);
                                } else {
                                    ToastUtil.showToast(getActivity(), R.string.ucenter_user_follow_tip_success);
                                }
                                UCenterTeaFragment.this.user.setFollow(!UCenterTeaFragment.this.user.isFollow());
                                updateFollowButton();
                            }
                        }
                    });
        }
        // Starts the profile request before the tabs are built; the result arrives later through
        // onTeaAllInfoLoaded.
        reportVisit();
        // The order here fixes the page indices: 0 is the timeline and 1 is provided services,
        // which setupTabs relies on when choosing the start page.
        List<TabItemModel> tabItems = Arrays.asList(new TabItemModel(getString(R.string.ucenter_user_dynamic), TimeLineFragment.class.getName()),
                new TabItemModel(getString(R.string.ucenter_user_provided_server), ProvideServerFragment.class.getName()));

        setupTabs(user, tabItems);
    }

    private void onBackClick(View v) {
        // getActivity can be null once the fragment is detached, so the finish call is guarded.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    private void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), moreButton);
        popupMenu.inflate(R.menu.ucenter_more_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the black-list item is consumed; it shows a success toast, and any other
                // item returns false.
                boolean result = item.getItemId() == R.id.ucenter_menu_add_black_list;
                if (result) {
                    ToastUtil.showToast(getContext(), R.string.ucenter_teacher_add_black_list_success);
                }
                return result;
            }
        });
        popupMenu.show();
    }


    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resets to loading and repeats the profile request; the outcome again comes back
            // through onTeaAllInfoLoaded.
            stateView.showLoading();
            reportVisit();
        }
    };

    /**
     * Assumes followButton exists, which holds only on other users' profiles; it is called only
     * from the follow subscription created in that branch.
     */
    private void updateFollowButton() {
        if (user.isFollow()) {
            followButton.setText(R.string.ucenter_user_followed_text);
        } else {
            followButton.setText(R.string.ucenter_user_follow_text);
        }
    }

    private void reportVisit() {
        // The user field must be set; that holds after initData passes its null check.
        uCenterClient.getTeaServiceModel(getActivity(), "UCenterTeaFragment", user.getId());
    }

    private void setupTabs(User user, List<TabItemModel> tabs) {
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), getActivity());
        for (int i = 0; i < tabs.size(); i++) {
            // Tags come from the tab view's id plus the index, so each page's tag stays the same
            // across rebuilds.
            String fragmentTag = BaseFragmentAdapter.makeFragmentTag(tab.getId(), i);
            TabItemModel tabItemModel = tabs.get(i);
            Bundle bundle = new Bundle();
            // Each page gets its own Bundle holding the same user object under KEY_USER.
            bundle.putSerializable(KEY_USER, user);
            adapter.addFragment(fragmentTag, tabItemModel.getClassName(), bundle, tabItemModel.getTitle());
        }
        // Setting the limit to the page count (two here) keeps every page alive instead of
        // recreating it on swipe.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        Navigator navigator = new Navigator(getActivity());
        navigator.bindTabs(viewPager, tabs);
        navigator.setAdjustMode(true);

        tab.setNavigator(navigator);
        // Links the tab indicator to the pager so that swipes and tab taps stay in step.
        ViewPagerHelper.bind(tab, viewPager);
        // Index 1 matches ProvideServerFragment only because of the list order built in initData.
        if (UCenterTabTypeEnum.PROVIDER_SERVER == tabType) {
            viewPager.setCurrentItem(1, false);
        } else {
            viewPager.setCurrentItem(0, false);
        }
        // The listener is added after the initial setCurrentItem, so the starting page does not
        // fire a click event; only later page changes do.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabItemModel tabItemModel = tabs.get(position);
                // Events are chosen by page class name rather than by position, so this lookup
                // keeps working if the list order changes.
                if (tabItemModel.getClassName().equals(TimeLineFragment.class.getName())) {
                    onEvent("V100_consult_teacherhomep_dynamic_click");
                } else if (tabItemModel.getClassName().equals(ProvideServerFragment.class.getName())) {
                    onEvent("V100_consult_teacherhomep_service_click");
                }
            }
        });
    }

    @Override
    public void onTeaAllInfoLoaded(ArrayList<HttpModel<? extends Serializable>> dataList) {
        // Exactly two entries are required and only the first is checked for success. A
        // one-element list, or a first entry that failed, shows the error state.
        if (dataList != null
                && !dataList.isEmpty()
                && dataList.size() == 2
                && dataList.get(0) != null
                && dataList.get(0).success()) {
            stateView.showContent();

            // The whole list, including the unchecked second entry, goes to the controller, which
            // is mounted into the ucenter_user_container view.
            TeacherInfoViewController teaInfo = new TeacherInfoViewController(dataList);
            viewControllerManager.addControllerWithTag(R.id.ucenter_user_container, teaInfo, null, true);


        } else {
            stateView.showError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment currently in the child manager, including the tab pages, gets the
        // same request code, result code and data.
        final List<Fragment> lists = getChildFragmentManager().getFragments();
        for (Fragment fragment : lists) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
