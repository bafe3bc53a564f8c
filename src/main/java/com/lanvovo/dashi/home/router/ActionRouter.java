/*
 * Turns push and link actions into in-app navigation, and can hand a question or chat room off to
 * a separate teacher app. dispatchAction first requires a stored login token. It then parses the
 * JSON action content with Gson and, by action code, opens a URL, a global type, an update dialog
 * or a home-service URL; for code "110" it passes global_type, func_type and data to
 * routeByModule. routeByModule resolves module services through RouterUtils paths and calls them,
 * doing nothing when a service is not found or required data is absent. The public start methods
 * build the same "110" JSON with org.json and pass it to launchTeacherApp, which tries a URL
 * scheme, then explicit components, then a web page.
 */
package com.lanvovo.dashi.home.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.call.CallHelper;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.message.InteractType;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import oms.mmc.util.MMCUtil;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.update.UpdateHelper;

import oms.mmc.util.EncodeUtils;
import oms.mmc.web.WebLauncher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局路由分发
 * <pre>
 *     desc   : 跳转控制类
 * </pre>
 */
public class ActionRouter {
    /**
     * 老师端APP的包名及其Activity组件
     */
    private static final String YQW_TEACHER_PACKAGE = "com.talvavan.yqwteacher";
    /**
     * Activity in the YQW_TEACHER_PACKAGE package that launchTeacherApp starts directly, with the
     * action code and JSON content as extras, when no app handles the URL scheme.
     */
    private static final String HOME_ACTIVITY = "com.talvavan.home.main.ui.activity.HomeActivity";
    /**
     * Launcher activity of the same package, used as the next fallback; it receives no extras, so
     * the requested page is not carried along on this path.
     */
    private static final String WELCOME_ACTIVITY = "com.talvavan.yqwteacher.WelcomeActivity";

    // 二级参数常量定义
    private static final String KEY_GLOBAL_TYPE = "global_type";
    /**
     * Keys read from action content. Payloads in the 110 format carry global_type as the module,
     * func_type as the action inside it, and data as an object of per-action parameters.
     */
    private static final String KEY_FUNC_TYPE = "func_type";
    private static final String KEY_DATA = "data";
    private static final String KEY_ID = "id";
    private static final String KEY_UID = "uid";
    private static final String KEY_URL = "url";
    private static final String KEY_PKG = "pkg";
    private static final String KEY_VERSION = "version";
    private static final String KEY_RIGHT_ID = "right_id";
    private static final String KEY_SERVICE_ID = "service_id";
    private static final String KEY_FROM_UID = "from_uid";
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_LIVE_ID = "live_id";
    private static final String KEY_IM_GROUP_ID = "im_group_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_RANGE = "range";
    private static final String KEY_AUDIO_ID = "audio_id";
    private static final String KEY_NEED_GO_UCENTER = "need_go_ucenter";


    /**
     * Entry point for a numbered action code with its JSON content. action must be non-null,
     * because switching on a null String throws before any case runs. Each case wraps its parsing
     * in try/catch, so malformed JSON, a missing key (get returns null, then NullPointerException)
     * or a non-primitive value only prints a stack trace. Unknown codes fall to default and do
     * nothing. Example: action "110" with {"global_type":"user","func_type":"my_wallet"} reaches
     * routeByModule with data null and opens the wallet.
     */
    public static void dispatchAction(Context context, final String action, final String actionContent) {
        // The token check runs before any parsing, so with no stored token every action, even an
        // unknown code, only navigates to the welcome route.
        if (TextUtils.isEmpty(LoginPrefs.getToken())) {
            RouterUtils.navigate("/home/welcome");
            return;
        }
        // One parser serves all cases; each case parses actionContent itself because the shape it
        // needs differs per code.
        JsonParser parser = new JsonParser();
        switch (action) {
            case "103":
                try {
                    // Code 103 opens the string stored under global_type as a URL; the same key
                    // holds a URL here and a type name in the other cases.
                    WebLauncher.openUrl(context, parser.parse(actionContent).getAsJsonObject().get(KEY_GLOBAL_TYPE).getAsString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "105":
                try {
                    JsonObject jsonObject = parser.parse(actionContent).getAsJsonObject();
                    // Code 105 hands global_type to MMCUtil.openGlobalType; a missing key throws
                    // NullPointerException, which the catch below absorbs.
                    MMCUtil.openGlobalType(context, jsonObject.get(KEY_GLOBAL_TYPE).getAsString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "106":
                try {
                    // data may be missing or not an object, and both give null. showUpdateDialog
                    // then fails its first lookup inside its own try, so no dialog appears.
                    JsonElement element = parser.parse(actionContent).getAsJsonObject().get(KEY_DATA);
                    showUpdateDialog(element != null && element.isJsonObject() ? element.getAsJsonObject() : null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "102":
                try {
                    // Code 102 passes global_type to HomeService.routerUrl, the same call the live
                    // module's web action uses for its url.
                    String globalType = parser.parse(actionContent).getAsJsonObject().get(KEY_GLOBAL_TYPE).getAsString();
                    // RouterUtils.navigate with a service path yields the service instance or
                    // null, so the result is null-checked before use.
                    HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                    if (homeService != null) {
                        homeService.routerUrl(globalType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "110":
                // 按模块分发到具体页面
                try {
                    JsonObject jsonObject = parser.parse(actionContent).getAsJsonObject();
                    String globalType = jsonObject.get(KEY_GLOBAL_TYPE).getAsString();
                    String funcType = jsonObject.get(KEY_FUNC_TYPE).getAsString();
                    // data is optional at this level. A data value that is not an object is passed
                    // as null, and each branch of routeByModule decides whether it needs it.
                    JsonElement dataElement = jsonObject.get(KEY_DATA);
                    routeByModule(context, globalType, funcType, dataElement != null && dataElement.isJsonObject() ?
                            dataElement.getAsJsonObject() : null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出版本更新框
     */
    private static void showUpdateDialog(JsonObject jsonObject) {
        // Each field has a default (empty url and pkg, version 0) that is replaced only when the
        // key exists; url and pkg also stay empty when present but empty. getAsInt on a
        // non-numeric version throws and is caught here, so no dialog is shown.
        try {
            String url = "";
            JsonElement urlElement = jsonObject.get(KEY_URL);
            if (urlElement != null && !TextUtils.isEmpty(urlElement.getAsString())) {
                url = urlElement.getAsString();
            }
            String pkg = "";
            JsonElement pkgElement = jsonObject.get(KEY_PKG);
            if (pkgElement != null && !TextUtils.isEmpty(pkgElement.getAsString())) {
                pkg = pkgElement.getAsString();
            }
            int version = 0;
            JsonElement versionElement = jsonObject.get(KEY_VERSION);
            if (versionElement != null) {
                version = versionElement.getAsInt();
            }

            // The dialog needs a FragmentActivity host, so it is taken from the top of the
            // activity stack rather than from a context. If any other kind of activity is on top,
            // nothing is shown.
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity instanceof FragmentActivity) {
                UpdateHelper.show((FragmentActivity) activity, url, pkg, version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据module分发到具体的模块，实现具体的跳转
     *
     * @param context  上下文
     * @param module   跳转的具体模块
     * @param action   跳转的具体动作
     * @param jsonData 跳转需要参数，会根据具体跳转有所差别
     */
    private static void routeByModule(Context context, String module, String action, JsonObject jsonData) {
        // Two-level switch: module picks a service and action picks the call. Branches that need
        // data read keys with get(...).getAsString(), so a missing key throws, and the exception
        // propagates to the try in dispatchAction. Several branches return early when
        // BaseLingJiFragment.isLoggedIn() is false, skipping the rest silently.
        switch (module) {
            case "topic":
                TopicService topicService = (TopicService) RouterUtils.navigate("/topics/main");
                if (topicService != null && jsonData != null) {
                    // 参数必须包含id字段
                    String id = jsonData.get(KEY_ID).getAsString();
                    switch (action) {
                        case "publish_topic":
                            topicService.routerTopicDetail(id);
                            break;
                        case "publish_viewpoint":
                            topicService.routerTopicAnswerDetail(id);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "recommend": {
                HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                if (homeService != null) {
                    switch (action) {
                        case "recommend_live":
                            // The live and follow tabs are opened with no extra argument, hence
                            // null.
                            homeService.routerHomeRecommend(HomeSubTypeEnum.LIVE, null);
                            break;
                        case "recommend_follow":
                            if (!BaseLingJiFragment.isLoggedIn()) {
                                return;
                            }
                            homeService.routerHomeRecommend(HomeSubTypeEnum.FOLLOW, null);
                            break;
                        case "recommend_recommend":
                            // When getCurrentLive reports that the user is broadcasting as anchor,
                            // the recommend tab is not opened and a toast explains why.
                            LiveCurrentModel currentLive = homeService.getCurrentLive();
                            // 需要先判断是否是直播中
                            if (currentLive != null && currentLive.isAnchor()) {
                                ToastUtil.show(context, context.getString(R.string.home_error_current_live));
                            } else {
                                homeService.routerHomeRecommend(HomeSubTypeEnum.RECOMMEND, null);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case "ask_question":
                // ask_main only switches the home tab and is checked before the login test, so it
                // runs without isLoggedIn; every other ask_question action needs it.
                if ("ask_main".equals(action)) {
                    HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                    if (homeService != null) {
                        homeService.routerHome(HomeTypeEnum.ZIXUN, null);
                    }
                } else {
                    if (!BaseLingJiFragment.isLoggedIn()) {
                        return;
                    }
                    final AnswerService answerService = (AnswerService) RouterUtils.navigate("/answers/main");
                    if (answerService != null) {
                        switch (action) {
                            case "free_chat_room":
                                if (jsonData != null) {
                                    // from_uid and room_id must both be present; the trailing
                                    // false is passed to the answer service unchanged.
                                    answerService.routerFreeConsultingRoom(jsonData.get(KEY_FROM_UID).getAsString(),
                                            jsonData.get(KEY_ROOM_ID).getAsString(), false);
                                }
                                break;
                            case "pay_chat_room":
                                if (jsonData != null) {
                                    answerService.routerPayConsultingRoom(jsonData.get(KEY_FROM_UID).getAsString(),
                                            jsonData.get(KEY_ROOM_ID).getAsString(), false);
                                }
                                break;
                            case "normal_question":
                                if (jsonData != null) {
                                    answerService.routerMineAskQuestionDetail(jsonData.get(KEY_ID).getAsString());
                                }
                                break;
                            case "quick_question":
                                if (jsonData != null) {
                                    answerService.routerMineAskFastTestDetail(jsonData.get(KEY_ID).getAsString());
                                }
                                break;
                            case "normal_question_list":
                                // The three list actions need no data and each maps directly to
                                // one OrderTypeEnum value.
                                answerService.routerToOrder(OrderTypeEnum.QUESTION);
                                break;
                            case "quick_question_list":
                                answerService.routerToOrder(OrderTypeEnum.FAST);
                                break;
                            case "pay_chat_room_list":
                                answerService.routerToOrder(OrderTypeEnum.CONSULT);
                                break;
                            case "high_server_list":
                                if (jsonData != null) {
                                    // id is read as an int and turned back into a string, so both
                                    // 7 and "7" give "7"; a non-numeric string throws
                                    // NumberFormatException.
                                    answerService.routerCategotyList(String.valueOf(jsonData.get(KEY_ID).getAsInt()));
                                }
                                break;
                            case "fast_test_detail":
                                if (jsonData != null) {
                                    answerService.routerFastTest(jsonData.get(KEY_ID).getAsInt());
                                }
                                break;
                            case "new_teachers":
                                // The new and famous teacher lists share one call and differ only
                                // in the boolean.
                                answerService.routerNewFamous(false);
                                break;
                            case "famous_teachers":
                                answerService.routerNewFamous(true);
                                break;
                            case "ranking":
                                if (jsonData == null) {
                                    // Without data, the ranking opens with range "day" and type
                                    // "evaluation"; with data, both range and type must be
                                    // present.
                                    answerService.routerTopList("day", "evaluation");
                                } else {
                                    answerService.routerTopList(jsonData.get(KEY_RANGE).getAsString(),
                                            jsonData.get(KEY_TYPE).getAsString());
                                }
                                break;
                            case "teacher_assistant":
                                answerService.routerAssistant();
                                break;
                            case "ask_normal_question":
                                // For this case, data must be present and contain uid.
                                final String uid = jsonData.get(KEY_UID).getAsString();

                                final UCenterService uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
                                if (uCenterService != null) {
                                    // The user center opens first and the ask page is posted 200
                                    // ms later on the main thread, so the ask page ends up above
                                    // the user center. right_id is read inside the delayed task
                                    // and defaults to an empty string. That task runs after
                                    // dispatchAction has returned, so the try there does not cover
                                    // it.
                                    uCenterService.goUCenter(uid);
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            JsonElement element = jsonData.get(KEY_RIGHT_ID);
                                            String right_id = "";
                                            if (element != null && !TextUtils.isEmpty(element.getAsString())) {
                                                right_id = element.getAsString();
                                            }
                                            answerService.routerAskNormalQuestion(uid, right_id);
                                        }
                                    }, 200L);
                                }
                                break;
                            case "ask_normal_question_directly":
                                // Same request as ask_normal_question but with no user center page
                                // and no delay; the UCenterService lookup only decides whether the
                                // ask page opens at all.
                                final String uid1 = jsonData.get(KEY_UID).getAsString();

                                JsonElement right_id = jsonData.get(KEY_RIGHT_ID);
                                String rightId = "";
                                if (right_id != null && !TextUtils.isEmpty(right_id.getAsString())) {
                                    rightId = right_id.getAsString();
                                }
                                final UCenterService uCenterService1 = (UCenterService) RouterUtils.navigate("/ucenters/main");
                                if (uCenterService1 != null) {
                                    answerService.routerAskNormalQuestion(uid1, rightId);
                                }
                                break;
                            case "quick_ask_normal_question":
                                // id is optional and stays null when missing or empty, uid is
                                // required, and type defaults to "6" when missing or empty.
                                JsonElement elementId = jsonData.get(KEY_ID);
                                String quickId = null;
                                if (elementId != null && !TextUtils.isEmpty(elementId.getAsString())) {
                                    quickId = elementId.getAsString();
                                }
                                String quickUid = jsonData.get(KEY_UID).getAsString();

                                JsonElement elementType = jsonData.get(KEY_TYPE);
                                String eleType = "6";
                                if (elementType != null && !TextUtils.isEmpty(elementType.getAsString())) {
                                    eleType = elementType.getAsString();
                                }

                                answerService.routerQuickAskNormalQuestion(quickId, quickUid, eleType);
                                break;
                            case "call_teacher":
                            	String callUid = jsonData.get(KEY_UID).getAsString();
								// The call helper needs a FragmentActivity taken from the top of
								// the stack; with any other activity on top, nothing happens.
								Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
							    if(topActivity instanceof FragmentActivity){
                                    CallHelper.callTeacher((FragmentActivity) topActivity,callUid);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case "message":
                // The login test comes before the service lookup, so a logged-out user gets
                // nothing for every message action.
                if (!BaseLingJiFragment.isLoggedIn()) {
                    return;
                }

                MessageService messageService = (MessageService) RouterUtils.navigate("/messages/main");
                if (messageService != null) {
                    switch (action) {
                        case "message":
                            // The message action opens the home screen's message tab through
                            // HomeService rather than MessageService, yet it still runs only when
                            // MessageService was found.
                            HomeService homeServer = (HomeService) RouterUtils.navigate("/homes/main");
                            if (homeServer != null) {
                                homeServer.routerHome(HomeTypeEnum.MESSAGE, null);
                            }
                            break;
                        case "notice":
                            // The notice, coupon and service actions each record a statistics
                            // event through HomeStatistics before opening their page.
                            HomeStatistics.trackNotice(context);
                            messageService.routerNoticeMessage();
                            break;
                        case "coupon":
                            HomeStatistics.trackCoupon(context);
                            messageService.routerCouponMessage();
                            break;
                        case "service":
                            HomeStatistics.trackService(context);
                            // type stays null when data or the key is missing or empty, and null
                            // is passed to the service as is.
                            String type = null;
                            if (jsonData != null) {
                                JsonElement typeElement = jsonData.get(KEY_TYPE);
                                if (typeElement != null && !TextUtils.isEmpty(typeElement.getAsString())) {
                                    type = typeElement.getAsString();
                                }
                            }
                            messageService.routerServerMessage(type);
                            break;
                        case "interact":
                            String interact = null;
                            if (jsonData != null) {
                                JsonElement interactElement = jsonData.get(KEY_TYPE);
                                if (interactElement != null && !TextUtils.isEmpty(interactElement.getAsString())) {
                                    interact = interactElement.getAsString();
                                }
                            }
                            messageService.routerInteractMessage(interact);
                            break;
                        case "interact_like":
                            messageService.routerInteractMessage(InteractType.LIKE.getType());
                            break;
                        case "interact_comment":
                            messageService.routerInteractMessage(InteractType.COMMENT.getType());
                            break;
                        case "interact_topic_reply":
                            // Passed as a literal string, while the other interact actions take
                            // their value from InteractType.
                            messageService.routerInteractMessage("reply");
                            break;
                        case "interact_topic_invite":
                            messageService.routerInteractMessage(InteractType.INVITE.getType());
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "live":
                LiveService liveService = (LiveService) RouterUtils.navigate("/lives/main");
                if (liveService != null) {
                    // Every live action, including apply_live, requires data to be non-null.
                    if (jsonData != null) {
                        switch (action) {
                            case "apply_live":
                                if (!BaseLingJiFragment.isLoggedIn()) {
                                    return;
                                }
                                liveService.routerMyLive();
                                break;
                            case "open_live":
                                JsonElement jsonElement = jsonData.get(KEY_ID);
                                // A missing or empty id only records a tracking event and opens
                                // nothing.
                                if (jsonElement == null || TextUtils.isEmpty(jsonElement.getAsString())) {
                                    EventTracker.onEvent("action_live_op_algorand");
                                } else {
                                    HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                                    if (homeService != null) {
                                        LiveCurrentModel currentLive = homeService.getCurrentLive();
                                        // 需要先判断是否是直播中
                                        if (currentLive != null && currentLive.isAnchor()) {
                                            ToastUtil.show(context, context.getString(R.string.home_error_current_live));
                                            // Returning here also skips the close broadcast below,
                                            // so a live room that is already open is left alone.
                                            return;
                                        }
                                    }

                                    // 发送广播关闭已打开的直播间
                                    RxBus.getDefault().post("action_close_live_room", "");

                                    String id = jsonElement.getAsString();
                                    // live_id and im_group_id must both be present. A missing one
                                    // throws before any room opens, but after the close broadcast
                                    // has been sent.
                                    String liveId = jsonData.get(KEY_LIVE_ID).getAsString();
                                    String imGroupId = jsonData.get(KEY_IM_GROUP_ID).getAsString();
                                    LiveInfoModel liveInfoModel = new LiveInfoModel();
                                    liveInfoModel.setId(id);
                                    liveInfoModel.setLiveId(liveId);
                                    liveInfoModel.setImGroupId(imGroupId);
                                    liveService.routerLiveRoom(liveInfoModel);
                                }
                                break;
                            case "web":
                                String url = jsonData.get(KEY_URL).getAsString();
                                HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                                if (homeService != null) {
                                    homeService.routerUrl(url);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case "user":
                // A chain of action checks: user_center and teacher_services need data, and the
                // others ignore it.
                if ("user_center".equals(action) && jsonData != null) {
                    String uid = jsonData.get(KEY_UID).getAsString();
                    UCenterService uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
                    if (uCenterService != null) {
                        uCenterService.goUCenter(uid);
                    }
                } else if ("my_wallet".equals(action)) {
                    Object o = RouterUtils.navigate("/pays/main");
                    if (o != null) {
                        PayService payService = (PayService) o;
                        payService.routeMyWallet();
                    }
                } else if ("recharge_record".equals(action)) {
                    Bundle bundle = new Bundle();
                    // The three record actions open the same route and differ only in the
                    // CoinRecordEnum passed under ext_data.
                    bundle.putSerializable("ext_data", CoinRecordEnum.RECHARGE);
                    RouterUtils.navigate("/pay/ingot_record", bundle);
                } else if ("consume_record".equals(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ext_data", CoinRecordEnum.CONSUME);
                    RouterUtils.navigate("/pay/ingot_record", bundle);
                } else if ("acquire_record".equals(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ext_data", CoinRecordEnum.GIVING);
                    RouterUtils.navigate("/pay/ingot_record", bundle);
                } else if ("teacher_join".equals(action)) {
                    RouterUtils.navigate("/answer/apply_teacher_ansques");
                } else if ("user_coupon".equals(action)) {
                    RouterUtils.navigate("/pay/user_prize");
                } else if ("call_teacher".equals(action)) {
                    // Records a statistics event, then opens the recommend list. This differs from
                    // the ask_question call_teacher action, which calls a given uid directly.
                    HomeStatistics.trackCallTeacher(context);
                    RouterUtils.navigate("/call/recommend_list");
                } else if ("qiyu".equals(action)) {
                    HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                    if (homeService != null) {
                        homeService.routerKefu(context, null);
                    }
                } else if ("teacher_services".equals(action) && jsonData != null) {
                    String uid = jsonData.get(KEY_UID).getAsString();
                    // service_id is optional and defaults to an empty string; uid is required.
                    String serviceId = "";
                    JsonElement element = jsonData.get(KEY_SERVICE_ID);
                    if (element != null && !TextUtils.isEmpty(element.getAsString())) {
                        serviceId = element.getAsString();
                    }
                    UCenterService uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
                    if (uCenterService != null) {
                        uCenterService.goTeaService(uid, serviceId);
                    }
                }
                break;
            case "fm":
                // fm_play needs type, id and audio_id; the Android-only action changes the audio
                // using type and audio_id alone.
                if ("fm_play".equals(action) && jsonData != null) {
                    String type = jsonData.get(KEY_TYPE).getAsString();
                    String liveId = jsonData.get(KEY_ID).getAsString();
                    String audioId = jsonData.get(KEY_AUDIO_ID).getAsString();
                    FMService fmService = (FMService) RouterUtils.navigate("/fms/main");
                    if (fmService != null) {
                        fmService.goFMLive(type, liveId, audioId);
                    }
                } else if ("fm_media_play_only_android".equals(action) && jsonData != null) {
                    String type = jsonData.get(KEY_TYPE).getAsString();
                    String audioId = jsonData.get(KEY_AUDIO_ID).getAsString();
                    FMService fmService = (FMService) RouterUtils.navigate("/fms/main");
                    if (fmService != null) {
                        fmService.changeAudio(type, audioId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 主动拉起老师端APP并打开指定页面
     *
     * @param context 上下文
     * @param content 传递给老师端APP内的内容
     */
    private static void launchTeacherApp(Context context, String content) {
        // 优先采用Scheme的方式进行跳转
        String uri = "comxyllaoshiban://app?action=110&actioncontent=" + EncodeUtils.urlEncode(content);
        // The content is URL-encoded into the actioncontent query parameter next to action=110,
        // the same code and JSON shape that dispatchAction handles. FLAG_ACTIVITY_NEW_TASK is set
        // on every intent here because the context may not be an Activity.
        Intent schemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(schemeIntent);
            // Returns on success, so the fallbacks run only when no app handles the scheme; only
            // ActivityNotFoundException is caught at this step.
            return;
        } catch (ActivityNotFoundException e) {
            // Scheme无法打开时继续尝试下面的方式
        }
        // 显式启动老师端APP的首页
        Intent explicitIntent = new Intent();
        // The second attempt addresses the component directly and carries the same code and
        // content as extras instead of in a URI.
        ComponentName cn = new ComponentName(YQW_TEACHER_PACKAGE, HOME_ACTIVITY);
        explicitIntent.setComponent(cn);
        explicitIntent.putExtra("key_action", "110");
        explicitIntent.putExtra("key_content", content);
        explicitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(explicitIntent);
        } catch (ActivityNotFoundException | SecurityException e1) {
            // 仍然失败时启动欢迎页
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setComponent(new ComponentName(YQW_TEACHER_PACKAGE, WELCOME_ACTIVITY));
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(launchIntent);
            } catch (ActivityNotFoundException | SecurityException e2) {
                // 都无法打开时跳转网页
                WebLauncher.openUrl(context, "https://m.appsite.example/live/download");
            }
        }
    }

    /**
     * 打开普通问题详情
     *
     * @param context 上下文
     * @param id      问题id
     */
    public static void startNormalQuestion(Context context, String id) {
        // Builds {"global_type":"ask_question","func_type":"normal_question","data":{"id":id}}.
        // For id "42" this is the payload that the 110 branch of routeByModule turns into
        // routerMineAskQuestionDetail("42").
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("global_type", "ask_question");
            jsonObject.put("func_type", "normal_question");

            JSONObject dataObject = new JSONObject();
            dataObject.put("id", id);

            jsonObject.put("data", dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        launchTeacherApp(context, jsonObject.toString());
    }

    /**
     * 打开付费咨询聊天室
     *
     * @param context 上下文
     * @param fromUid 发起方的uid
     * @param roomid  聊天室的roomId
     */
    public static void startPayChatRoom(Context context, String fromUid, String roomid) {
        // Same envelope, with func_type pay_chat_room and data holding from_uid and room_id, the
        // two keys the pay_chat_room branch of routeByModule reads.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("global_type", "ask_question");
            jsonObject.put("func_type", "pay_chat_room");

            JSONObject dataObject = new JSONObject();
            dataObject.put("from_uid", fromUid);
            dataObject.put("room_id", roomid);

            jsonObject.put("data", dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        launchTeacherApp(context, jsonObject.toString());
    }

    /**
     * 打开快速问题详情
     *
     * @param context 上下文
     * @param id      问题id
     */
    public static void startQuickQuestion(Context context, String id) {
        // Same envelope as startNormalQuestion with func_type quick_question, which the
        // quick_question branch resolves through routerMineAskFastTestDetail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("global_type", "ask_question");
            jsonObject.put("func_type", "quick_question");

            JSONObject dataObject = new JSONObject();
            dataObject.put("id", id);

            jsonObject.put("data", dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        launchTeacherApp(context, jsonObject.toString());
    }
}
