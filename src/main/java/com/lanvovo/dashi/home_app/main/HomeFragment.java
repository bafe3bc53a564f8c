package com.lanvovo.dashi.home_app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.core.HomeTabIconModel;
import com.lanvovo.dashi.home.launch.HomeLaunchChecker;
import com.lanvovo.dashi.home.live.HomeLiveCache;
import com.lanvovo.dashi.home.router.HomeRouter;
import com.lanvovo.dashi.home_app.HomeTabFragment;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.home_app.main.widget.ProtrudeButton;
import com.lanvovo.dashi.home_app.main.widget.ProtrudeButtonConfig;
import com.lanvovo.dashi.home_app.recommend.RecommendHelper;
import com.lanvovo.dashi.live.room.ui.message.handler.MinimizeHelper;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.register.ServiceRegister;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.listener.OnSafeClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.SelectorDrawableLoader;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtil;
import com.talvavan.lingjidashi.base.lib.view.DragHelper;
import com.talvavan.lingjidashi.base.lib.view.LingJiRadioButton;
import com.talvavan.lingjidashi.base.lib.view.LingJiRadioGroup;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.liba_young.manage.YoungModeManager;
import oms.mmc.util.DisplayUtil;
import oms.mmc.young.callback.YoungModeCallback;

import org.json.JSONObject;

/**
 * Pager positions, HomeTypeEnum codes and tab indexes are used interchangeably: homeType is passed
 * straight to setCurrentItem and getFragment, and onPageSelected writes the position back into
 * homeType, so the tab order in loadData must match those codes.
 */
public class HomeFragment extends BaseLingJiFragment implements LingJiRadioGroup.OnCheckedChangeListener, LingJiRadioButton.OnCheckedStatusChangeListener {

    public static final int TAB_INDEX_RECOMMEND = 0;
    private static final int TAB_INDEX_ASK = 1;
    private static final int TAB_INDEX_MESSAGE = 2;
    private static final int TAB_INDEX_MINE = 3;
    private static final String HOME_TAB_FRAGMENT_TAG = "HomeTabFragment";
    private LingJiRadioGroup tabRadioGroup;
    private ControllerViewPager mainViewPager;
    private int homeType = HomeTypeEnum.RECOMMEND.getCode();
    private int homeSubType = HomeSubTypeEnum.RECOMMEND.getCode();
    private BaseFragmentAdapter pagerAdapter;
    private DragHelper<LinearLayout> dragHelper;
    private ProtrudeButton protrudeButton;
    private TextView recommendTabText;
    private TextView messageTabText;
    private TextView mineTabText;
    private TextView askTabText;
    private Map<Integer, HomeTabIconModel> tabIconMap;
    private TextView messageDot;
    private TextView orderDot;
    private RecommendHelper recommendHelper;
    private String askTabCover;
    private FragmentCacheHelper fragmentCacheHelper;
    private MinimizeHelper minimizeHelper;
    private FMService fmService;
    /**
     * Missing extras count as 0 for both the message badge and the order badge.
     */
    private BroadcastReceiver unreadCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null){
                return;
            }
            int unreadCount  = intent.getIntExtra("ext_data", 0);
            int orderCount = intent.getIntExtra("ext_data_1",0);
            TextViewUtil.showBadgeCount(unreadCount,messageDot);
            TextViewUtil.showBadgeCount(orderCount,orderDot);
        }
    };

    private BroadcastReceiver liveStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null){
                return;
            }

            // When the extra is absent it reads as false, so the default floating button is shown.
            boolean minLive = intent.getBooleanExtra("key_minimize_live", false);
            if (minLive){
                // Created lazily on the first minimize broadcast and kept for later ones.
                if (minimizeHelper == null){
                    minimizeHelper = new MinimizeHelper(getHostActivity());
                }
                loadLiveProtrudeOrDefault();
            }else{
                setDefaultProtrudeButton();
            }
        }
    };

    @Autowired(name = "/messages/main")
    MessageService messageService;

    @Autowired(name = "/mines/main")
    MineService mineService;

    @Autowired(name = "/lives/main")
    LiveService liveService;

    @Autowired(name = "/answers/main")
    AnswerService answerService;

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选中指定tab
     */
    private void selectHomeTab(boolean isFirstAdd) {
        if (mainViewPager == null || pagerAdapter == null) {
            return;
        }
        // A homeType outside the RECOMMEND..MINE range leaves the current page unchanged, but the
        // bundle steps below still run.
        if (homeType >= HomeTypeEnum.RECOMMEND.getCode() && homeType <= HomeTypeEnum.MINE.getCode()) {
            // Posted so the page change runs on a later main-thread pass rather than inside the
            // current call.
            mainViewPager.post(()->mainViewPager.setCurrentItem(homeType, false));
        }
        // 如果到消息页面，则传入参数
        if (homeType == HomeTypeEnum.MESSAGE.getCode()) {
            Fragment messageFragment = pagerAdapter.getFragment(HomeTypeEnum.MESSAGE.getCode());
            Bundle bundleMsg = new Bundle();
            // The message tab always receives flag 0, whatever homeSubType holds.
            bundleMsg.putInt("ext_flag",0);
            if (messageFragment instanceof BaseLingJiFragment) {
                ((BaseLingJiFragment)messageFragment).onNewBundle(bundleMsg);
            }
        }
        // On the first add, the recommend page already gets homeSubType as "ext_flag" in its
        // creation bundle in setupTabs, so it is only pushed again on later selections.
        if (homeType == HomeTypeEnum.RECOMMEND.getCode() && !isFirstAdd) {
            // 如果是首页推荐，则传入子类型
            Fragment recommendFragment = pagerAdapter.getFragment(HomeTypeEnum.RECOMMEND.getCode());
            Bundle bundleRecommend = new Bundle();
            bundleRecommend.putInt("ext_flag", homeSubType);
            if (recommendFragment instanceof BaseLingJiFragment) {
                ((BaseLingJiFragment)recommendFragment).onNewBundle(bundleRecommend);
            }
        }
    }


    public void refreshRecommend(){
        if (recommendHelper != null){
            recommendHelper.refresh(getActivity());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_home_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0, which is the recommend page position.
            homeType = bundle.getInt("key_home_type");
            homeSubType = bundle.getInt("key_home_sub_type", HomeSubTypeEnum.RECOMMEND.getCode());
        }
        this.recommendHelper = new RecommendHelper(getContext());

        fmService = (FMService) RouterUtils.navigate("/fms/main");
    }

    @Override
    public void onNewBundle(Bundle args) {
        if (args != null) {
            // -1 marks an absent key. Any negative type ignores the whole bundle. A present type
            // with no sub type stores -1 as homeSubType.
            int extra = args.getInt("key_home_type", -1);
            int subType = args.getInt("key_home_sub_type", -1);
            if (extra >= 0) {
                this.homeType = extra;
                this.homeSubType = subType;
                // 选中指定tab。
                selectHomeTab(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pagerAdapter != null) {
            // Forwards the result to the fragment of the page homeType points at, which
            // onPageSelected keeps equal to the current page.
            Fragment fragment = pagerAdapter.getFragment(homeType);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        initViews();
        StatusBarUtil.init(getActivity());
        loadTabIcons();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(getHostActivity());
        broadcastRegistry.register(unreadCountReceiver,"action_unread_msg_count");

        broadcastRegistry.register(liveStatusReceiver, "action_live_status");
    }

    /**
     * 拦截消息tab的选中，由登录检查决定是否选中
     *
     * @param checkId 新选中的tab id
     * @return true-拦截 false-不拦截
     */
    private boolean interceptMessageTab(int checkId) {
        // Returning true stops the group from checking the message tab itself. The tab is checked
        // here programmatically only when interceptLogin() returns false, so it is never selected
        // without that check passing.
        if (checkId != R.id.home_main_tab_message) {
            return false;
        }
        if (!BaseLingJiFragment.interceptLogin()) {
            tabRadioGroup.setCheckButton(R.id.home_main_tab_message);
        }
        return true;
    }

    /**
     * 设置首页tab。
     */
    private void setupTabs(List<TabItemModel> tabItemModels) {
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getActivity());
        for (int i = 0; i < tabItemModels.size(); i++) {
            // Tags depend on the radio group id and the position, so position i always maps to the
            // same tag.
            String viewTabFragmentTag = BaseFragmentAdapter.makeFragmentName(tabRadioGroup.getId(), i);
            TabItemModel itemModel = tabItemModels.get(i);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ext_data", itemModel);
            bundle.putInt("ext_flag", homeSubType);
            pagerAdapter.addFragment(viewTabFragmentTag, itemModel.getClassName(), bundle, itemModel.getTitle());
        }
        // The limit equals the page count, so with four tabs every page is kept alive and none is
        // rebuilt when switching tabs.
        mainViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mainViewPager.setAdapter(pagerAdapter);
        // 选中指定tab。
        selectHomeTab(true);
    }

    @Override
    public void loadData() {
        // This list order fixes the page positions that TAB_INDEX_* constants, checkRadioForPage
        // and HomeTypeEnum codes rely on. The three services must already be injected here, or the
        // calls fail on null.
        List<TabItemModel> tabItemModels = Arrays.asList(
                new TabItemModel(getString(R.string.home_main_recommend), HomeTabFragment.class.getName()),
                new TabItemModel(getString(R.string.home_main_answer), answerService.getServerFragment()),
                new TabItemModel(getString(R.string.home_main_message), messageService.getMessageFragment()),
                new TabItemModel(getString(R.string.home_main_mine), mineService.getMineFragment()));
        setupTabs(tabItemModels);
        // Created only once, even if tabs are loaded again.
        if (fragmentCacheHelper == null) {
            fragmentCacheHelper = new FragmentCacheHelper();
        }
        if (!AppConfig.getInstance().isTeenModeSkipped()) {
            showTeenModeDialog();
        }
        recommendHelper.refresh(getActivity());

        HomeLaunchChecker.check(getContext(), getHostActivity());
    }

    /**
     * 展示未成年模式弹窗
     */
    private void showTeenModeDialog() {
        // The dialog is shown by default. An empty or malformed config, or one without "enable",
        // throws a JSONException that is swallowed, so shouldShow stays true. For example,
        // {"enable":false} turns it off.
        boolean shouldShow = true;
        try {
            String config = OnlineConfig.getInstance().getParam("should_show_teen", "");
            JSONObject jsonObject = new JSONObject(config);
            shouldShow = jsonObject.getBoolean("enable");
        } catch (Exception ignored) {
        }
        YoungModeManager.INSTANCE.showDialog(getActivity(), null, shouldShow, null,
                new YoungModeCallback() {
                    @Override
                    public void onStatusChanged(boolean isOpen) {

                    }

                    @Override
                    public void onOpenPage(Context context) {
                        HomeRouter.open(context, null);
                    }

                    @Override
                    public void onOpenUrl(Context context) {
                        HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                        if (homeService != null) {
                            homeService.routerUrl(AppConfig.getInstance().getTeenModeUrl());
                        }
                    }

                    @Override
                    public void onRequest(Context context, HttpParams params, HttpHeaders headers, String method, HttpMethod httpMethod) {
                        HttpConfig.applyHeadersAndParams(context, params, headers, method, httpMethod);
                    }
                });
    }

    private void initViews() {
        protrudeButton = (ProtrudeButton) findView(R.id.protrudeButton);
        mainViewPager = (ControllerViewPager) findView(R.id.home_main_tab_vp);
        // Swiping is disabled, so pages change only through the tab radio group or programmatic
        // setCurrentItem.
        mainViewPager.setEnableScrollable(false);
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps homeType equal to the visible page for onActivityResult and later
                // selectHomeTab calls.
                homeType = position;
                checkRadioForPage(position);
            }
        });
        tabRadioGroup = (LingJiRadioGroup) findView(R.id.home_main_tab_rg);
        tabRadioGroup.setOnPrepareCheckListener(new LingJiRadioGroup.OnPrepareCheckListener() {
            @Override
            public boolean onPrepareCheck(LingJiRadioGroup group, LingJiRadioButton button) {
                return interceptMessageTab(button.getId());
            }
        });
        tabRadioGroup.setOnCheckedChangeListener(this);

        LingJiRadioButton recommendTab = (LingJiRadioButton) findView(R.id.home_main_tab_recommand);
        recommendTabText = recommendTab.findViewById(R.id.tab_inner);

        LingJiRadioButton tabAsk = (LingJiRadioButton) findView(R.id.home_main_tab_ask);
        if (OnlineConfig.getInstance().getBooleanParam("enable_teacher_service_tab", true)) {
            tabAsk.setVisibility(View.VISIBLE);
        } else {
            tabAsk.setVisibility(View.GONE);
        }
        askTabText = tabAsk.findViewById(R.id.tab_inner);

        LingJiRadioButton messageTab = (LingJiRadioButton) findView(R.id.home_main_tab_message);
        messageTabText = messageTab.findViewById(R.id.tab_inner);

        LingJiRadioButton mineTab = (LingJiRadioButton) findView(R.id.home_main_tab_mine);
        mineTabText = mineTab.findViewById(R.id.tab_inner);

        recommendTab.setOnCheckedStatusChangeListener(this);
        tabAsk.setOnCheckedStatusChangeListener(this);
        messageTab.setOnCheckedStatusChangeListener(this);
        mineTab.setOnCheckedStatusChangeListener(this);

        dragHelper = new DragHelper<>(getContext());
        LinearLayout flV = (LinearLayout) findView(R.id.home_main_tab_middle);
        FrameLayout dragView = (FrameLayout) findView(R.id.home_main_tab_drag_layout);
        dragHelper.attach(dragView, flV);
        flV.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Click routing: an FM live opens the FM room, any other current live resumes its
                // live room, and with no current live the recommend page opens on the LIVE sub
                // type.
                LiveCurrentModel liveCurrentModel = HomeLiveCache.getInstance().getCurrentModel();
                if (liveCurrentModel != null) {
                    if (liveCurrentModel instanceof FMLiveCurrentModel) {
                        FMLiveCurrentModel liveInfoModel = (FMLiveCurrentModel) liveCurrentModel;
                        if (fmService != null) {
                            // The call is skipped silently if the FM service could not be resolved
                            // in initData.
                            fmService.goFMLive(liveInfoModel.getType(), liveInfoModel.getId(), liveInfoModel.getAudioId());
                        }
                    } else {
                        if (liveService != null) {
                            LiveInfoModel infoModel = new LiveInfoModel();
                            infoModel.setId(liveCurrentModel.getId());
                            infoModel.setLiveId(liveCurrentModel.getLiveId());
                            infoModel.setImGroupId(liveCurrentModel.getImGroupId());
                            infoModel.setResumeLive(true);
                            liveService.routerLiveRoom(infoModel);
                        }
                    }
                } else {
                    HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                    if(homeService!=null){
                        HomeStatistics.onLiveButtonClick(getActivity());
                        homeService.routerHomeRecommend(HomeSubTypeEnum.LIVE, null);
                    }
                }
            }
        });
        // Badges start hidden until the first unread-count broadcast arrives.
        messageDot = (TextView) findView(R.id.home_main_tab_message_dot);
        messageDot.setVisibility(View.GONE);
        orderDot = (TextView) findView(R.id.home_main_tab_order_dot);
        orderDot.setVisibility(View.GONE);
        // Recommend is checked first. onCheckedChanged skips the page switch and the statistics
        // event when the pager is already on that position.
        tabRadioGroup.setCheckButton(R.id.home_main_tab_recommand);
        loadLiveProtrudeOrDefault();
        ServiceRegister.register(getHostActivity());
    }

    /**
     * 设置主页悬浮按钮
     */
    private void setProtrudeAvatar(LiveCurrentModel model) {
        protrudeButton.setVisibility(View.VISIBLE);
        // A 1.5dp border is about 3px on a screen with density 2.0.
        int borderWidth = DisplayUtil.dip2px(getActivity(), 1.5F);
        int borderColor = R.color.home_protrude_btn_border_color;
        protrudeButton.bind(getActivity(), ProtrudeButtonConfig.builder()
                .setImageUrl(model.getAvatar())
                .setHasBorder(true)
                .setBorderColor(borderColor)
                .setBorderWidth(borderWidth)
                .setRotating(true)
                .build());
    }

    private void setDefaultProtrudeButton() {
        // The button is hidden but still bound, so its image is ready. It prefers the ask cover
        // taken from tab icon sort 2 and falls back to the bundled default image when no cover is
        // set.
        protrudeButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(askTabCover)) {
            protrudeButton.bind(getActivity(), ProtrudeButtonConfig.builder()
                    .setImageUrl(askTabCover)
                    .build());
        } else {
            protrudeButton.bind(getActivity(), ProtrudeButtonConfig.builder()
                    .setImageResId(R.drawable.base_def_img_min_button)
                    .build());
        }
    }

    /**
     * 加载主页悬浮小球
     */
    private void loadLiveProtrudeOrDefault() {
        LiveCurrentModel  liveCurrentModel = HomeLiveCache.getInstance().getCurrentModel();
        if (liveCurrentModel != null) {
            setProtrudeAvatar(liveCurrentModel);
        } else {
            setDefaultProtrudeButton();
        }
    }

    private void checkRadioForPage(int position) {
        if (tabRadioGroup == null) {
            return;
        }
        // The listener is detached so that syncing the radio to a page change does not re-enter
        // onCheckedChanged, which would fire tab-click statistics and set the page again.
        tabRadioGroup.setOnCheckedChangeListener(null);
        // Positions outside 0..3 leave the radio group as it was.
        if (position == 0) {
            tabRadioGroup.setCheckButton(R.id.home_main_tab_recommand);
        } else if (position == 1) {
            tabRadioGroup.setCheckButton(R.id.home_main_tab_ask);
        } else if (position == 2) {
            tabRadioGroup.setCheckButton(R.id.home_main_tab_message);
        } else if (position == 3) {
            tabRadioGroup.setCheckButton(R.id.home_main_tab_mine);
        }
        tabRadioGroup.setOnCheckedChangeListener(this);
    }

    private void loadTabIcons() {
        Observable.concat(HomeDataApi.requestHomeData(getContext(),HOME_TAB_FRAGMENT_TAG).onErrorResumeNext((Throwable e) -> Observable.just(new HttpModel())),
                HomeDataApi.requestTabIcons(getContext(),HOME_TAB_FRAGMENT_TAG).onErrorResumeNext((Throwable e) -> Observable.just(new HttpModel())))
                .toList().map(new Function<List<HttpModel>, HttpModel<HttpListModel<HomeTabIconModel>>>() {
            @Override
            public HttpModel<HttpListModel<HomeTabIconModel>> apply(List<HttpModel> list) throws Exception {
                // 只取tab图标请求的结果
                return list.get(1);
            }
        })
                .compose(RxSchedulerUtil.applySchedulers())
                .as(RxLifecycleUtil.bind(getActivity()))
                .subscribe(model -> {
                    // Icons change only on success with a non-empty list. Otherwise each tab keeps
                    // the icon from its layout.
                    if (BaseClient.isSuccess(model)) {
                        if (model.getData() != null && !ListUtils.isEmpty(model.getData().getList())) {
                            // The map lives across calls. Entries with the same sort overwrite
                            // earlier ones, and the last one wins.
                            if (tabIconMap == null) {
                                tabIconMap = new LinkedHashMap<>();
                            }
                            for (HomeTabIconModel iconModel : model.getData().getList()) {
                                tabIconMap.put(iconModel.getSort(), iconModel);
                            }
                            // Sort keys map as follows: 0 is recommend, 1 is ask, 2 only supplies
                            // the floating button cover, 3 is message and 4 is mine. A missing key
                            // leaves that tab's layout icon.
                            setTabIcon(recommendTabText, R.drawable.home_recomm_icon, tabIconMap.get(TAB_INDEX_RECOMMEND));
                            setTabIcon(askTabText, R.drawable.home_zixun_icon, tabIconMap.get(TAB_INDEX_ASK));
                            HomeTabIconModel askModel = tabIconMap.get(2);
                            if (askModel != null) {
                                askTabCover = askModel.getCover();
                            }
                            // The cover may have just changed, so the default button is rebound,
                            // but only when no live is current; otherwise the live avatar stays.
                            if (HomeLiveCache.getInstance().getCurrentModel() == null) {
                                setDefaultProtrudeButton();
                            }

                            setTabIcon(messageTabText, R.drawable.home_message_icon, tabIconMap.get(3));
                            setTabIcon(mineTabText, R.drawable.home_mine_icon, tabIconMap.get(4));
                        }
                    }
                }, RxUtil.errorConsumer());
    }

    private void setTabIcon(TextView textView, int defaultResId, HomeTabIconModel iconModel) {
        // A null model keeps the current icon, and defaultResId is not applied.
        if (iconModel == null) {
            return;
        }
        String url = iconModel.getCover();
        String secUrl = iconModel.getSelectedCover();
        SelectorDrawableLoader.load(getActivity(), url, secUrl)
                .as(RxLifecycleUtil.bind(this))
                .subscribe(new Consumer<StateListDrawable>() {
                    @Override
                    public void accept(StateListDrawable drawable) throws Exception {
                        // setCompoundDrawables uses the drawable's own bounds, so they must be set
                        // first. Here both sides are 23dp.
                        drawable.setBounds(0, 0, DensityUtils.dp2px(getContext(), 23.0F),
                                DensityUtils.dp2px(getContext(), 23.0F));
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any load failure falls back to the bundled icon for this tab.
                        TextViewUtil.setTopDrawable(textView, defaultResId);
                    }
                });
    }

    @Override
    public void onCheckedStatusChanged(LingJiRadioButton radioButton, boolean isChecked) {
        final View innerView = radioButton.findViewById(R.id.tab_inner);
        // The selected state of the inner text view picks which state of the StateListDrawable is
        // shown, the normal cover or the selected cover.
        innerView.setSelected(isChecked);
    }

    @Override
    public void onCheckedChanged(LingJiRadioGroup group, LingJiRadioButton currentRadio, LingJiRadioButton lastRadio) {
        if (mainViewPager == null) {
            return;
        }
        int checkId = currentRadio.getId();
        if (checkId == R.id.home_main_tab_recommand) {
            // Checking a tab whose page is already showing does nothing, so statistics are
            // recorded only on an actual switch.
            if (mainViewPager.getCurrentItem() != TAB_INDEX_RECOMMEND) {
                HomeStatistics.onRecommendTabClick(getActivity());
                mainViewPager.setCurrentItem(TAB_INDEX_RECOMMEND, false);
                HomeLiveCache.getInstance().getCurrentModel();
            }
        } else if (checkId == R.id.home_main_tab_ask) {
            if (mainViewPager.getCurrentItem() != TAB_INDEX_ASK) {
                HomeStatistics.onAskTabClick(getActivity());
                mainViewPager.setCurrentItem(TAB_INDEX_ASK, false);
            }
        } else if (checkId == R.id.home_main_tab_message) {
            if (mainViewPager.getCurrentItem() != TAB_INDEX_MESSAGE) {
                HomeStatistics.onMessageTabClick(getActivity());
                mainViewPager.setCurrentItem(TAB_INDEX_MESSAGE, false);
            }
        } else if (checkId == R.id.home_main_tab_mine) {
            if (mainViewPager.getCurrentItem() != TAB_INDEX_MINE) {
                HomeStatistics.onMineTabClick(getActivity());
                mainViewPager.setCurrentItem(TAB_INDEX_MINE, false);
            }
        }
    }
}
