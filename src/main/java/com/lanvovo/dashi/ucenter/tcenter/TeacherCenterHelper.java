/*
 * Drives a teacher's profile page hosted in a fragment. It inflates the page layout into the given
 * container, binds its views, builds a multi-type RecyclerView list, and wires the header, tabs,
 * bottom call and pay bars, SVIP banner, pre-sales bubble and reward drawer. Construction runs in
 * a fixed order: initialize binds views and creates the TeaCenterClient, media player, presenter
 * and adapter, and only then does registerReceivers request the teacher's data. If the user id is
 * empty nothing is inflated, and the client, views and presenter stay null. Loaded data returns
 * through callbacks such as onTeacherInfoLoaded and onLoadComplete, and through updatePriceInfo
 * and updateSvipInfo. Tabs and scroll position stay in step through the client's section
 * positions, and onDestroyHelper stops the countdown and unregisters the like receiver.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.association_enter.GroupChatCallbackDefaults;
import com.lanvovo.dashi.association_enter.GroupChatHelper;
import com.lanvovo.dashi.association_enter.GroupSourceType;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.ucenter.service.model.ServiceIntroModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.GroupUser;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.mediaplayer.MediaController;
import com.lanvovo.dashi.mediaplayer.MediaControllers;
import com.lanvovo.dashi.mediaplayer.MediaPlayerManager;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RewardDrawer;
import com.lanvovo.dashi.service.AdvStartTeacherView;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.call.CallRouter;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.dialog.OpenSVIPDialog;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.UserFollowTracker;
import com.lanvovo.dashi.service.mine.model.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterApi;
import com.lanvovo.dashi.ucenter.UCenterStatistics;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicArticleViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicItemClickHandler;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicRepostViewBinder;
import com.lanvovo.dashi.ucenter.service.item.ServiceIntroViewBinder;
import com.lanvovo.dashi.ucenter.service.model.PreSales;
import com.lanvovo.dashi.ucenter.service.model.TeacherFansTrackModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.tcenter.client.TeaCenterClient;
import com.lanvovo.dashi.ucenter.tcenter.client.TeaCenterContract;
import com.lanvovo.dashi.ucenter.tcenter.item.AdvancedServicesViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.BasicInfoViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ConsulateServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CredentialsViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CustomServicesViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.FmViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ImpressionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.PhoneServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ReloadViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TFansGroupItemViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TeaIntroductionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TitleViewBinders;
import com.lanvovo.dashi.ucenter.tcenter.item.UserEvaluationViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.BasicInfoModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ConsulateServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CustomServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ImpressionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ReloadModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserEvaluationModel;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.SvipPreferences;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.click.ItemListeners;
import com.talvavan.lingjidashi.base.lib.listener.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.listener.ThrottleClickListener;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.user.UserConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProtocolHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.ActivityResultHelper;
import com.talvavan.lingjidashi.base.lib.view.CustomViewFlipper;
import com.talvavan.lingjidashi.base.lib.view.DragHelper;
import com.talvavan.lingjidashi.base.lib.view.dialog.FollowSuccessDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseTipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import mmc.image.ImageLoader;

import oms.mmc.listener.NoDoubleClickListener;

/**
 * desc : 老师主页
 */
public class TeacherCenterHelper implements TeaCenterContract.ViewCallback,
        LoadMoreViewBinder.Callback,
        OnLoadMoreListener.LoadMoreCallback,
        OnRefreshListener {

    /**
     * Request tag passed to UCenterApi and to the answer, call and mine services. Several calls
     * pass the same text as a literal string instead of this constant.
     */
    private static final String TAG = "UCenterTeacherHelper";

    //基本数据
    private FragmentActivity activity;
    private UserHomePageFragment homePageFragment;
    private User user;
    /**
     * Copied from user.getId() in the constructor. An empty value stops all setup. Otherwise it
     * identifies the teacher in statistics, chat, call, load-more and live-room routing.
     */
    private String userId;
    /**
     * Entry source forwarded to the presenter, the consult-service binder and the browse-task
     * report.
     */
    private String source;
    /**
     * When it equals "downcount", bindViews starts the 15-second browse countdown, whose finish
     * reports the browse task.
     */
    private String questType;
    /**
     * Forwarded unchanged to TeaCenterClient.requestTeacherInfo on every teacher-info load.
     */
    private String serviceId;
    /**
     * tooYoung divides this by COLUMN_COUNT to get one tab's width for the indicator animation.
     */
    private int screenWidth; //屏幕宽度
    private int indicatorPadding; //底部横线左右的间距
    /**
     * Built in setupPostButton from the client's item list. It remains null when userId is empty,
     * which the topic insert and delete methods check before use.
     */
    private RAdapter listAdapter;
    private LifecycleOwner lifecycleOwner;
    private boolean isFirstLoad = true;

    //client
    private MediaPlayerManager mediaPlayer;

    /**
     * Created in setupPostButton with this helper as its ViewCallback, and null when userId is
     * empty. loadTeacherInfo, onLoadMore and onRefreshHelper check it for null. Most other methods
     * dereference it directly, so they rely on initialize having run.
     */
    private TeaCenterClient teaCenterClient;

    //presenter
    private TeacherCenterPresenter presenter;

    //reward
    private RewardDrawer rewardDrawer;

    //服务模块
    private AnswerService answerService;
    private MineService mineService;
    private AssociationService associationService;
    private UCenterService ucenterService;
    private LiveService liveService;
    private HomeService homeService;
    private FMService fmService;
    private CallService callService;

    // ===> View
    private View rootView;
    /**
     * Created last in the constructor and used by the fans-group item click to join a group.
     * refreshGroupChat checks it for null because an empty userId skips its creation.
     */
    private GroupChatHelper groupChatHelper; // 社群管理

    private ImageView topBackImage;
    private ConstraintLayout topView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView scrollToTopButton;

    // Bottom Action Bar
    private TextView leftActionButton;      // 聊天按钮（答题室）
    private TextView goLiveRoomButton;      // 直播间按钮
    private LinearLayout contactLayout;     // 联系按钮
    private TextView contactSubText;        // 联系按钮副标题
    private ImageView teacherRankIcon;
    private TextView teacherRankText;
    private TextView bottomVipLevelText;
    private TextView postButton;            // 发动态按钮
    private ConstraintLayout hoveringTabLayout; // 悬浮Tab
    private View topLayoutBg; // 顶部布局背景
    private LinearLayout hideMoreLayout; // 隐藏详细资料布局
    private LinearLayout showMoreLayout; // 展开详细资料布局
    private CustomViewFlipper viewFlipper;
    private FrameLayout trackLayout;
    private TextView taServiceText; // 他的服务
    private LinearLayout teacherInfoLayout; // 老师信息布局
    private TextView teacherNameText; // 老师姓名
    private RCImageView teacherAvatar; // 老师头像
    private ConstraintLayout basicInfoLayout; // 基本信息布局
    private TextView tabIntroduction; // Tab-介绍
    private TextView tabService; // Tab-服务
    private TextView tabEvaluate; // Tab-评价
    private TextView tabDynamic; // Tab-动态
    private TextView tabIndicatorText; // Tab选中指示器
    /**
     * Created in bindViews and attached to the pre-sales container and button only when
     * showPreSales runs.
     */
    private DragHelper<FrameLayout> titleFader;
    private FrameLayout preSalesContainer;
    private FrameLayout preSalesButton;
    private LinearLayout preSalesContent;
    private ImageView preSalesClose;
    private TextView preSalesTitle;
    private ImageView preSalesImage;
    private ImageLoader loader;
    private TextView followButton; // 关注老师按钮
    private TextView fansCountText; // 老师粉丝数量
    private ImageView contactPic; // 联系老师按钮图标

    //browse progress
    private LinearLayout browseProgressLayout; // 浏览进度布局
    private ProgressBar progressBar; // 进度条
    private TextView taskTipText; // 任务提示

    // SVIP Layout
    private ConstraintLayout svipLayout;
    private TextView svipIngotText;
    private TextView svipDescText;
    private TextView buySvipButton;
    private ImageView svipLabelImage;
    private LinearLayout svipPriceLayout;
    private TextView svipPriceText;

    // More Layout
    private ConstraintLayout expandLayout; // 展开详细资料后的布局
    private TextView showMoreText; // 展开详细资料文本
    private ImageView blurAvatar;
    private ImageView impressionShowAllow; // 展开详细资料箭头
    /**
     * Created in bindTeacherInfo. setSeniority dereferences it, so seniority data must arrive
     * after setupPostButton has run.
     */
    private TeacherBasicInfoHelper seniorityView; // 资历

    // Bottom Pay Layout
    private ConstraintLayout priceLayout;
    private CheckBox agreementCheckBox;
    private TextView protocolText;
    private TextView payButton;
    private TextView payPriceFinalText;
    private TextView payPriceOriginText;
    private TextView payCouponText;

    // ADV
    private ConstraintLayout bottomLayout;
    private AdvStartTeacherView advStartTeacherView;

    /**
     * Set only when questType is "downcount". onDestroyHelper cancels it and sets it back to null.
     */
    private CountDownTimer countDownTimer;
    private AdvancedServicesViewBinder advancedServicesBinder;
    private UserEvaluationViewBinder evaluationBinder;
    /**
     * Whole minutes of free call time, computed as seconds divided by 60 in updateFreeCallTip.
     * While it stays 0, updateBottomBar and toggleShowMore leave the free-call tip views as they
     * are.
     */
    private int freeCallMinutes;
    /**
     * Step count for the browse progress bar. It is reset to 0 and raised by one on each countdown
     * tick.
     */
    private int currentProgress;
    private LinearLayoutManager layoutManager;
    /**
     * True when the latest SVIP info reports isOpen. Together with hasSvipDesc it decides whether
     * startSetmealPay attaches the price model JSON and the save amount.
     */
    private boolean isSvipOpen;
    /**
     * Latest price data from updatePriceInfo. startSetmealPay reads its SVIP bean, so a purchase
     * expects a price update to have arrived first.
     */
    private TeacherServerPriceModel priceModel;
    /**
     * Null until updateSvipInfo runs. While it is null, both call entry points only show the
     * no-operation toast.
     */
    private SVIPInfoModel svipInfo;

    private TextView callFreeTipText;
    private View callTipArrow;

    /**
     * Set in updatePriceInfo when the SVIP description text is non-empty. The SVIP banner is shown
     * only while it is true, and it also lets SVIP data into the pay parameters.
     */
    private boolean hasSvipDesc;

    /**
     * Kept as a field after registration. It carries the tab-selection and expand callbacks into
     * the list's basic info row.
     */
    private BasicInfoViewBinder basicInfoBinder;
    // <=== View

    /*--------------------------按钮点击事件--------------------------*/

    /**
     * 聊天按钮的点击事件
     */
    private static final String WEIXIN_STATISTICS = "老师主页_私聊";

    /**
     * 展开详情按钮的点击事件
     */
    private static final String OPEN_DETAIL_STATISTICS = "老师主页_详细资料";

    /**
     * 服务卡片勾选按钮事件
     */
    private static final String SERVER_CHECK_STATISTICS = "老师主页_服务_勾选";

    /**
     * 更多服务按钮点击事件
     */
    private static final String SERVER_CHECK_MORE_STATISTICS = "老师主页_服务_更多服务";

    /**
     * Tab-介绍点击
     */
    private static final String TAB_INTRODUCTION_STATISTICS = "老师主页_筛选栏_介绍";
    /**
     * Tab-服务点击
     */
    private static final String TAB_SERVICE_STATISTICS = "老师主页_筛选栏_服务";

    /**
     * Tab-评价点击
     */
    private static final String TAB_EVALUATE_STATISTICS = "老师主页_筛选栏_评价";

    /**
     * Tab-动态点击
     */
    private static final String TAB_DYNAMIC_STATISTICS = "老师主页_筛选栏_动态";

    /**
     * 进入直播间点击
     */
    private static final String OPEN_LIVE_ROOM_STATISTICS = "老师主页_进入直播间";

    /**
     * Ta的服务跳转
     */
    private static final String TAS_SERVICE_STATISTICS = "老师主页_TA的服务";

    /**
     * 老师主页UV
     */
    private static final String TEACHER_UV_STATISTICS = "老师主页_uv";

    /**
     * Number of tabs across the screen width: introduction, service, evaluation and dynamic.
     */
    private static final int COLUMN_COUNT = 4;
    /**
     * Fully opaque ARGB color applied to the clickable protocol link text in bindViews.
     */
    private static final int HIGHLIGHT_COLOR = 0xFFFF720B;

    /**
     * Adapter position of the more-services row, saved on expand. Collapse uses it again to
     * reinsert the collapsed cards and recompute the phone and evaluation rows.
     */
    private int savedPosition; // 保存的位置
    /**
     * Flipped by every call to toggleMoreServices. It starts collapsed.
     */
    private boolean isMoreServicesExpanded = false; // 是否展开更多服务
    /**
     * Vertical scroll offset recorded each time more services are expanded.
     */
    private int scrollOffset; // 滚动位置

    /**
     * Collects services and entry parameters, then builds the page. The order matters: initialize
     * binds views and creates the client before registerReceivers requests data, and the group
     * chat helper needs the inflated root. The user argument is dereferenced at once, so it must
     * not be null. An empty user id returns before inflation.
     */
    TeacherCenterHelper(
            FragmentActivity activity,
            UserHomePageFragment homePageFragment,
            FrameLayout rootView,
            User user,
            String source,
            String questType,
            String serviceId,
            AssociationService associationService,
            LifecycleOwner lifecycleOwner
    ) {
        this.activity = activity;
        this.homePageFragment = homePageFragment;
        this.user = user;
        this.userId = user.getId();
        this.source = source;
        this.questType = questType;
        this.serviceId = serviceId;
        this.associationService = associationService;
        // Each service is looked up by route path. Several later call sites check these fields for
        // null before calling them.
        this.mineService = (MineService) Router.navigate("/mines/main");
        this.answerService = (AnswerService) Router.navigate("/answers/main");
        this.ucenterService = (UCenterService) Router.navigate("/ucenters/main");
        this.liveService = (LiveService) Router.navigate("/lives/main");
        this.homeService = (HomeService) Router.navigate("/homes/main");
        this.fmService = (FMService) Router.navigate("/fms/main");
        this.callService = (CallService) Router.navigate("/calls/main");
        this.lifecycleOwner = lifecycleOwner;
        // Screen width and a 20dp padding are converted to pixels once here for the tab indicator
        // math.
        screenWidth = DensityUtils.getScreenWidth(this.activity);
        indicatorPadding = DensityUtils.dp2px(this.activity, 20.0F);

        // check if user id is empty
        if (TextUtils.isEmpty(userId))
            return;

        // Inflating with a non-null parent attaches the layout to the passed FrameLayout. inflate
        // then returns that parent, so this field holds the container rather than the layout's own
        // top view.
        this.rootView = LayoutInflater.from(activity)
                .inflate(
                        R.layout.ucenter_teacher_home_page_view_layout,
                        rootView
                );

        // Must run before registerReceivers, which uses teaCenterClient and preSalesContainer,
        // both created or bound here.
        initialize(this.rootView);
        registerReceivers();

        // 加入社群初始化
        groupChatHelper = new GroupChatHelper(
                this.rootView,
                homePageFragment,
                new GroupChatHelper.Callback() {
                    @Override
                    public void onOpenChatRoom(String groupId, String imGroupId) {
                        // Chat room routing happens only while the hosting fragment is visible and
                        // an association service was supplied.
                        if (TeacherCenterHelper.this.associationService != null
                                && TeacherCenterHelper.this.homePageFragment.isFragmentVisible()) {
                            TeacherCenterHelper.this.associationService.routerFansGroupChatRoom(groupId, imGroupId);
                        }
                    }

                    @Override
                    public void onJoined() {
                        // Join completion is handed to GroupChatCallbackDefaults together with
                        // this callback instance.
                        GroupChatCallbackDefaults.onJoined(this);
                    }
                },
                associationService
        );
    }

    /**
     * Builds the reward drawer once, on the first call from onTeacherInfoLoaded; later loads keep
     * the existing drawer. Until then onRewardCoin and showRewardDrawer do nothing because the
     * field is null. The option builder selects a single gift tab and turns the other two flags
     * off.
     */
    private void initRewardDrawer() {
        if (rewardDrawer == null) {
            ConfigOption configOption = new ConfigOption();
            configOption.setGiftSingleTab(true)
                    .setNeedFreeConntect(false)
                    .setNeedPb(false);
            // 初始化打赏抽屉
            rewardDrawer = new RewardDrawer(
                    rootView,
                    configOption,
                    homePageFragment
            );

            rewardDrawer.init(
                    userId,
                    null,
                    null
            );
        }
    }

    /**
     * Must run before the presenter and TeacherBasicInfoHelper are built, since both receive this
     * media player.
     */
    private void initMediaPlayer() {
        MediaController mediaControlView = MediaControllers.create(getActivity());
        this.mediaPlayer = new MediaPlayerManager(
                mediaControlView
        );
    }

    /**
     * 找到所有控件
     *
     * @param view root view
     */
    private void bindViews(View view) {
        // top view
        topBackImage = view.findViewById(R.id.uc_tea_center_top_back);
        topView = view.findViewById(R.id.uc_tea_center_top_view);
        // smart refresh
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        // recycler view
        recyclerView = view.findViewById(R.id.uc_tea_center_rv);
        scrollToTopButton = view.findViewById(R.id.uc_tea_center_scroll_to_top);
        // bottom action bar
        leftActionButton = view.findViewById(R.id.uc_tea_center_bottom_action_left);
        goLiveRoomButton = view.findViewById(R.id.uc_tea_center_bottom_action_go_live_room);
        contactSubText = view.findViewById(R.id.uc_tea_center_bottom_action_contact_txt2);
        contactLayout = view.findViewById(R.id.uc_tea_center_bottom_action_contact_layout);
        teacherRankIcon = view.findViewById(R.id.teacher_rank_icon);
        teacherRankText = view.findViewById(R.id.teacher_rank_text);
        callTipArrow = view.findViewById(R.id.call_tip_arrow);
        callFreeTipText = view.findViewById(R.id.call_free_tip);
        bottomVipLevelText = view.findViewById(R.id.bottom_vip_level);
        postButton = view.findViewById(R.id.post);
        // DragHelper and ImageLoader are prepared here so that showPreSales can use them later.
        titleFader = new DragHelper<>(getActivity());
        loader = ImageLoader.getInstance();
        preSalesContainer = view.findViewById(R.id.pre_sales_container);

        preSalesButton = view.findViewById(R.id.pre_sales);
        preSalesContent = view.findViewById(R.id.pre_sales_content);
        preSalesClose = view.findViewById(R.id.pre_sales_close);
        preSalesTitle = view.findViewById(R.id.pre_sales_title);
        preSalesImage = view.findViewById(R.id.pre_sales_image);
        followButton = view.findViewById(R.id.uc_tea_info_banner_action_follow);
        fansCountText = view.findViewById(R.id.uc_tea_info_banner_fans);
        contactPic = view.findViewById(R.id.uc_tea_center_bottom_contact_pic);

        basicInfoLayout = view.findViewById(R.id.uc_tea_basic_info);
        trackLayout = view.findViewById(R.id.flTrack);
        viewFlipper = view.findViewById(R.id.viewFlipper);
        showMoreLayout = view.findViewById(R.id.llShowMore);

        blurAvatar = view.findViewById(R.id.uc_tea_info_banner_blur_avatar);
        impressionShowAllow = view.findViewById(R.id.uc_tea_center_impression_show_allow);
        showMoreText = view.findViewById(R.id.uc_tea_center_show_txt);
        expandLayout = view.findViewById(R.id.expand_layout);
        hideMoreLayout = view.findViewById(R.id.llHideMore);
        topLayoutBg = view.findViewById(R.id.top_layout_bg);

        // bottom pay layout
        bottomLayout = view.findViewById(R.id.bottom_layout);
        priceLayout = view.findViewById(R.id.price_layout);
        agreementCheckBox = view.findViewById(R.id.cb_agreement);
        protocolText = view.findViewById(R.id.protocol);
        payPriceFinalText = view.findViewById(R.id.pay_price_final);
        payCouponText = view.findViewById(R.id.pay_coupon);
        payPriceOriginText = view.findViewById(R.id.pay_price_origin);
        payButton = view.findViewById(R.id.pay_confirm);

        taServiceText = view.findViewById(R.id.tv_him_service);
        teacherInfoLayout = view.findViewById(R.id.ll_teacher_info);
        teacherNameText = view.findViewById(R.id.tv_teacher_name);
        teacherAvatar = view.findViewById(R.id.iv_teacher_avatar);
        // tabs
        hoveringTabLayout = view.findViewById(R.id.cl_hovering_function_tab);
        // Tab views are looked up inside the hovering tab layout, so they refer to the floating
        // tab bar at the top.
        tabIntroduction = hoveringTabLayout.findViewById(R.id.tv_tab_introduction);
        tabService = hoveringTabLayout.findViewById(R.id.tv_tab_service);
        tabEvaluate = hoveringTabLayout.findViewById(R.id.tv_tab_evaluate);
        tabDynamic = hoveringTabLayout.findViewById(R.id.tv_tab_dynamic);
        tabIndicatorText = hoveringTabLayout.findViewById(R.id.tv_indicator);
        // browse progress
        browseProgressLayout = view.findViewById(R.id.ll_browse_progress);
        progressBar = view.findViewById(R.id.progress_bar);
        taskTipText = view.findViewById(R.id.tv_task_tip);
        // adv
        advStartTeacherView = view.findViewById(R.id.advStartTeacherView);
        // Binds the teacher id to the promotional view. Its click action and data go to
        // onAnnualFestivalClick, which hands them to the home service.
        advStartTeacherView.bindTeacher(
                user.getId(),
                activity,
                this::onAnnualFestivalClick
        );

        // svip
        svipLayout = view.findViewById(R.id.cl_svip);
        svipIngotText = view.findViewById(R.id.tv_ingot);
        svipDescText = view.findViewById(R.id.tv_desc);
        buySvipButton = view.findViewById(R.id.tv_buy_svip);
        svipLabelImage = view.findViewById(R.id.iv_svip_label);
        svipPriceLayout = view.findViewById(R.id.ll_price);
        svipPriceText = view.findViewById(R.id.tv_svip_price);
        // protocol
        SpanBuilder spannableString = new SpanBuilder(
                this.activity.getString(R.string.base_call_setmeal_protocol)
        );
        // Appends the clickable protocol name after the lead-in text. Tapping it opens the
        // set-meal protocol page.
        spannableString.appendClickable(
                this.activity.getString(R.string.base_call_setmeal_protocol2),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ProtocolHelper.openSetmealProtocol(
                                getActivity(),
                                lifecycleOwner()
                        );
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Colors the link and removes the underline that ClickableSpan draws by
                        // default.
                        ds.setColor(HIGHLIGHT_COLOR);
                        ds.setUnderlineText(false);
                    }
                }
        );

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(spannableString);

        // Tints the contact icon with the primary text color, read through the application
        // context's resources.
        contactPic.setColorFilter(
                activityContext()
                        .getResources()
                        .getColor(R.color.base_text_color_primary)
        );

        // Starts the browse countdown only for the "downcount" quest type. It runs here because it
        // needs the progress views bound above.
        if ("downcount".equals(questType))
            startCountDown();
    }

    private LifecycleOwner lifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * 获取 Application Context
     *
     * @return Context
     */
    private Context activityContext() {
        // Returns the application context, or null when no activity was given. It is used for
        // toasts, the refresh header, the layout manager and statistics.
        return activity == null ? null : activity.getApplicationContext();
    }

    /**
     * 获取当前界面
     *
     * @return FragmentActivity
     */
    private FragmentActivity getActivity() {
        return activity;
    }

    /**
     * 关闭当前界面
     */
    private void finishActivity() {
        // Does nothing when no activity is held.
        if (activity == null) return;
        activity.finish();
    }

    /**
     * 初始化发动态按钮和列表
     */
    private void setupPostButton() {
        // Besides the post button, this creates the client, media player, presenter, layout
        // manager and adapter. It must therefore run after bindViews and before
        // setupClickListeners.
        if (getActivity() == null) {
            return;
        }
        // 自己才能看到的发动态按钮
        if (UserCenter.getUid()
                .equals(userId)) {
            // The post button appears only when the logged-in uid equals the page's user id, that
            // is, on the viewer's own page.
            postButton.setVisibility(View.VISIBLE);
            postButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // 埋点
                    UCenterStatistics.trackDynamicPost();
                    if (ucenterService != null) {
                        ucenterService.routeDynamicPost();
                    }
                }
            });
        } else {
            postButton.setVisibility(View.GONE);
        }

        // The client receives this helper as its callback, so loaded data comes back through
        // onTeacherInfoLoaded, onLoadComplete and the other callback methods.
        teaCenterClient = new TeaCenterClient(this, lifecycleOwner());
        initMediaPlayer();

        // The presenter receives the media player created just above. It later gets the loaded
        // user and styles the follow button.
        presenter = new TeacherCenterPresenter(
                getActivity(),
                mediaPlayer,
                source,
                answerService,
                ucenterService,
                homeService,
                this,
                lifecycleOwner()
        );

        // 老师头像、姓名及资历
        bindTeacherInfo();
        // 设置智能刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new LRefreshHeader(activityContext()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        // Hands the list to the presenter before the layout manager and adapter are set.
        presenter.attach(recyclerView);

        // 设置linearLayoutManager
        layoutManager = new LinearLayoutManager(activityContext()) {
            // Replaces the default smooth scroll with CustomSmoothScroller.
            // RecyclerView.smoothScrollToPosition delegates here, so every tab jump, scroll-to-top
            // and service jump uses that scroller.
            @Override
            public void smoothScrollToPosition(
                    RecyclerView recyclerView,
                    RecyclerView.State state,
                    int position
            ) {
                String msg = "smoothScrollToPosition position = " + position;
                CustomSmoothScroller smoothScroller = new CustomSmoothScroller(activityContext());
                smoothScroller.setTargetPosition(position);

                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The load-more listener is given this helper as its callback. onLoadMore then asks the
        // client for the next page for this user.
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this));

        // The adapter is built from the client's item list. The more-services toggle and the like
        // receiver edit the client's list, and the topic handlers edit listAdapter.getItems();
        // each then notifies the adapter.
        listAdapter = new RAdapter(teaCenterClient.getItems());

        // The basic info binder gets the tab selection and expand callbacks, which return Unit and
        // route to onTabSelectedHelper and expandMore.
        basicInfoBinder = new BasicInfoViewBinder(
                getActivity(),
                this::onTabSelected,
                this::onExpandClick
        );

        // bind item view
        listAdapter.register(
                BasicInfoModel.class,
                basicInfoBinder
        );

        // A reload row calls refreshTeacherInfo, which repeats the teacher-info request.
        listAdapter.register(
                ReloadModel.class,
                new ReloadViewBinder(this::refreshTeacherInfo)
        );

        listAdapter.register(
                BaseTitleModel.class,
                new TitleViewBinders.BaseTitleViewBinder()
        );

        listAdapter.register(
                TeaIntroductionModel.class,
                new TeaIntroductionViewBinder()
        );

        listAdapter.register(
                CredentialsModel.class,
                new CredentialsViewBinder(
                        lifecycleOwner(),
                        getActivity()
                )
        );

        listAdapter.register(
                User.FMModel.class,
                new FmViewBinder(
                        getActivity(),
                        lifecycleOwner()
                )
        );

        listAdapter.register(
                ImpressionModel.class,
                new ImpressionViewBinder(
                        getActivity()
                )
        );

        listAdapter.register(
                ConsulateServiceModel.class,
                new ConsulateServiceViewBinder(
                        getActivity(),
                        source,
                        user
                )
        );

        listAdapter.register(
                ServiceIntroModel.class,
                new ServiceIntroViewBinder(
                        getActivity()
                )
        );

        // Custom and advanced service cards both report a tapped card to onServiceCardChecked.
        listAdapter.register(
                CustomServicesModel.class,
                new CustomServicesViewBinder(
                        user.getId(),
                        this::onServiceCardChecked
                )
        );

        // Also receives toggleMoreServices and is kept in a field, because the toggle tells it
        // where the more-services row ends up.
        advancedServicesBinder = new AdvancedServicesViewBinder(
                user.getId(),
                new AdvancedServicesViewBinder.OnServiceCheckListener() {
                    @Override
                    public void onServiceCheck(@NotNull IMServerCardModel serverCardModel) {
                        onServiceCardChecked(serverCardModel);
                    }
                },
                this::toggleMoreServices
        );
        listAdapter.register(
                AdvancedServicesModel.class,
                advancedServicesBinder
        );

        // The phone service row's action goes to onCallClick, which runs the same SVIP dialog
        // checks as the bottom contact button.
        listAdapter.register(
                PhoneServiceModel.class,
                new PhoneServiceViewBinder(this::onCallAction)
        );

        evaluationBinder = new UserEvaluationViewBinder(getActivity());
        listAdapter.register(
                UserEvaluationModel.class,
                evaluationBinder
        );

        listAdapter.register(
                DynamicTitleModel.class,
                new TitleViewBinders.DynamicTitleViewBinder()
        );

        // TopicAllItemModel has five binders. The linker below returns an index into this list
        // based on funcType.
        listAdapter.register(
                TopicAllItemModel.class
        ).to(
                new UserTopicViewBinder(activity),
                new UserTopicAnswerViewBinder(activity),
                new DynamicPostViewBinder(
                        R.layout.topic_dynamic_item_post,
                        activity,
                        new DynamicItemClickHandler(
                                GroupSourceType.TEACHER_CENTER,
                                ucenterService,
                                activity
                        ),
                        false,
                        false
                ),
                new DynamicRepostViewBinder(
                        R.layout.topic_dynamic_item_repost,
                        activity,
                        new DynamicItemClickHandler(
                                GroupSourceType.TEACHER_CENTER,
                                ucenterService,
                                activity
                        ),
                        false,
                        false
                ),
                new DynamicArticleViewBinder()
        ).withLinker((index, item) -> {
            // Index order matches the to() list: 0 topic, 1 topic answer, 2 post, 3 repost, 4
            // article. For example, funcType "dynamic_repost" returns 3 and uses
            // DynamicRepostViewBinder. An unknown or null funcType falls back to index 0.
            if ("publish_topic".equals(item.getFuncType()))
                return 0;

            if ("publish_viewpoint".equals(item.getFuncType()))
                return 1;

            if ("dynamic_publish".equals(item.getFuncType()))
                return 2;

            if ("dynamic_repost".equals(item.getFuncType()))
                return 3;

            if ("publish_article".equals(item.getFuncType()))
                return 4;

            return 0;
        });

        listAdapter.register(
                IMRoomInfoModel.class,
                new TFansGroupItemViewBinder(
                        getActivity(),
                        new ItemListeners.OnItemClickListener<IMRoomInfoModel>() {
                            @Override
                            public void onItemClick(IMRoomInfoModel imRoomInfoModel) {
                                UCenterStatistics.trackFansGroupClick(activityContext(), imRoomInfoModel.getUid());
                                GroupUser groupUserInfo = imRoomInfoModel.getGroupUserInfo();
                                // isJoin is 1 only when the room's group user exists and its uid
                                // equals the logged-in uid. The flag, both group ids and the room
                                // owner's uid then go to groupChatHelper.joinGroup.
                                int isJoin = groupUserInfo != null && groupUserInfo.getuId().equals(UserCenter.getUid()) ? 1 : 0;
                                String groupId = imRoomInfoModel.getImGroupId();
                                String fGroupId = imRoomInfoModel.getId();
                                String uid = imRoomInfoModel.getUid();
                                GroupInfo groupInfo = new GroupInfo();
                                groupInfo.setImGroupId(groupId);
                                groupInfo.setId(fGroupId);
                                groupInfo.setIsJoin(isJoin);
                                groupChatHelper.joinGroup(groupInfo, uid, GroupSourceType.TEACHER_CENTER);
                            }
                        }
                )
        );

        listAdapter.register(
                MoreModel.class,
                new LoadMoreViewBinder(this)
        );

        // Attaches the adapter and forces a first bind; the introduction tab starts selected.
        recyclerView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        tabIntroduction.setSelected(true);
    }

    /**
     * 设置点击事件
     */
    private void setupClickListeners() {
        // Opens a free consulting room with this teacher when the answer service is available.
        leftActionButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // 埋点
                EventTracker.onEvent("teacher_center_chat", WEIXIN_STATISTICS);
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(
                            lifecycleOwner,
                            userId,
                            null
                    );
                }
            }
        });
        goLiveRoomButton.setOnClickListener(this::onLiveRoomClick);
        contactLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Teachers, and any viewer before SVIP info has arrived, only get the no-operation
                // toast.
                if (UserCenter.isTeacher()
                        || svipInfo == null) {
                    ToastUtil.showRes(
                            activityContext(),
                            R.string.base_no_operate
                    );
                    return;
                }

                // Before calling, a same-day SVIP flag can divert to a dialog. Members see the
                // SVIP info dialog once, after which its flag is cleared; non-members see the
                // open-SVIP dialog while its flag stays set. Otherwise the call is tracked and
                // started. onCallClick repeats these steps.
                boolean isToday = svipInfo.isVipToday();
                if (SvipPreferences.isSvipMember()) {
                    if (isToday
                            && SvipPreferences.shouldShowSvipInfoDialog()) {
                        liveService.showSVipInfoDialog(activity, false);
                        SvipPreferences.setShowSvipInfoDialog(false);
                        return;
                    }
                } else {
                    if (isToday
                            && SvipPreferences.shouldShowOpenSvipDialog()) {
                        OpenSVIPDialog.open(activity, svipInfo);
                        return;
                    }
                }

                UCenterStatistics.trackCall(activityContext(), userId);
                CallRouter.startCall(getActivity(), userId);
            }
        });
        // Scrolls to the first row and hides the button at once instead of waiting for the scroll
        // listener to do it.
        scrollToTopButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                scrollToTopButton.setVisibility(View.GONE);
            }
        });
        // The Boolean tag marks this button as the SVIP purchase. payButton shares the listener
        // but has no tag, so buyClickListener passes false for it.
        buySvipButton.setTag(true);
        buySvipButton.setOnClickListener(buyClickListener);

        payButton.setOnClickListener(buyClickListener);

        // Drives the top bar fade and the hovering tab selection from the list's scroll offset.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NotNull @NonNull RecyclerView recyclerView,
                    int newState
            ) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(
                    @NotNull @NonNull RecyclerView recyclerView,
                    int dx,
                    int dy
            ) {
                super.onScrolled(recyclerView, dx, dy);
                // 顶部布局的高度
                int headerHeight = basicInfoLayout.getHeight();
                // 当前滚动位置
                int currentOffset = recyclerView.computeVerticalScrollOffset();

                // The reference row starts as the first completely visible position and is raised
                // to the first visible one if that is larger, for example when no row is fully
                // visible and the former is -1.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisibleItem = Math.max(lastVisibleItem, firstVisibleItem);

                // Each section boundary is one row before its section's position. Example: service
                // at 6 and evaluation at 12 give 5 and 11. A reference row of 3 then selects
                // introduction, and rows 5 to 10 select service.
                int introPosition = teaCenterClient.getServicePosition() - 1;
                int measurePosition = teaCenterClient.getEvaluatePosition() - 1;
                int dynamicPosition = teaCenterClient.getDynamicPosition() - 1;

                // Past the header height minus 54dp, the top bar turns fully opaque with dark
                // icons and the hovering tabs appear. Example: an 800px header at density 3 gives
                // a threshold of 800 - 162 = 638px.
                if (currentOffset >= headerHeight - DensityUtils.dp2px(activity, 54.0F)) {
                    topLayoutBg.setAlpha(1);
                    teacherInfoLayout.setAlpha(1);
                    topBackImage.setImageResource(R.drawable.base_topview_back_black_deep);
                    StatusBarUtil.setTransparent(activity);
                    StatusBarUtil.setDarkMode(activity);
                    hoveringTabLayout.setVisibility(View.VISIBLE);
                    scrollToTopButton.setVisibility(View.VISIBLE);
                    // When the reference row equals dynamicPosition, no branch matches and the
                    // current selection stays.
                    if (lastVisibleItem < introPosition) {
                        updateTabSelection(tabIntroduction);
                        tooYoung(1);
                    } else if (lastVisibleItem >= introPosition && lastVisibleItem < measurePosition) {
                        updateTabSelection(tabService);
                        tooYoung(2);
                    } else if (lastVisibleItem >= measurePosition && lastVisibleItem < dynamicPosition) {
                        updateTabSelection(tabEvaluate);
                        tooYoung(3);
                    } else if (lastVisibleItem > dynamicPosition) {
                        updateTabSelection(tabDynamic);
                        tooYoung(4);
                    }
                } else {
                    // Below the threshold both layers fade with the ratio of offset to header
                    // height. An offset of 400px over an 800px header gives alpha 0.5.
                    topLayoutBg.setAlpha((float) currentOffset * 1.0f / headerHeight);
                    teacherInfoLayout.setAlpha((float) currentOffset * 1.0f / headerHeight);
                    StatusBarUtil.setTransparent(activity);
                    StatusBarUtil.setLightMode(activity);
                    topBackImage.setImageResource(R.drawable.base_topview_back);
                    // 隐藏悬浮Tab
                    hoveringTabLayout.setVisibility(View.GONE);
                    // 回到顶部
                    scrollToTopButton.setVisibility(View.GONE);
                }
            }
        });

        // Jumps to the service section. This link is visible only while the teacher is neither
        // living nor callable.
        taServiceText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                EventTracker.onEvent("teacher_center_ta_serve", TAS_SERVICE_STATISTICS);
                scrollToPosition(teaCenterClient.getServicePosition());
            }
        });

        // All four tabs share one throttled listener that branches on which view was clicked.
        tabIntroduction.setOnClickListener(tabClickListener);
        tabService.setOnClickListener(tabClickListener);
        tabEvaluate.setOnClickListener(tabClickListener);
        tabDynamic.setOnClickListener(tabClickListener);
    }

    /**
     * 重新加载老师信息
     */
    private void refreshTeacherInfo() {
        // Callback for the reload row; it repeats the teacher-info request.
        loadTeacherInfo();
    }

    /**
     * 显示老师的状态
     *
     * @param mUser 老师资料
     */
    private void showTeacherStatusDialog(User mUser) {
        // Enabled teachers get no dialog. A paused teacher's name fills two placeholders and a
        // frozen teacher's name fills one. Any other disabled state shows the dialog without
        // setting content. Confirming runs onBackClick, which leaves the page or routes home.
        if (mUser.isTeacherEnable())
            return;

        BaseTipDialog errorDialog = new BaseTipDialog(
                getActivity(),
                lifecycleOwner()
        );
        String teaName = mUser.getNickname();

        if (mUser.isTeacherPause()) {
            errorDialog.setContent(
                    getActivity()
                            .getResources()
                            .getString(
                                    R.string.ucenter_teacher_pause,
                                    teaName,
                                    teaName
                            )
            );

        } else if (mUser.isTeacherFreeze()) {
            errorDialog.setContent(
                    getActivity()
                            .getResources()
                            .getString(
                                    R.string.ucenter_teacher_freeze,
                                    teaName
                            )
            );
        }

        errorDialog.setPositive(
                getActivity()
                        .getResources()
                        .getString(R.string.base_my_know_the)
        );
        errorDialog.setOnConfirmListener(this::onBackClick);
        errorDialog.show();
    }

    /**
     * 显示预售
     *
     * @param data 预售对象
     */
    private void showPreSales(PreSales data) {
        // Makes the floating pre-sales bubble visible and lets the user drag it.
        preSalesContainer.setVisibility(View.VISIBLE);
        titleFader.attach(preSalesContainer, preSalesButton);
        preSalesClose.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onThrottleClick(View v) {
                // Closing hides only the content panel; the button itself stays.
                preSalesContent.setVisibility(View.GONE);
            }
        });
        // Title and subtitle are joined on two lines.
        preSalesTitle.setText(data.getTitle() + "\n" + data.getSubtitle());
        loader.loadImage(
                getActivity(),
                data.getImages(),
                preSalesImage,
                0
        );

        // Tapping the button opens a pre-consulting room with the checked service card's id, or
        // null when no card is checked.
        View.OnClickListener onClickListener = new ThrottleClickListener() {
            @Override
            public void onThrottleClick(View view) {
                if (answerService != null) {
                    answerService.routerPreConsultingRoomAuto(
                            lifecycleOwner(),
                            CancelConsultOrderEnum.HOMEP_AGE.getSource(),
                            user.getId(),
                            teaCenterClient.getCheckedServerCard() == null ? null :
                                    teaCenterClient.getCheckedServerCard().getId()
                    );
                }
            }
        };

        preSalesButton.setOnClickListener(onClickListener);
    }

    /**
     * 设置底部价格栏和底部横幅的显示状态
     *
     * @param show 显示状态
     */
    private void updateBottomBar(boolean show) {
        // Shows or hides the price bar. The SVIP banner also needs a non-member, non-teacher
        // viewer and a description (hasSvipDesc).
        priceLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // isLogin holds whether the viewer is an SVIP member.
        boolean isLogin = SvipPreferences.isSvipMember();

        svipLayout.setVisibility(!isLogin && !UserCenter.isTeacher() &&
                show && hasSvipDesc ? View.VISIBLE : View.GONE);

        // The free-call tip is hidden while the price bar shows and shown while it hides. When
        // freeCallMinutes is 0 the tip is left as it is.
        if (freeCallMinutes > 0) {
            callTipArrow.setVisibility(show ? View.GONE : View.VISIBLE);
            callFreeTipText.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /*--------------------------详细资料--------------------------*/

    /**
     * 展开/收起详细资料
     *
     * @param show 是否展开
     */
    private void toggleShowMore(boolean show) {
        // Pull-to-refresh is disabled while the details are open.
        refreshLayout.setEnableRefresh(!show);

        if (freeCallMinutes > 0) {
            callTipArrow.setVisibility(show ? View.GONE : View.VISIBLE);
            callFreeTipText.setVisibility(show ? View.GONE : View.VISIBLE);
        }

        // Only teaching assistants have a pre-sales bubble, so only they toggle it here.
        if (user.isTeacherAssistant()) {
            preSalesContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        // 显示隐藏文本
        hideMoreLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // 显示展开文本
        showMoreLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        // 顶部多加了一个展开详情的layout
        expandLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // 设置底部layout 显示或隐藏
        bottomLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        // The list area and bottom bar are hidden while expanded, and the expanded layout takes
        // their place.
        refreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);

        // 设置文本内容
        String stringShow = activity.getResources().getString(R.string.ucenter_close);
        String stringHide = activity.getResources().getString(R.string.ucenter_expand2);
        showMoreText.setText(show ? stringShow : stringHide);
        // get layout params
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                blurAvatar.getLayoutParams();
        // 如果是展开详情，就设置blurAvatar的高度为一屏高度
        if (show) {
            // Expanding hides the SVIP banner and grows the blurred avatar to the full screen
            // height at double scale.
            svipLayout.setVisibility(View.GONE);
            UCenterStatistics.trackInfoExpand(activity, user.getId());
            int screenHeight = DensityUtils.getScreenHeight(activity);
            params.height = screenHeight;
            blurAvatar.setScaleX(2.0f);
            blurAvatar.setScaleY(2.0f);
        } else {
            // Collapsing recomputes the SVIP banner with the same conditions as updateBottomBar,
            // except that it does not depend on the price bar.
            boolean isLogin = SvipPreferences.isSvipMember();

            svipLayout.setVisibility(!isLogin && !UserCenter.isTeacher() &&
                    hasSvipDesc ? View.VISIBLE : View.GONE);
            // 如果是收起详情，就设置blurAvatar的高度为0
            UCenterStatistics.trackInfoCollapse(activity, user.getId());
            // Height 0 in a ConstraintLayout means match constraints, so the backdrop returns to
            // its constrained size at normal scale.
            params.height = 0;
            blurAvatar.setScaleX(1.0f);
            blurAvatar.setScaleY(1.0f);
        }

        // set layout params
        blurAvatar.setLayoutParams(params);
    }

    /**
     * 展开/收起更多服务
     */
    private void toggleMoreServices(int position) {
        // Each call flips between expanded and collapsed. Expanding swaps the collapsed cards for
        // the full set, inserted at position minus the client's service offset, and later rows
        // shift by the expanded count. Example: position 10, offset 2 and 3 expanded cards insert
        // at 8, move the more-services row to 11, and refresh phone service at 12 and evaluation
        // at 13.
        isMoreServicesExpanded = !isMoreServicesExpanded;
        if (isMoreServicesExpanded) {
            savedPosition = position;
            scrollOffset = recyclerView.computeVerticalScrollOffset();
            //埋点：二级选中“更多服务”
            EventTracker.onEvent("teacher_center_serve_more", SERVER_CHECK_MORE_STATISTICS);
            // The collapsed cards are removed before the expanded ones are added, so the two sets
            // are not in the list together.
            teaCenterClient.getItems().removeAll(teaCenterClient.getCollapsedServices());
            teaCenterClient.getItems().addAll(position - teaCenterClient.getServiceOffset(), teaCenterClient.getExpandedServices());

            // The binder is told the new index of the more-services row: the insert index plus the
            // number of expanded cards.
            advancedServicesBinder.setMoreServicePosition(position - teaCenterClient.getServiceOffset() + teaCenterClient.getExpandedServices().size());
            listAdapter.notifyDataSetChanged();
            // 刷新电话服务
            teaCenterClient.refreshPhoneService(position - teaCenterClient.getServiceOffset() + teaCenterClient.getExpandedServices().size() + 1);
            // 刷新专业评估
            teaCenterClient.refreshEvaluation(position - teaCenterClient.getServiceOffset() + teaCenterClient.getExpandedServices().size() + 2);
        } else {
            // Collapsing reverses the swap at the saved position and resets the binder's
            // more-services index to 0. It then refreshes the phone and evaluation rows at
            // savedPosition + 2 and + 3 and scrolls back to the service section.
            teaCenterClient.getItems()
                    .removeAll(teaCenterClient.getExpandedServices());
            teaCenterClient.getItems().addAll(savedPosition - teaCenterClient.getServiceOffset(), teaCenterClient.getCollapsedServices());
            advancedServicesBinder.setMoreServicePosition(0);
            listAdapter.notifyDataSetChanged();
            // 刷新电话服务
            teaCenterClient.refreshPhoneService(savedPosition + 2);
            // 刷新专业评估
            teaCenterClient.refreshEvaluation(savedPosition + 3);
            // 位移到服务位置
            recyclerView.smoothScrollToPosition(
                    teaCenterClient.getServicePosition()
            );

        }
    }

    /**
     * Runs 15 seconds with one-second ticks, and each tick advances the bar by one. On finish the
     * tip text changes and the browse task is reported.
     */
    private void startCountDown() {
        currentProgress = 0;
        browseProgressLayout.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(++currentProgress);
            }

            @Override
            public void onFinish() {
                taskTipText.setText("已完成");
                requestTeacherData();
            }
        }.start();
    }

    /**
     * 展开更多信息
     *
     * @return null
     */
    private Unit expandMore() {
        // 展开
        toggleShowMore(true);
        // The Unit return type lets this be passed as the binder's expand callback; it returns
        // null.
        return null;
    }

    /**
     * 进入直播间
     *
     * @param view view
     */
    private void onLiveRoomClick(View view) {
        //埋点：进入直播间
        EventTracker.onEvent("teacher_center_live_room",
                OPEN_LIVE_ROOM_STATISTICS);
        // Tracks the click before the shared live-room routing in enterLiveRoom.
        enterLiveRoom();
    }

    /**
     * 打电话
     *
     * @return null
     */
    private Unit onCallClick() {
        // Same gate as the bottom contact button: teachers and viewers without SVIP info only see
        // the toast. After that, the same-day SVIP dialogs may replace the call.
        if (UserCenter.isTeacher() || svipInfo == null) {
            ToastUtil.showRes(activity, R.string.base_no_operate);
            return null;
        }

        boolean isToday = svipInfo.isVipToday();
        if (SvipPreferences.isSvipMember()) {
            if (isToday
                    && SvipPreferences.shouldShowSvipInfoDialog()) {
                liveService.showSVipInfoDialog(activity, false);
                SvipPreferences.setShowSvipInfoDialog(false);
                return null;
            }
        } else {
            if (isToday
                    && SvipPreferences.shouldShowOpenSvipDialog()) {
                OpenSVIPDialog.open(activity, svipInfo);
                return null;
            }
        }

        UCenterStatistics.trackCall(activity, user.getId());
        CallRouter.startCall(activity, user.getId());
        return null;
    }

    /**
     * Tab选中的处理
     *
     * @param position tab位置，1: 介绍，2: 服务，3: 评价，4: 动态
     * @return null
     */
    private Unit onTabSelectedHelper(Integer position) {
        // 埋点
        if (position == 1) {
            // Position 1 scrolls to the top, and 2 to 4 scroll to the client's service, evaluation
            // and dynamic positions. Afterwards the indicator animates to the given position, even
            // for values outside 1 to 4.
            EventTracker.onEvent("teacher_center_screen_introduce",
                    TAB_INTRODUCTION_STATISTICS);
            recyclerView.smoothScrollToPosition(0);
        } else if (position == 2) {
            EventTracker.onEvent("teacher_center_screen_service", TAB_SERVICE_STATISTICS);
            scrollToPosition(teaCenterClient.getServicePosition());
        } else if (position == 3) {
            EventTracker.onEvent("teacher_center_screen_comment", TAB_EVALUATE_STATISTICS);
            scrollToPosition(teaCenterClient.getEvaluatePosition());
        } else if (position == 4) {
            EventTracker.onEvent("teacher_center_screen_dynamic", TAB_DYNAMIC_STATISTICS);
            scrollToPosition(teaCenterClient.getDynamicPosition());
        }

        tooYoung(
                position
        );

        return null;
    }

    /**
     * init view with data
     *
     * @param view root view
     */
    private void initialize(View view) {
        // An empty user id hides the whole view and stops before any binding.
        if (TextUtils.isEmpty(userId)) {
            view.setVisibility(View.GONE);
            return;
        }

        // 设置游客信息
        HashMap<String, String> stParams = new HashMap<>(1);
        // The UV event carries whether the viewer is a visitor, as the string "true" or "false".
        stParams.put(
                "visitor_mode",
                UserCenter.isVisitor()
                        ? "true"
                        : "false"
        );

        EventTracker.onEvent(
                "teacher_center_uv",
                TEACHER_UV_STATISTICS,
                stParams
        );

        // bindViews must come first because the two setup methods use the bound views.
        // setupClickListeners also needs the client and layout manager created in setupPostButton.
        bindViews(view);
        setupPostButton();
        setupClickListeners();
    }

    /**
     * 返回键的点击事件
     */
    private void onBackClick() {
        // Finishes when the main activity is still alive. Otherwise it routes to home with
        // HomeTypeEnum.ZIXUN when the home service exists.
        if (UserConfig.getInstance()
                .isMainActivityAlive()) {
            activity.finish();
        } else {
            if (homeService != null) {
                homeService.routerHome(HomeTypeEnum.ZIXUN, null);
            }
        }
    }

    /**
     * 支付结果处理
     */
    private void onPayResult(PayResultInfo payResultInfo) {
        // Only a result of 1 counts as success: it shows the paid toast and opens the free
        // consulting room. Other results and a null info do nothing.
        if (null != payResultInfo) {
            if ((1 == payResultInfo.getResult())) {
                ToastUtil.showText(
                        activity,
                        activity.getString(R.string.base_pay_success)
                );

                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(
                            lifecycleOwner,
                            user.getId(),
                            null
                    );
                }
            }
        }
    }

    /**
     * 点击年度盛典
     *
     * @param action action
     * @param data   data
     */
    private void onAnnualFestivalClick(String action, String data) {
        //老师主页_年度盛典icon埋点
        EventTracker.onEvent("teacher_center_annual_festival_icon",
                "老师主页_年度盛典icon");
        // Forwards the promotional view's action and data to the home service's message handler.
        if (homeService != null) {
            homeService.msgHandle(action, data);
        }
    }

    /*---------------------------------------- View Related ----------------------------------------------*/

    /**
     * 更新免费连线的提示
     *
     * @param secondsRemain 剩余秒数
     * @throws Exception
     */
    private void updateFreeCallTip(String secondsRemain) throws Exception {
        // Converts remaining seconds to whole minutes by integer division: "150" gives 2 and "45"
        // gives 0. The tip shows only for a positive value outside review mode, and 0 leaves the
        // tip views as they were. An empty or non-numeric value hides the tip.
        if (!TextUtils.isEmpty(secondsRemain)) {
            try {
                freeCallMinutes = Integer.parseInt(secondsRemain) / 60;

                if (freeCallMinutes > 0 && !UserConfig.getInstance().isReviewMode()) {
                    callTipArrow.setVisibility(View.VISIBLE);
                    callFreeTipText.setVisibility(View.VISIBLE);
                    String tipText = getActivity()
                            .getResources()
                            .getString(
                                    R.string.base_free_call_tip,
                                    freeCallMinutes
                            );
                    callFreeTipText.setText(tipText);
                }
            } catch (Exception ex) {
                callTipArrow.setVisibility(View.GONE);
                callFreeTipText.setVisibility(View.GONE);
            }
        } else {
            callTipArrow.setVisibility(View.GONE);
            callFreeTipText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误提示
     *
     * @param httpModel model
     * @throws Exception e
     */
    private void showErrorIfFailed(HttpModel httpModel) throws Exception {
        // Returns quietly on a successful response; otherwise it shows the response message as a
        // toast.
        if (httpModel != null && httpModel.success())
            return;

        // 显示错误提示
        ToastUtil.showText(
                getActivity(),
                httpModel.getMsg()
        );
    }

    /**
     * 加载老师信息
     */
    private void loadTeacherInfo() {
        // Does nothing before the client exists. Each call re-requests the teacher info, and the
        // client reports the result back through the ViewCallback methods.
        if (teaCenterClient == null)
            return;

        // 刷新老师信息
        teaCenterClient.requestTeacherInfo(
                activityContext(),
                "UCenterTeacherHelper",
                user,
                serviceId
        );
    }


    /*-----Api Request-----*/

    /**
     * 浏览倒计时结束后的请求
     */
    private void requestTeacherData() {
        // Reports the finished browse task. Only a failed response produces a toast, and the
        // subscription is bound to the lifecycle owner.
        UCenterApi.reportBrowseTask(
                        getActivity(),
                        TAG,
                        source,
                        user.getId()
                )
                .compose(
                        RxSchedulerUtil.applySchedulers()
                )
                .as(
                        RxLifecycleUtil.bindLifecycle(lifecycleOwner())
                )
                .subscribe(
                        model -> this.showErrorIfFailed(model),
                        RxUtil.errorConsumer()
                );
    }

    /**
     * 套餐支付
     *
     * @param isOrderBuySvip 是否购买会员
     */
    private void startSetmealPay(boolean isOrderBuySvip) {
        // 防止值为空
        if (answerService == null)
            return;

        // The checked service card is read without a null check, so a card must be selected before
        // paying. A card without a VIP model sends an empty high-service VIP id.
        String highServiceVipId;
        if (teaCenterClient.getCheckedServerCard().getVipModel() != null)
            highServiceVipId = teaCenterClient.getCheckedServerCard().getVipModel().getHighServiceVipId();
        else
            highServiceVipId = "";
        String vipId = highServiceVipId;

        // Prepares the order on the server. The response observer is bound to the lifecycle owner.
        answerService.preparePayConsultRoomServer(
                        getActivity(),
                        TAG,
                        user.getId(),
                        teaCenterClient.getCheckedServerCard().getId(),
                        OrderSourceEnum.LJDS_SETMEAL_SERVICE.getSource(),
                        null,
                        null,
                        highServiceVipId,
                        false
                )
                .compose(RxSchedulerUtil.applySchedulers())
                .as(
                        RxLifecycleUtil.bindLifecycle(lifecycleOwner())
                )
                .subscribe(new HttpObserver<HttpModel<PayConsultRoomServerModel>>(
                        getActivity(),
                        lifecycleOwner()
                ) {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> httpModel) {
                        super.onNext(httpModel);

                        // 请求失败时不处理
                        if (!BaseClient.isSuccess(httpModel))
                            return;

                        // A successful response carries the third-party order id, which is used
                        // for both the broadcast and the payment.
                        PayConsultRoomServerModel data = httpModel.getData();

                        // 保存订单id
                        String thirdOrderId = data.getThirdOrderId();
                        // 创建intent
                        Intent intent = new Intent();
                        // The order id and the consult-server source type are broadcast before
                        // payment starts.
                        intent.putExtra("ext_data", thirdOrderId);
                        intent.putExtra(
                                "appsource",
                                BindOrderTypeEnum.CONSULT_SERVER
                        );
                        AppBroadcastManager.send(
                                "action_setmeal_order_service",
                                intent
                        );

                        // 支付参数
                        PayParams payInfo = PayParams.genPayParams(
                                        thirdOrderId,
                                        3
                                )
                                .setOrderBuySVIP(isOrderBuySvip)
                                .setServerCardParams(teaCenterClient.getCheckedServerCard())
                                .setFree(data.isFree())
                                .setTeacherUid(user.getId());

                        // 设置 VipPriceModel json
                        payInfo.setVipPriceModelJson(
                                (!hasSvipDesc && !isSvipOpen) ?
                                        null : GsonUtil.toJson(priceModel)
                        );

                        // The VIP id and service id complete the parameters. The price model JSON
                        // goes in only when hasSvipDesc or isSvipOpen is true.
                        payInfo.setVipId(vipId);
                        payInfo.setServiceId(teaCenterClient.getCheckedServerCard().getId());

                        // priceModel is dereferenced here, so updatePriceInfo must have run before
                        // a purchase. The save amount is added only when an SVIP service bean
                        // exists and SVIP applies.
                        if (priceModel.getsVipServiceBean() != null
                                && (hasSvipDesc || isSvipOpen)) {
                            payInfo.setVipSavePrice(
                                    priceModel.getsVipServiceBean()
                                            .getSaveAmount()
                            );
                        }
                        // 发起支付
                        PayParams.startPay(getActivity(), payInfo);
                    }
                });
    }

    /**
     * 请求预售信息
     */
    private void requestPreSales() {
        // Shows the pre-sales bubble only when the response carries data successfully; errors go
        // to the shared error consumer.
        UCenterApi.getPreSales(
                        getActivity(),
                        TAG,
                        user.getId()
                )
                .compose(
                        RxSchedulerUtil.applySchedulers()
                )
                .as(
                        RxLifecycleUtil.bindLifecycle(lifecycleOwner())
                )
                .subscribe(
                        new Consumer<HttpModel<PreSales>>() {
                            @Override
                            public void accept(HttpModel<PreSales> model) throws Exception {
                                if (HttpModel.dataSuccess(model)) {
                                    showPreSales(model.getData());
                                }
                            }
                        },
                        RxUtil.errorConsumer()
                );
    }

    /**
     * 请求剩余免费通话时长
     */
    private void requestFreeCallTime() {
        // For teachers the tip is hidden and no request is made. Other viewers query the remaining
        // free seconds. Errors are ignored and leave the tip as it was, and the subscription is
        // bound to the activity.
        if (UserCenter.isTeacher()) {
            callTipArrow.setVisibility(View.GONE);
            callFreeTipText.setVisibility(View.GONE);
            return;
        }

        // 获取免费接通
        callService.getRemainFreeCallTime(getActivity(), TAG)
                .as(
                        RxLifecycleUtil.bindLifecycle(activity)
                )
                .subscribe(
                        s -> updateFreeCallTip(s),
                        e -> {
                        }
                );
    }

    /**
     * 更新关注按钮
     */
    private void updateFollowState(User user) {
        // Skips a null user and works only once the presenter exists. The presenter styles the
        // follow button from isFollow.
        if (user == null)
            return;

        // 防止为空
        if (presenter == null)
            return;

        // 设置关注按钮
        presenter.updateFollowButton(
                user.isFollow(),
                followButton
        );
    }

    /**
     * 更新联系老师按钮的文字
     *
     * @param user user
     */
    private void updateContactButtons(User user) {
        // 如果不是直播中，不能打电话，就显示他的服务
        taServiceText.setVisibility(
                user.isLiving() || user.isEnableCall() ?
                        View.GONE : View.VISIBLE
        );

        // Living takes precedence over callable. A living teacher shows only the live-room button,
        // and a callable one shows the contact button with the per-minute voice price and fetches
        // the free-call tip. Otherwise both are hidden and the service link shows.
        if (user.isLiving()) {
            goLiveRoomButton.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);
        } else if (user.isEnableCall()) {
            requestFreeCallTime();
            goLiveRoomButton.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);

            String voiceMinutePrice = user.getVocMinutePrice();
            // 设置文本
            contactSubText.setText(
                    getActivity()
                            .getResources()
                            .getString(
                                    R.string.ucenter_contact_price,
                                    voiceMinutePrice
                            )
            );
        } else {
            goLiveRoomButton.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
        }

        // Review mode keeps the contact button's space but makes it invisible.
        if (UserConfig.getInstance()
                .isReviewMode()) {
            contactLayout.setVisibility(View.INVISIBLE);
        }

        // The SVIP label is hidden next to the service link, during a live, or when SVIP is
        // globally hidden; it is never shown from here.
        if (taServiceText.getVisibility() == View.VISIBLE
                || user.isLiving()
                || UserConfig.getInstance()
                .isSvipHidden()
        ) {
            svipLabelImage.setVisibility(View.GONE);
        }
    }

    /**
     * 勾选服务卡片
     *
     * @param serverCard 服务卡片
     */
    private void onServiceCardChecked(IMServerCardModel serverCard) {
        // 如果card是之前选中的，直接更新bottom bar
        if (teaCenterClient.getCheckedServerCard() != null
                && teaCenterClient.getCheckedServerCard()
                .getId()
                .equals(serverCard.getId())) {
            // 取反选中状态
            serverCard.setSelect(!serverCard.isSelect());
            // 更新底部
            updateBottomBar(serverCard.isSelect());
            // 刷新列表
            listAdapter.notifyDataSetChanged();
        } else {
            // 设置选中
            EventTracker.onEvent("teacher_center_serve_Check", SERVER_CHECK_STATISTICS);
            // A card that is already checked only flips its selection and shows or hides the pay
            // bar to match. A different card is tracked here and passed to the client to be
            // checked.
            teaCenterClient.checkServerCard(serverCard, "UCenterTeacherHelper");
        }
    }

    /**
     * 滚动至对应位置
     *
     * @param position 位置
     */
    private void scrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * 进入直播间
     */
    private void enterLiveRoom() {
        // 老师的User对象里有直播间的信息。
        //  - liveRoomInfo : 直播间的model
        User mUser = teaCenterClient.getTeacher();
        // 防止发生空指针
        if (mUser == null)
            return;

        // 如果直播间已存在
        if (ActivityStackManager.getInstance().findActivity(AudioLiveRoomActivity.class) != null) {
            // An audio live room already in the activity stack is brought to the front instead of
            // opening a second one.
            ActivityStackManager.getInstance().moveToFront(AudioLiveRoomActivity.class);
            return;
        }

        User.LiveRoominfoModel mLiveRoom = mUser.getLiveRoominfo();
        // 初始化LiveInfoModel
        if (mLiveRoom != null) {
            // The live info is built from the teacher's status and live-room ids and passed to the
            // live service. Without live-room info nothing happens.
            LiveInfoModel liveInfoModel = new LiveInfoModel();
            liveInfoModel.setStatus(mUser.getStatus());
            liveInfoModel.setUid(userId);
            liveInfoModel.setId(mLiveRoom.getId());
            liveInfoModel.setLiveId(mLiveRoom.getLiveId());
            liveInfoModel.setImGroupId(mLiveRoom.getImGroupId());

            if (liveService != null) {
                liveService.pareToLive(
                        getActivity(),
                        liveInfoModel
                );
            }
        }
    }

    /**
     * 处理Tab的滑动，收到参数为Tab的位置
     *
     * @param tabPosition tab position
     */
    private void tooYoung(int tabPosition) {
        // Animates the indicator along X from the current tab to the given one. Example: a 1080px
        // screen gives 270px tabs, so tab 1 to tab 3 runs from 0 to 540px. Because currentTabIndex
        // starts at 0, the first animation starts at -270px. fillAfter keeps the indicator at the
        // end point.
        int tabWidth = screenWidth / COLUMN_COUNT;
        int translation = (tabWidth - indicatorPadding) / 2;
        int current = (currentTabIndex - 1) * tabWidth;
        TranslateAnimation tabAnimation = new TranslateAnimation(
                current,
                (tabPosition - 1) * tabWidth,
                0,
                0
        );

        tabAnimation.setInterpolator(
                new LinearInterpolator()
        );
        tabAnimation.setFillAfter(true);
        tabIndicatorText.startAnimation(tabAnimation);
        // 更新当前tab位置
        currentTabIndex = tabPosition;
    }

    /**
     * 粉丝轨迹
     *
     * @param fansTrackList fansTrackList
     */
    public void setFansTrack(List<TeacherFansTrackModel> fansTrackList) {
        // A null or empty list hides the track area. Otherwise each track's text is passed to the
        // flipper in list order.
        boolean show = !ListUtils.isEmpty(fansTrackList);
        trackLayout.setVisibility(
                show ? View.VISIBLE : View.GONE
        );
        if (show) {
            trackLayout.setVisibility(View.VISIBLE);

            List<String> tracks = new ArrayList<>();
            for (TeacherFansTrackModel track : fansTrackList) {
                tracks.add(track.getText());
            }
            viewFlipper.setData(tracks);
        }
    }

    /**
     * received teacher info on success
     *
     * @param user user info
     */
    @Override
    public void onTeacherInfoLoaded(User user) {
        // Ignores a null user. Otherwise the presenter gets the user first, then the status
        // dialog, contact buttons and reward drawer follow.
        if (user == null)
            return;

        // 调用presenter的老师数据加载完成
        presenter.showTeacherInfo(recyclerView, topView, user);

        // 老师状态弹窗
        showTeacherStatusDialog(user);
        updateContactButtons(user);
        initRewardDrawer();
    }

    /**
     * 更新价格信息
     *
     * @param model 价格信息
     */
    public void updatePriceInfo(TeacherServerPriceModel model) {
        // Shows the price bar before the code below updates hasSvipDesc, so its SVIP banner check
        // uses the previous value.
        updateBottomBar(true);

        this.priceModel = model;

        // 设置SVIP
        TeacherServerPriceModel.SVipServiceBean sVipServiceBean = model.getsVipServiceBean();
        if (sVipServiceBean != null) {
            // The SVIP service price is formatted into the ingot text.
            svipIngotText.setText(NumberUtils.formatPrice(sVipServiceBean.getPrice())); // 设置元宝
            TeacherServerPriceModel.SVipServiceBean.DescBean descBean = sVipServiceBean.getDescBean();
            if (descBean != null) {
                List<String> colorKeysList = descBean.getHighlightList();
                String desText = descBean.getText();

                SpanBuilder spannableString = new SpanBuilder(
                        desText
                );

                // Each highlight key colors only its first occurrence, in a fixed highlight color.
                // Example: text "save 30 ingots" with key "30" gives start 5 and end 7. Keys not
                // found in the text are skipped.
                if (colorKeysList != null
                        && colorKeysList.size() > 0
                        && !TextUtils.isEmpty(desText)) {
                    for (String key : colorKeysList) {
                        if (!desText.contains(key))
                            continue;
                        // 获取对应的 span
                        int startIndex = desText.indexOf(key);
                        int length = key.length();
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                                Color.parseColor("#F76846")
                        );
                        // 设置 span
                        spannableString.applySpan(
                                foregroundColorSpan,
                                startIndex,
                                startIndex + length
                        );
                    }
                }

                // Here the banner follows the description alone, replacing the membership and
                // teacher check that updateBottomBar applied above.
                hasSvipDesc = !TextUtils.isEmpty(desText);
                svipLayout.setVisibility(
                        hasSvipDesc ?
                                View.VISIBLE : View.GONE
                );

                svipDescText.setText(spannableString);
            }
        }

        // 设置SVIP价格
        TeacherServerPriceModel.SVipBean sVipBean = model.getsVipBean();
        // isOpen stays false when the SVIP bean is missing, which lets the discount and coupon
        // texts appear below.
        boolean isOpen = false;
        if (sVipBean != null) {
            isOpen = sVipBean.isOpen();
            payButton.setSelected(sVipBean.isOpen());
            // With SVIP open and a positive SVIP amount, the SVIP price replaces the final price.
            // The coupon text is hidden whenever SVIP is open.
            svipPriceLayout.setVisibility(
                    sVipBean.isOpen() && isPriceValid(model.getsVipOrderAmount()) ?
                            View.VISIBLE : View.GONE
            );
            svipPriceText.setText(NumberUtils.formatPrice(model.getsVipOrderAmount()));

            payPriceFinalText.setVisibility(
                    sVipBean.isOpen()
                            && isPriceValid(model.getsVipOrderAmount()) ?
                            View.GONE : View.VISIBLE
            );

            payCouponText.setVisibility(
                    sVipBean.isOpen() ?
                            View.GONE : View.VISIBLE
            );
        }

        // 设置底部套餐信息
        String sFinalPrice = NumberUtils.formatPrice(model.getFinalPrice());
        String sOrderAmount = NumberUtils.formatPrice(model.getOrderAmount());
        payPriceFinalText.setText(sFinalPrice);

        // A discount strictly between 0 and 10 takes precedence over a coupon, and a coupon needs
        // a non-empty amount. Both require SVIP to be closed; otherwise the coupon text is hidden.
        if (model.getDiscount() > 0 && model.getDiscount() < 10
                && !isOpen) {
            payCouponText.setText(
                    activity.getString(
                            R.string.answer_ask_fast_test_ask_need_discount,
                            NumberUtils.formatDiscount(model.getDiscount())
                    )
            );
            payCouponText.setVisibility(View.VISIBLE);
        } else {
            IMServerCardModel.Coupon coupon = model.getCoupon();
            if (coupon != null
                    && !TextUtils.isEmpty(coupon.getCouponAmount())
                    && !isOpen) {
                payCouponText.setVisibility(View.VISIBLE);
                payCouponText.setText(
                        activity.getString(
                                R.string.consultservice_prize_tip,
                                NumberUtils.formatPrice(coupon.getMininum()),
                                NumberUtils.formatPrice(coupon.getCouponAmount())
                        )
                );
            } else {
                payCouponText.setVisibility(View.GONE);
            }
        }

        // The original price line gets a strike-through and is hidden when the formatted final and
        // order amounts match, for example when both are "99".
        SpanBuilder spannableString = new SpanBuilder();
        // 删除线
        spannableString.append(
                activity.getString(
                        R.string.base_call_setmeal_origin
                )
        );
        spannableString.append(
                sOrderAmount
        );
        payPriceOriginText.setText(spannableString);

        payPriceOriginText.getPaint().setFlags(
                payPriceOriginText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG
        );

        payPriceOriginText.setVisibility(
                sFinalPrice.equals(sOrderAmount) ?
                        View.GONE : View.VISIBLE
        );
    }

    /**
     * 更新SVIP信息
     *
     * @param model svip model
     */
    public void updateSvipInfo(SVIPInfoModel model) {
        // The SVIP info is stored even when null. When it is present and not active today, both
        // dialog flags are re-armed.
        this.svipInfo = model;
        // 判断条件为空
        if (model == null
                || model.isVipToday()) {
        } else {
            SvipPreferences.setShowSvipInfoDialog(true);
            SvipPreferences.setShowOpenSvipDialog(true);
        }

        // With SVIP open, the SVIP label shows only for non-teachers and only when the info is
        // active today. Otherwise the return-ingot label shows for every non-teacher. The price
        // bar is then hidden.
        isSvipOpen = model != null && model.isOpen();

        if (isSvipOpen) {
            svipLabelImage.setImageResource(R.drawable.ucenter_svip_label);
            svipLabelImage.setVisibility(
                    model.isVipToday()
                            && !UserCenter.isTeacher() ?
                            View.VISIBLE : View.GONE
            );
        } else {
            svipLabelImage.setImageResource(R.drawable.ucenter_svip_return_ingot_label);
            svipLabelImage.setVisibility(
                    !UserCenter.isTeacher() ?
                            View.VISIBLE : View.GONE
            );
        }

        updateBottomBar(false);
    }

    /**
     * 价格是否大于0
     *
     * @return 是否有效
     */
    private boolean isPriceValid(String sVipPrice) {
        // Empty or null gives false, and a non-numeric string makes Double.parseDouble throw.
        // "0.00" gives false and "9.9" gives true.
        return !TextUtils.isEmpty(sVipPrice)
                && Double.parseDouble(sVipPrice) > 0;
    }

    /**
     * 判断是否为服务Tab
     *
     * @param v v
     * @return 是否为服务Tab
     */
    private boolean isServiceTab(View v) {
        return v == tabService;
    }

    /**
     * 判断是否为简介
     *
     * @param v v
     * @return 是否简介Tab
     */
    private boolean isIntroductionTab(View v) {
        return v == tabIntroduction;
    }

    /**
     * 判断是否为评价Tab
     *
     * @param v v
     * @return 是否为评价Tab
     */
    private boolean isEvaluateTab(View v) {
        return v == tabEvaluate;
    }

    /**
     * 判断是否为动态Tab
     *
     * @param v v
     * @return 是否为动态Tab
     */
    private boolean isDynamicTab(View v) {
        return v == tabDynamic;
    }

    /**
     * 更新Tab哪个选中
     *
     * @param tab tab
     */
    private void updateTabSelection(View tab) {
        // Selects exactly the tab passed in and clears the other three; a view that is none of
        // them clears all four.
        tabIntroduction.setSelected(isIntroductionTab(tab));
        tabService.setSelected(isServiceTab(tab));
        tabEvaluate.setSelected(isEvaluateTab(tab));
        tabDynamic.setSelected(isDynamicTab(tab));
    }

    /**
     * 话题发布后，插入到列表中
     *
     * @param item 话题条目
     */
    void onTopicPublished(TopicAllItemModel item) {
        // 防止发生空指针
        if (user == null || listAdapter == null)
            return;
        // 判断是否为当前用户的话题
        String userId = item.getUser()
                .getId();

        // Only topics by this page's user are inserted, and the local userId shadows the field.
        // The new item goes before the first topic row, for example ahead of index 7 if that is
        // the first TopicAllItemModel. With no topic row yet, the teacher info is reloaded
        // instead.
        if (!userId.equals(user.getId()))
            return;
        // 当前用户的话题列表
        List items = listAdapter.getItems();
        // 列表不需要请求网络，直接在本地更新
        // 找到列表中第一个TopicAllItemModel的位置
        int pos = -1;
        for (Object object : items) {
            if (object instanceof TopicAllItemModel) {
                pos = items.indexOf(object);
                break;
            }
        }

        // 如果没找到，刷新用户信息
        if (pos == -1) {
            // 刷新用户信息
            loadTeacherInfo();
            return;
        }

        items.add(pos, item);
        // 记得刷新列表
        listAdapter.notifyItemInserted(pos);
    }

    /**
     * 获取 AdvancedServicesViewBinder
     *
     * @return AdvancedServicesViewBinder
     */
    public AdvancedServicesViewBinder getAdvancedServicesBinder() {
        return advancedServicesBinder;
    }

    /**
     * 删除话题或回答后，更新 UI
     *
     * @param item topic item
     */
    void onTopicDeleted(TopicAllItemModel item) {
        // Removes the first topic row whose id equals the deleted item's id; nothing happens when
        // none matches.
        if (user == null
                || listAdapter == null)
            return;
        // 当前用户的话题列表
        List items = listAdapter.getItems();
        // 找到被删除的话题
        int pos = -1;
        for (Object object : items) {
            if (object instanceof TopicAllItemModel) {
                TopicAllItemModel topicItem = (TopicAllItemModel) object;
                if (topicItem.getId().equals(item.getId())) {
                    pos = items.indexOf(object);
                    break;
                }
            }
        }
        // 列表中没有该话题
        if (pos == -1)
            return;
        // 列表不需要请求网络，直接在本地更新
        // 直接在列表中删除该条话题
        items.remove(pos);
        // 记得刷新列表
        listAdapter.notifyItemRemoved(pos);
    }

    /*--------------------------Callback--------------------------*/

    /**
     * 进入直播间
     */
    @Override
    public void onGoLiveRoom() {
        //埋点：进入直播间
        UCenterStatistics.trackEnterLiveRoom(activityContext(), userId);
        // Tracks the entry before routing through enterLiveRoom, like the bottom live button.
        enterLiveRoom();
    }

    /**
     * 重新加载页面
     */
    @Override
    public void onReload() {
        // Sets request type 3 on the client before asking the fragment to refresh the page.
        teaCenterClient.setRequestType(3);
        if (homePageFragment != null) {
            homePageFragment.refreshPage();
        }
    }

    /**
     * 打赏金币
     */
    public void onRewardCoin(IMUserRewardCoinModel imUserRewardCoinModel) {
        if (rewardDrawer != null) {
            rewardDrawer.onRewardCoin(imUserRewardCoinModel);
        }
    }

    public void showRewardDrawer() {
        if (rewardDrawer != null) {
            rewardDrawer.show();
        }
    }

    /**
     * 销毁
     */
    public void onDestroyHelper() {
        // Cancelling stops onFinish from reporting the browse task after the page is gone.
        // likeReceiver was registered through AppBroadcastManager and is removed below.
        // refreshReceiver went through BroadcastRegistry with the lifecycle owner and is not
        // touched here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 注销广播
        AppBroadcastManager.unregister(likeReceiver);
    }

    /**
     * Stops the media player's playback and discards the result. It does nothing before the player
     * exists.
     */
    public void subscribeRewardCoins() {
        if (mediaPlayer != null) {
            mediaPlayer.stopPlaying()
                    .subscribe(RxUtil.emptyObserver());
        }
    }

    /**
     * 打赏抽屉是否正在显示
     *
     * @return 是否显示
     */
    boolean isRewardDrawerShowing() {
        return rewardDrawer != null && rewardDrawer.isShowing();
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to the reward drawer, then to the shared result helper, then to
        // PayParams, which reports payments through onPayResult.
        if (rewardDrawer != null) {
            rewardDrawer.onActivityResult(requestCode, resultCode, data);
        }

        ActivityResultHelper.Companion.handleResult(
                requestCode,
                resultCode,
                data
        );
        // 支付结果数据
        PayParams.handleResult(
                requestCode,
                resultCode,
                data,
                this::onPayResult
        );
    }

    /**
     * 打赏成功
     */
    @Override
    public void onRewardSuccess() {
        // Opens the reward panel for this teacher with a fixed statistics source. The drawer is
        // created in onTeacherInfoLoaded.
        String expose = "直播间-直播结束-打赏成功";
        rewardDrawer.openRewardPanel(
                new StatisticsourceModel(
                        "V140_live_room_over_reward_succ",
                        expose
                ),
                userId,
                null,
                0
        );
    }

    /**
     * Page selection needs no handling here.
     */
    @Override
    public void onPageSelected(int position) {
    }

    /**
     * New-year rank data is not used by this page.
     */
    @Override
    public void onNewYearRank(NewYearRankModel rankModel) {

    }

    /**
     * 老师资历
     *
     * @param model model
     */
    public void setSeniority(TeacherSeniorityModel model) {
        // Forwards to the TeacherBasicInfoHelper created in bindTeacherInfo.
        seniorityView.bindSeniority(model);
    }

    /**
     * 埋点： Uv开始
     */
    public void trackUvStart() {
        // Paired with trackUvStop under the same page name.
        EventTracker.onPageStart("问大师模块-老师主页-uv");
    }

    /**
     * 埋点： Uv结束
     */
    public void trackUvStop() {
        EventTracker.onPageEnd("问大师模块-老师主页-uv");
    }

    /**
     * 加载完成
     */
    @Override
    public void onLoadComplete() {
        // Ends the refresh header animation and rebinds the whole list after the client reports a
        // finished load.
        refreshLayout.finishRefresh();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Requests the next page from the client for this user.
        if (teaCenterClient == null)
            return;
        // 加载更多
        teaCenterClient.loadMore(
                activityContext(),
                "UCenterTeacherHelper",
                userId
        );
    }

    /**
     * 加载更多
     */
    @Override
    public void onRefreshHelper() {
        // Asks the client for the next page in the same way as onLoadMore.
        if (teaCenterClient == null)
            return;
        // 加载更多
        teaCenterClient.loadMore(
                activityContext(),
                "UCenterTeacherHelper",
                userId
        );
    }

    /**
     * 更新列表
     *
     * @param updatePosition 更新位置
     */
    @Override
    public void onItemChanged(int updatePosition) {
        listAdapter.notifyItemChanged(updatePosition);
    }

    /**
     * 是否为游客模式
     *
     * @return 是否游客模式
     */
    @Override
    public boolean isVisitorMode() {
        return BaseLingJiFragment.isGuestMode();
    }

    /**
     * 刷新群聊信息
     */
    public void refreshGroupChat() {
        // 刷新群聊信息
        if (groupChatHelper != null)
            groupChatHelper.refresh();
    }

    /**
     * 刷新Teacher信息
     *
     * @param refreshLayout refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the teacher info. The header animation is stopped in
        // onLoadComplete through finishRefresh.
        loadTeacherInfo();
    }

    /**
     * Called from the constructor after initialize. The refresh receiver goes through the
     * lifecycle-aware registry, while the like receiver is unregistered in onDestroyHelper.
     * Request type 1 is set before the first teacher-info load. Pre-sales are requested only for
     * teaching assistants and hidden for everyone else.
     */
    public void registerReceivers() {
        new BroadcastRegistry(lifecycleOwner())
                .register(
                        refreshReceiver,
                        "action_refresh_teacher_info"
                );

        AppBroadcastManager.register(
                likeReceiver,
                "action_topic_answer_like_success"
        );

        teaCenterClient.setRequestType(1);
        loadTeacherInfo();

        if (user.isTeacherAssistant()) {
            requestPreSales();
        } else {
            preSalesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header avatar and name, builds TeacherBasicInfoHelper with the media player, and
     * wires the show-more and hide-more links. It runs after initMediaPlayer in setupPostButton.
     */
    public void bindTeacherInfo() {
        // 教师姓名 & 头像
        // bind avatar
        ImageLoader.getInstance().loadImage(
                getActivity(),
                user.getAvatar(),
                teacherAvatar,
                -1
        );
        teacherNameText.setText(user.getNickname());

        // Consult and follow callbacks route to the answer and mine services when present; avatar
        // and name clicks do nothing.
        seniorityView = new TeacherBasicInfoHelper(
                lifecycleOwner,
                activity,
                new TeacherBasicInfoHelper.Callback() {
                    @Override
                    public void onConsult(String uid) {
                        if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(
                                    lifecycleOwner,
                                    uid,
                                    null
                            );
                        }
                    }

                    @Override
                    public void routerUserFollow(boolean isFollow, String nickname, String uid) {
                        if (mineService != null) {
                            mineService.routerUserFollow(
                                    isFollow,
                                    nickname,
                                    uid
                            );
                        }
                    }

                    @Override
                    public void onAvatarClick() {
                    }

                    @Override
                    public void onNameClick() {
                    }
                },
                mediaPlayer,
                homeService
        );

        // bind view
        seniorityView.bindUser(
                user,
                null,
                basicInfoLayout
        );

        // Expanding and collapsing both go through toggleShowMore.
        showMoreLayout.setOnClickListener(
                new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //老师主页_详细资料
                        EventTracker.onEvent("teacher_center_information", OPEN_DETAIL_STATISTICS);
                        // 展开
                        toggleShowMore(true);
                    }
                }
        );

        hideMoreLayout.setOnClickListener(
                new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // 收起
                        toggleShowMore(false);
                    }
                }
        );
    }

    /**
     * 关注
     *
     * @param user user
     */
    @Override
    public void onFollowClick(User user) {
        // Sends the opposite of the current follow state. On success it shows a toast, adjusts the
        // fan count by one, broadcasts the new state, flips isFollow and restyles the button.
        // Failure shows the network error toast. Example: a followed teacher with 120 fans becomes
        // unfollowed with 119.
        if (user == null)
            return;

        // 关注
        if (mineService != null) {
            mineService.reqFollow(
                    getActivity(),
                    TAG,
                    Collections.singletonList(
                            user.getId()
                    ),
                    !user.isFollow(),
                    new HttpCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                        @Override
                        public void onResult(HttpModel<List<FollowTeaRrequestModel>> httpModel) {
                            if (BaseClient.isSuccess(httpModel)) {
                                Intent intent = new Intent();
                                intent.putExtra("extra_user_id", user.getId());
                                int fansCount = user.getFansCount();
                                if (user.isFollow()) {
                                    intent.putExtra("extra_user_is_follow", false);
                                    // 取消关注
                                    ToastUtil.showRes(
                                            getActivity(),
                                            R.string.ucenter_user_cancel_follow_tip_success
                                    );
                                    // 更新粉丝数量
                                    user.setFansCount(fansCount - 1);
                                } else {
                                    FollowSuccessDialog.show(getActivity());
                                    intent.putExtra("extra_user_is_follow", true);
                                    UserFollowTracker.track(
                                            UserFollowSourceEnum.UCENTER,
                                            user.getId()
                                    );
                                    ToastUtil.showRes(
                                            getActivity(),
                                            R.string.ucenter_user_follow_tip_success
                                    );
                                    // 更新粉丝数量
                                    user.setFansCount(fansCount + 1);
                                }
                                // 更新TextView
                                fansCountText.setText(
                                        NumberUtils.formatCount(user.getFansCount())
                                );
                                // 发送广播
                                AppBroadcastManager.send("action_modify_follow_user_state", intent);

                                // 更新状态
                                user.setFollow(!user.isFollow());
                                // 更新按钮
                                updateFollowState(user);
                            } else {
                                ToastUtil.showRes(
                                        activityContext(),
                                        R.string.base_net_error
                                );
                            }
                        }
                    }
            );
        }
    }

    /**
     * 打赏榜单
     *
     * @param bundle bundle
     */
    @Override
    public void onRewardListClick(Bundle bundle) {
        if (liveService != null)
            liveService.routerRewardList(bundle);
    }

    /**
     * Public wrappers so that binders can take method references; each returns the wrapped
     * method's Unit result.
     */
    public Unit onTabSelected(Integer integer) {
        return this.onTabSelectedHelper(integer);
    }

    public Unit onExpandClick() {
        return this.expandMore();
    }

    public Unit onCallAction() {
        return this.onCallClick();
    }

    /*--------------------------按钮点击事件--------------------------*/

    /**
     * 购买套餐
     */
    private View.OnClickListener buyClickListener = new SafeClickListener() {
        // An unchecked agreement opens the protocol page instead of paying. Otherwise the checked
        // card is tracked when present, and the view's tag sets the SVIP purchase flag. The SVIP
        // button's true tag also logs the open-card event, and the pay button's missing tag gives
        // false.
        @Override
        public void onSafeClick(View view) {
            // 判断是否同意协议
            if (!agreementCheckBox.isChecked()) {
                // 打开协议页面
                ProtocolHelper.openSetmealProtocol(
                        getActivity(),
                        lifecycleOwner()
                );
                return;
            }
            // 获得服务卡
            IMServerCardModel checkedServer = teaCenterClient.getCheckedServerCard();
            if (null != checkedServer) {
                // 埋点
                UCenterStatistics.trackServiceBuy(getActivity(), checkedServer.getId());
            }
            // get tag
            Object tag = view.getTag();
            boolean fromSvipActivity = false;
            if (tag != null) {
                fromSvipActivity = (boolean) tag;
                EventTracker.onEvent("teacher_center_SVIP_buy", "老师主页_开卡购买");
            }
            // 发起套餐支付
            startSetmealPay(fromSvipActivity);
        }
    };

    /**
     * 处理广播
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        // Registered through BroadcastRegistry in registerReceivers; each refresh-teacher-info
        // broadcast reloads the teacher info.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 刷新老师信息
            loadTeacherInfo();
        }
    };

    /**
     * 点赞成功后更新点赞数
     */
    private BroadcastReceiver likeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates the like count of the first article row whose id matches the broadcast id
            // and redraws that row. A missing count extra becomes 0, and non-article rows are
            // never touched.
            if (null == intent)
                return;

            String id = intent.getStringExtra("extra_topic_answer_id");
            int likeCount = intent.getIntExtra("extra_like_count", 0);

            List items = teaCenterClient.getItems();
            for (Object object : items) {
                if (object instanceof TopicAllItemModel) {
                    TopicAllItemModel topicAllItemModel = (TopicAllItemModel) object;
                    if (null != topicAllItemModel
                            && ("publish_article".equals(topicAllItemModel.getFuncType()))
                            && (id.equals(topicAllItemModel.getId()))) {
                        // 更新点赞数
                        int pos = items.indexOf(topicAllItemModel);
                        topicAllItemModel.setLikeCount(likeCount);
                        listAdapter.notifyItemChanged(pos);
                        return;
                    }
                }
            }
        }
    };

    /**
     * 处理Tab选中的问题
     */
    private int currentTabIndex = 0;

    /**
     * An evaluation tap with an empty list, checked only once evaluation data exists, shows a
     * toast and leaves the selection alone; so does a dynamic tap with an empty list. Otherwise
     * the tab is selected, tracked and scrolled to. currentTabIndex, declared above, starts at 0
     * and is updated by tooYoung.
     */
    private ThrottleClickListener tabClickListener = new ThrottleClickListener() {
        @Override
        public void onThrottleClick(View v) {
            // 对应分类没有内容时提示
            if (isEvaluateTab(v)
                    && teaCenterClient.getEvaluationData() != null
                    && ListUtils.isEmpty(teaCenterClient.getEvaluationData().getTeacherEvaluateModelList()) ||
                    isDynamicTab(v)
                            && ListUtils.isEmpty(teaCenterClient.getDynamicList())
            ) {
                ToastUtil.showText(activity, "暂无此分类内容");
                return;
            }
            // 更新选中状态
            updateTabSelection(v);
            // 根据不同的点击事件，做不同的操作
            if (isIntroductionTab(v)) {
                EventTracker.onEvent("teacher_center_screen_introduce", TAB_INTRODUCTION_STATISTICS);
                // This branch scrolls to the top without moving the indicator; the other three
                // tabs animate it before scrolling.
                recyclerView.smoothScrollToPosition(0);
            } else if (isServiceTab(v)) {
                EventTracker.onEvent("teacher_center_screen_service", TAB_SERVICE_STATISTICS);
                tooYoung(2);
                scrollToPosition(teaCenterClient.getServicePosition());
            } else if (isEvaluateTab(v)) {
                EventTracker.onEvent("teacher_center_screen_comment", TAB_EVALUATE_STATISTICS);
                tooYoung(3);
                scrollToPosition(teaCenterClient.getEvaluatePosition());
            } else if (isDynamicTab(v)) {
                EventTracker.onEvent("teacher_center_screen_dynamic", TAB_DYNAMIC_STATISTICS);
                tooYoung(4);
                scrollToPosition(teaCenterClient.getDynamicPosition());
            }
        }
    };
}
