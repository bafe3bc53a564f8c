/*
 * Builds the home, user, live, tarot, banner and alloy-plate HTTP requests as RxJava Observables,
 * with one static method per endpoint. Each method chooses a URL from UrlConstants and an HTTP
 * method, then fills HttpParams (and sometimes HttpHeaders) from its arguments plus fixed values.
 * It also captures the expected response shape as a Gson TypeToken type and passes all of these to
 * RxRequestUtil, returning the Observable it gets back. The class has no fields, so its calls
 * share no state here and need no particular order. Inputs that are not arguments come from
 * UserSession, AppEnvironment, ContextProvider and device utilities, read when the method runs.
 * One banner method instead configures an OkGo request by hand and emits the body as a String.
 */
package com.lanvovo.dashi.home.core;

import com.lzy.okrx2.adapter.ObservableBody;

import android.content.Context;
import android.text.TextUtils;

import com.getui.gs.sdk.GsManager;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.consultservice.model.InlandTfOrderModel;
import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.composition.model.AlloyArchivesModel;
import com.lanvovo.dashi.home.composition.model.AlloyPlateMessageModel;
import com.lanvovo.dashi.home.composition.model.AlloyRelationModel;
import com.lanvovo.dashi.home.composition.model.ChooseFriendModel;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.home.composition.model.InvitedModel;
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel;
import com.lanvovo.dashi.home.composition.model.ShareAddressModel;
import com.lanvovo.dashi.home.dashi.mine.model.DaShiFortuneResponseModel;
import com.lanvovo.dashi.home.dashi.mine.model.DaShiMineDataModel;
import com.lanvovo.dashi.home.dialog.model.ChatCardModel;
import com.lanvovo.dashi.home.dialog.model.DispatchModel;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.dialog.model.NewUserHonorModel;
import com.lanvovo.dashi.home.dialog.model.NewUserStatusModel;
import com.lanvovo.dashi.home.dialog.model.OnlineAnswerModel;
import com.lanvovo.dashi.home.dialog.model.OrderPayModel;
import com.lanvovo.dashi.home.dialog.model.RecommendTeacherInfoModel;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.home.recomm.model.DaySignModel;
import com.lanvovo.dashi.home.recomm.model.ExtendToolModel;
import com.lanvovo.dashi.home.recomm.model.FMInfoModel;
import com.lanvovo.dashi.home.recomm.model.GuessCardModel;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import com.lanvovo.dashi.home.recomm.model.InstantTalkListModel;
import com.lanvovo.dashi.home.recomm.model.One2OneConsultModel;
import com.lanvovo.dashi.home.recomm.model.PetInteractiveTipsModel;
import com.lanvovo.dashi.home.recomm.model.PopularModel;
import com.lanvovo.dashi.home.recomm.model.ProprietarySolutionModel;
import com.lanvovo.dashi.home.recomm.model.RecommLiveInfoModel;
import com.lanvovo.dashi.home.recomm.model.TopicsModel;
import com.lanvovo.dashi.home.recomm.model.VipProfileModel;
import com.lanvovo.dashi.home.tarot.model.AskTarotLogModel;
import com.lanvovo.dashi.home.tarot.model.GuessYouWantAskModel;
import com.lanvovo.dashi.home.tarot.model.ScBatchOrderModel;
import com.lanvovo.dashi.home.tarot.model.ScOrderModel;
import com.lanvovo.dashi.home.tarot.model.TarotHttpModel;
import com.lanvovo.dashi.home.teacher.model.BigCoffeeContentModel;
import com.lanvovo.dashi.home.tools.model.AnswerBookQuestionModel;
import com.lanvovo.dashi.service.answer.model.NewPathModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.discovery.model.ToolsModel;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import com.lanvovo.dashi.service.fortune.model.MyFortuneResponseModel;
import com.lanvovo.dashi.service.fortune.model.TarotSignInModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeTopResourceModel;
import com.melterio.livesdk.model.call.VocRecentCallInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveTypeModel;
import com.lanvovo.dashi.service.live.RankingModel;
import com.lanvovo.dashi.service.login.BirthdayInfo;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel;
import com.lanvovo.dashi.service.mine.model.NewComerAreaModel;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.core.AppEnvironment;
import com.talvavan.lingjidashi.base.lib.core.UserSession;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.notification.NotificationHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oms.mmc.util.DeviceUtils;
import oms.mmc.util.VersionUtils;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;

/**
 * 请求构建器
 */
public class HomeRequestBuilder {

	/**
	 * 按直播类型拉取直播列表
	 */
	public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveInfoListByType(Context context,
	                                                                                   String tag, int liveType, int page) {
		// The anonymous TypeToken subclass keeps the full nested generic type at runtime, which a
		// plain class literal would erase. That lets the response be parsed as an HttpModel
		// wrapping an HttpListModel of LiveInfoModel. Every method below that goes through
		// RxRequestUtil builds its Type the same way.
		Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {}.getType();
		String url = UrlConstants.LIVE_INFO_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// Pages hold 30 items here. getLiveInfoList asks the same LIVE_INFO_LIST endpoint for 20
		// and sends no live_type. If the server pages by size, page 2 here covers items 31 to 60,
		// but 21 to 40 there, so page numbers from the two methods are not interchangeable.
		params.put("size", 30);
		// liveType is sent as an int under live_type. Nothing here checks its range, so any value
		// the caller passes reaches the server.
		params.put("live_type", liveType);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * Posts one alloy_plate_id to ALLOY_PLATE_ACTION. The reply is parsed with an Object payload,
	 * so the data part is left untyped and callers should read only what HttpModel itself exposes.
	 */
	public static Observable<HttpModel<Object>> postAlloyPlateId(Context context, String tag, String alloyPlateId) {
		Type type = new TypeToken<HttpModel<Object>>() {}.getType();
		String url = UrlConstants.ALLOY_PLATE_ACTION;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		params.put("alloy_plate_id", alloyPlateId);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 首页banner广告
	 */
	public static Observable<HttpModel<List<BannerModel.Banner>>> getRecommendBanners(
			Context context, String tag,
			AdSourceEnum adSource) {
		Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {}.getType();
		String url = UrlConstants.BANNER_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// The class value is fixed to AdSourceEnum.RECOMMEND's type. getBannersByAdSource is the
		// variant that takes the class from its adSource argument.
		params.put("class", AdSourceEnum.RECOMMEND.getType());
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 首页推荐位广告
	 */
	public static Observable<HttpModel<HomeRecommendAdModel>> getHomeRecommendAd(Context context, String tag) {
		// The params object stays empty. The response is parsed as a single HomeRecommendAdModel
		// rather than a list, unlike the banner calls above.
		Type type = new TypeToken<HttpModel<HomeRecommendAdModel>>() {}.getType();
		String url = UrlConstants.HOME_RECOMMEND_AD;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取Banner列表
	 */
	public static Observable<HttpModel<List<BannerModel.Banner>>> getBannersByAdSource(
			Context context, String tag,
			AdSourceEnum adSource) {
		Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {}.getType();
		String url = UrlConstants.BANNER_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// getType() is called directly on adSource, so a null argument throws NullPointerException
		// here, before any request is built.
		params.put("class", adSource.getType());
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 关注取消关注老师
	 */
	public static Observable<HttpModel> postTeacherAction(Context context, String tag, String teacherId) {
		// The raw HttpModel type binds the payload to no model. Callers get an unparameterised
		// HttpModel and must not expect typed data from it.
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.TEACHER_FOLLOW;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// Only teacher_uid is sent and no direction flag, so this request's parameters do not
		// choose between follow and unfollow.
		params.put("teacher_uid", teacherId);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 关注/取消关注老师
	 *
	 * @param tag       标签
	 * @param teacherId 老师ID
	 */
	public static Observable<HttpModel> postTeacherActionAlt(Context context, String tag, String teacherId) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		// The body is the same as postTeacherAction (teacher_uid only), but it goes to
		// TEACHER_FOLLOW_ALT. The two methods differ only in URL.
		String url = UrlConstants.TEACHER_FOLLOW_ALT;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		params.put("teacher_uid", teacherId);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取新人信息
	 */
	public static Observable<HttpModel<NewComerModel>> getNewComerInfo(Context context, String tag) {
		// Sends an empty parameter set to NEW_COMER and parses one NewComerModel.
		// getNewComerDetail parses the same model type from NEW_COMER_DETAIL.
		Type type = new TypeToken<HttpModel<NewComerModel>>() {}.getType();
		String url = UrlConstants.NEW_COMER;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取个人中心新人专区
	 */
	public static Observable<HttpModel<NewComerAreaModel>> getNewComerArea(Context context, String tag) {
		Type type = new TypeToken<HttpModel<NewComerAreaModel>>() {}.getType();
		String url = UrlConstants.NEW_COMER_AREA;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// v is put as the string "3" here, while getHomeTabIcons puts v as the int 3, so the two
		// calls use different HttpParams.put overloads.
		params.put("v", "3");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 邀请合盘
	 */
	public static Observable<HttpModel<InviteAlloyPlateModel>> postInviteAlloyPlate(Context context, String tag, String teacherId, Integer alloyType) {
		Type type = new TypeToken<HttpModel<InviteAlloyPlateModel>>() {}.getType();
		String url = UrlConstants.INVITE_ALLOY_PLATE;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// The teacherId argument is sent under the key invitee_uid.
		params.put("invitee_uid", teacherId);
		// alloy_type is optional: null or any value of zero or less leaves it out. For example, 0
		// and -1 send no alloy_type, while 2 sends alloy_type=2. The null test comes first so the
		// unboxing in alloyType > 0 cannot throw NullPointerException.
		if (alloyType != null && alloyType > 0) {
			params.put("alloy_type", alloyType);
		}
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取首页Tab的配置
	 */
	public static Observable<HttpModel<HttpListModel<HomeTabIconModel>>> getHomeTabIcons(Context context, String tag) {
		Type type = new TypeToken<HttpModel<HttpListModel<HomeTabIconModel>>>() {}.getType();
		String url = UrlConstants.HOME_TAB_ICON;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// The int 3 is sent as v. Compare the string "3" in getNewComerArea.
		params.put("v", 3);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 提交数值
	 */
	public static Observable<HttpModel> postSetValue(Context context, String tag, String id, int value) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.FUNC_ACTION;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// An empty HttpHeaders object is created only so the call can go through
		// requestWithHeaders rather than request. No header is added to it.
		HttpHeaders headers = new HttpHeaders();
		// id and value are the only fields sent to FUNC_ACTION here. postLikeViewpoint posts to
		// the same URL with id plus two fixed type fields.
		params.put("id", id);
		params.put("value", value);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
	}

	/**
	 * 获取最近通话列表
	 */
	public static Observable<HttpModel<VocRecentCallInfoModel>> getVocRecentCallInfo(Context context, String tag) {
		Type type = new TypeToken<HttpModel<VocRecentCallInfoModel>>() {}.getType();
		String url = UrlConstants.VOC_RECENT_CALL_INFO;
		// Fresh empty params and headers are passed inline. The response model comes from the live
		// SDK package rather than from the app's own model packages.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
	}

	/**
	 * 获取VIP资料
	 */
	public static Observable<HttpModel<VipProfileModel>> getVipProfile(Context context, String tag) {
		Type type = new TypeToken<HttpModel<VipProfileModel>>() {}.getType();
		String url = UrlConstants.VIP_PROFILE;
		// Sends a GET with empty params and parses one VipProfileModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取用户邀请人数
	 */
	public static Observable<HttpModel<UserInviteNumModel>> getUserInviteNum(String tag) {
		Type type = new TypeToken<HttpModel<UserInviteNumModel>>() {}.getType();
		String url = UrlConstants.USER_INVITE_NUM;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// This method takes no Context parameter. It uses the context held by the ContextProvider
		// singleton, so code without a Context of its own can call it.
		return RxRequestUtil.request(
				ContextProvider.getInstance().getContext(), tag, method, url, type, params);
	}

	/**
	 * 获取加密的用户信息
	 */
	public static Observable<HttpModel<User>> getEncryptedUserInfo(String tag) {
		Type type = new TypeToken<HttpModel<User>>() {}.getType();
		// The URL is USER_INFO, which postUpdateUserInfo also uses, but this call is a GET with no
		// parameters.
		String url = UrlConstants.USER_INFO;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		HttpHeaders headers = new HttpHeaders();
		// This is the only place in this class that puts a value into an HttpHeaders object. The
		// encrypt-type header with value aes is the only thing separating this request from a
		// plain user-info GET.
		headers.put("encrypt-type", "aes");
		return RxRequestUtil.requestWithHeaders(
				ContextProvider.getInstance().getContext(), tag, method, url, type, params, headers);
	}

	/**
	 * 获取用户头像框
	 */
	public static Observable<HttpModel<UserFrameImageModel>> getUserFrameImage(Context context, String tag) {
		Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {}.getType();
		String url = UrlConstants.USER_FRAME_IMAGE;
		// Sends a GET with empty params and parses one UserFrameImageModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取塔罗卜签到信息
	 */
	public static Observable<HttpModel<TarotSignInModel>> getTarotSignIn(Context context, String tag) {
		Type type = new TypeToken<HttpModel<TarotSignInModel>>() {}.getType();
		String url = UrlConstants.TAROT_SIGN_IN;
		// Sends a GET with empty params and parses one TarotSignInModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取塔罗卜签到状态信息
	 */
	public static Observable<HttpModel<TarotSignInModel>> getTarotSignInStatus(Context context, String tag) {
		Type type = new TypeToken<HttpModel<TarotSignInModel>>() {}.getType();
		String url = UrlConstants.TAROT_SIGN_IN_STATUS;
		// Returns the same TarotSignInModel type as getTarotSignIn, but from the separate status
		// URL, so one model class serves both the sign-in data and the status response.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}


	/**
	 * 获取LTV ID
	 */
	public static Observable<HttpModel<LtvIdModel>> postTopicCheck(Context context, String tag) {
		Type type = new TypeToken<HttpModel<LtvIdModel>>() {}.getType();
		String url = UrlConstants.TOPIC_CHECK;
		// Despite the post prefix, this sends a GET to TOPIC_CHECK with no parameters. The reply
		// is parsed into the same LtvIdModel type that getLtvId uses.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取LTV ID
	 */
	public static Observable<HttpModel<LtvIdModel>> getLtvId(Context context, String tag) {
		Type type = new TypeToken<HttpModel<LtvIdModel>>() {}.getType();
		String url = UrlConstants.LTV_ID;
		// Sends a GET with empty params and parses one LtvIdModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取LTV状态
	 */
	public static Observable<HttpModel> getLtvStatus(Context context, String tag) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.LTV_STATUS;
		// Sends a GET with empty params. The raw HttpModel means no payload type is bound.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 服务器校准时间
	 */
	public static Observable<HttpModel<TimeModel>> getServerTime(Context context, String tag) {
		Type type = new TypeToken<HttpModel<TimeModel>>() {}.getType();
		String url = UrlConstants.SERVER_TIME;
		// Sends a GET with empty params and parses one TimeModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 提交国内订单
	 */
	public static Observable<HttpModel<InlandTfOrderModel>> postInlandTfOrder(Context context, String tag) {
		Type type = new TypeToken<HttpModel<InlandTfOrderModel>>() {}.getType();
		String url = UrlConstants.INLAND_TF_ORDER;
		// Sends a POST with an empty parameter set, so the request body carries no fields set by
		// this class.
		return RxRequestUtil.request(context, tag, HttpMethod.POST, url, type, new HttpParams());
	}

	/**
	 * 首页热门分类
	 *
	 * @param context context
	 * @param tag     标签
	 */
	public static Observable<HttpModel<PopularModel>> getPopular(Context context, String tag,
	                                                                       boolean isAll, int size, String type_, String sort) {
		Type type = new TypeToken<HttpModel<PopularModel>>() {}.getType();
		String url = UrlConstants.POPULAR;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// The boolean is sent as a number: true gives is_all=1 and false gives is_all=0.
		params.put("is_all", isAll ? 1 : 0);
		params.put("size", size);
		// The parameter is called type_ because the Gson Type local already uses the name type.
		// TextUtils.isEmpty treats null and an empty string alike, so either one leaves the key
		// out.
		if (!TextUtils.isEmpty(type_)) {
			params.put("type", type_);
		}
		// sort follows the same rule as type_: it is sent only when it has at least one character.
		if (!TextUtils.isEmpty(sort)) {
			params.put("sort", sort);
		}
		// v=2 is added after the optional keys, so it is present whatever type_ and sort are.
		params.put("v", 2);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * Sends page under page with a fixed size of 20. An empty header set routes the call through
	 * requestWithHeaders.
	 */
	public static Observable<HttpModel<HttpListModel<One2OneConsultModel>>> getOne2OneConsultList(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<One2OneConsultModel>>>() {}.getType();
		HttpMethod method = HttpMethod.GET;
		String url = UrlConstants.ONE2ONE_CONSULT_LIST;
		HttpHeaders headers = new HttpHeaders();
		HttpParams params = new HttpParams();
		params.put("page", page);
		params.put("size", 20);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
	}

	/**
	 * @param tag      标签
	 * @param orderIds 订单ID
	 */
	public static Observable<HttpModel<HttpListModel<ScOrderModel>>> postScOrders(Context context, String tag, String orderIds) {
		Type type = new TypeToken<HttpModel<HttpListModel<ScOrderModel>>>() {}.getType();
		String url = UrlConstants.SC_ORDERS;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// orderIds is sent as one string under order_ids. It is not split or joined here, so the
		// caller must already use whatever separator the endpoint expects.
		params.put("order_ids", orderIds);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 提交批量订单
	 *
	 * @param tag      标签
	 * @param ask      问题
	 * @param tarotIds 塔罗卜ID
	 */
	public static Observable<HttpModel<ScBatchOrderModel>> postScBatchOrder(Context context, String tag, String ask, String tarotIds) {
		Type type = new TypeToken<HttpModel<ScBatchOrderModel>>() {}.getType();
		String url = UrlConstants.SC_BATCH_ORDER;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// id and teacher_num are fixed at 267 and 1; 267 is also the value getTarotHttp sends as
		// sc_id. Only ask and tarotIds change from call to call.
		params.put("id", 267);
		params.put("ask", ask);
		params.put("teacher_num", 1);
		params.put("tarot_ids", tarotIds);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取奖励领取状态
	 */
	public static Observable<HttpModel<RewardReceiveModel>> getRewardReceive(Context context, String tag) {
		Type type = new TypeToken<HttpModel<RewardReceiveModel>>() {}.getType();
		String url = UrlConstants.REWARD_RECEIVE;
		// Uses requestWithoutParams, so no HttpParams object is built at all. This differs from
		// the methods that pass an empty one.
		return RxRequestUtil.requestWithoutParams(context, tag, HttpMethod.GET, url, type);
	}

	/**
	 * 领取奖励
	 */
	public static Observable<HttpModel<GetPrizeResponseModel>> postGetPrize(Context context, String tag, String id) {
		Type type = new TypeToken<HttpModel<GetPrizeResponseModel>>() {}.getType();
		String url = UrlConstants.GET_PRIZE;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// The prize id is passed through as a string under id.
		params.put("id", id);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 话题
	 */
	public static Observable<HttpModel<HttpListModel<TopicsModel>>> getTopics(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<TopicsModel>>>() {}.getType();
		String url = UrlConstants.TOPICS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Only page is sent. With no size key, the number of items per page is left to the server.
		params.put("page", page);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取推荐弹窗老师信息
	 */
	public static Observable<HttpModel<RecommendTeacherInfoModel>> getRecommendTeacherInfo(String tag) {
		Type type = new TypeToken<HttpModel<RecommendTeacherInfoModel>>() {}.getType();
		String url = UrlConstants.RECOMMEND_TEACHER_INFO;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Like getUserInviteNum, this takes its context from the ContextProvider singleton instead
		// of from a parameter.
		return RxRequestUtil.request(ContextProvider.getInstance().getContext(), tag, method, url, type, params);
	}

	/**
	 * 获取推荐直播信息
	 */
	public static Observable<HttpModel<RecommLiveInfoModel<HomeRecommModel>>> getRecommLiveInfo(Context context, String tag) {
		Type type = new TypeToken<HttpModel<RecommLiveInfoModel<HomeRecommModel>>>() {}.getType();
		String url = UrlConstants.RECOMM_LIVE_INFO;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Asks for 2 items. getRecommLiveInfoList sends isAll=1 and no size to
		// RECOMM_LIVE_INFO_ALL, and parses the reply into the same RecommLiveInfoModel type.
		params.put("size", 2);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取电台信息
	 */
	public static Observable<HttpModel<FMInfoModel>> getFmInfo(Context context, String tag) {
		Type type = new TypeToken<HttpModel<FMInfoModel>>() {}.getType();
		String url = UrlConstants.FM_INFO;
		// Sends a GET with empty params and parses one FMInfoModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取分类信息
	 */
	public static Observable<HttpModel<CategoryInfoModel>> getCategoryInfo(Context context, String tag, String id, int page, int size) {
		Type type = new TypeToken<HttpModel<CategoryInfoModel>>() {}.getType();
		String url = UrlConstants.CATEGORY_INFO;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// id is sent as tag_id. getInstantTalkList queries the same CATEGORY_INFO URL, adds
		// show_type=all and parses the reply as a plain list.
		params.put("tag_id", id);

		params.put("page", page);
		// page and size come straight from the caller with no bounds check, so a size of 0 or a
		// negative page is forwarded as is.
		params.put("size", size);

		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取最近通话
	 */
	public static Observable<HttpModel<CallRecentModel>> getCallRecent(Context context, String tag) {
		Type type = new TypeToken<HttpModel<CallRecentModel>>() {}.getType();
		String url = UrlConstants.CALL_RECENT;
		// Uses requestWithoutParams, the same as getRewardReceive, so no parameter object exists
		// for this request.
		return RxRequestUtil.requestWithoutParams(context, tag, HttpMethod.GET, url, type);
	}

	/**
	 * 获取宠物和用户互动的各种文案提示
	 */
	public static Observable<HttpModel<PetInteractiveTipsModel>> getPetInteractiveTips(Context context, String tag) {
		Type type = new TypeToken<HttpModel<PetInteractiveTipsModel>>() {}.getType();
		String url = UrlConstants.PET_INTERACTIVE_TIPS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// v is the string "2".
		params.put("v", "2");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取在线解答信息
	 */
	public static Observable<HttpModel<OnlineAnswerModel>> getOnlineAnswer(Context context, String tag) {
		Type type = new TypeToken<HttpModel<OnlineAnswerModel>>() {}.getType();
		String url = UrlConstants.ONLINE_ANSWER;
		// Sends a GET with empty params and parses one OnlineAnswerModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取新用户荣誉信息
	 */
	public static Observable<HttpModel<NewUserHonorModel>> getNewUserHonor(Context context, String tag) {
		Type type = new TypeToken<HttpModel<NewUserHonorModel>>() {}.getType();
		String url = UrlConstants.NEW_USER_HONOR;
		// Sends a GET with empty params and parses one NewUserHonorModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 新用户状态
	 */
	public static Observable<HttpModel<NewUserStatusModel>> getNewUserStatus(Context context, String tag) {
		Type type = new TypeToken<HttpModel<NewUserStatusModel>>() {}.getType();
		String url = UrlConstants.NEW_USER_STATUS;
		// Sends a GET with empty params and parses one NewUserStatusModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取新用户路径
	 *
	 * @param tag     标签
	 */
	public static Observable<HttpModel<NewPathModel>> getNewPath(Context context, String tag) {
		Type type = new TypeToken<HttpModel<NewPathModel>>() {}.getType();
		String url = UrlConstants.NEW_PATH;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		HttpHeaders headers = new HttpHeaders();
		// The string v=2 is the only parameter. The empty headers object only selects
		// requestWithHeaders.
		params.put("v", "2");
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
	}

	/**
	 * Same BANNER_LIST request as the other banner methods, but the class is fixed to
	 * AdSourceEnum.NEW_PATH_BANNER's type.
	 */
	public static Observable<HttpModel<List<BannerModel.Banner>>> getNewPathBanners(
			Context context, String tag,
			AdSourceEnum adSource) {
		Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {}.getType();
		String url = UrlConstants.BANNER_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("class", AdSourceEnum.NEW_PATH_BANNER.getType());
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取新人活动
	 */
	public static Observable<HttpModel<NewComerActivityModel>> getNewComerActivity(Context context, String tag) {
		Type type = new TypeToken<HttpModel<NewComerActivityModel>>() {}.getType();
		String url = UrlConstants.NEW_COMER_ACTIVITY;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// v is the int 2 here.
		params.put("v", 2);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 大师我的页面数据（个人中心）
	 */
	public static Observable<HttpModel<List<DaShiMineDataModel>>> getDaShiMineData(Context context, String tag) {
		// The response is parsed as a plain List of DaShiMineDataModel, not wrapped in
		// HttpListModel, so the reply carries no paging wrapper.
		Type type = new TypeToken<HttpModel<List<DaShiMineDataModel>>>() {}.getType();
		String url = UrlConstants.DASHI_MINE_DATA;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("v", 2);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 获取匹配的合盘
	 */
	public static Observable<HttpModel<HttpListModel<MatchingAlloyPlateModel>>> getMatchingAlloyPlates(String tag, int sex) {
		Type type = new TypeToken<HttpModel<HttpListModel<MatchingAlloyPlateModel>>>() {}.getType();
		String url = UrlConstants.MATCHING_ALLOY_PLATE;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// size is fixed at 5 and sex comes from the caller. The context again comes from
		// ContextProvider, because the method takes none.
		params.put("size", 5);
		params.put("sex", sex);
		return RxRequestUtil.request(ContextProvider.getInstance().getContext(), tag, method, url, type, params);
	}

	/**
	 * 获取直播分类列表
	 */
	public static Observable<HttpModel<List<LiveTypeModel>>> getLiveTypes(Context context, String tag) {
		Type type = new TypeToken<HttpModel<List<LiveTypeModel>>>() {}.getType();
		String url = UrlConstants.LIVE_TYPES;
		// Sends a GET with empty params and parses a plain List of LiveTypeModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 个人中心直播房间推荐
	 */
	public static Observable<HttpModel<LiveRoomRecommendModel>> getLiveRoomRecommend(Context context, String tag) {
		Type type = new TypeToken<HttpModel<LiveRoomRecommendModel>>() {}.getType();
		String url = UrlConstants.LIVE_ROOM_RECOMMEND;
		// Passes empty params and headers inline, and parses one LiveRoomRecommendModel.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
	}

	/**
	 * 拉取聊天卡片数据
	 */
	public static Observable<HttpModel<ChatCardModel>> getChatCard(String tag) {
		Type type = new TypeToken<HttpModel<ChatCardModel>>() {}.getType();
		String url = UrlConstants.CHAT_CARD;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Takes no Context parameter and uses the ContextProvider context, the same as
		// getChatCard's neighbours getRecommendTeacherInfo and getMatchingAlloyPlates.
		return RxRequestUtil.request(ContextProvider.getInstance().getContext(), tag, method, url, type, params);
	}

	/**
	 * 拉取首页推荐列表
	 */
	public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommendList(Context context, String tag) {
		Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {}.getType();
		String url = UrlConstants.HOME_RECOMMEND_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// v=2 is the only parameter. The reply uses the same HttpListModel of HomeRecommModel
		// shape as getHomeRecommListByPage and getHomeRecommendPage.
		params.put("v", 2);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 即时聊天列表
	 *
	 * @param tag     标签
	 * @param tagId   分类ID
	 * @param page    页码
	 * @param size    数量
	 */
	public static Observable<HttpModel<List<InstantTalkListModel>>> getInstantTalkList(
			Context context, String tag,
			String tagId, int page, int size) {
		Type type = new TypeToken<HttpModel<List<InstantTalkListModel>>>() {}.getType();
		// Reuses the CATEGORY_INFO URL from getCategoryInfo. The response is parsed as a List of
		// InstantTalkListModel rather than a CategoryInfoModel.
		String url = UrlConstants.CATEGORY_INFO;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("tag_id", tagId);
		params.put("page", page);
		params.put("size", size);
		// show_type=all is the only key that sets this request apart from getCategoryInfo's.
		params.put("show_type", "all");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 首页顶部资源
	 */
	public static Observable<HttpModel<HomeTopResourceModel>> getHomeTopResource(Context context, String tag) {
		Type type = new TypeToken<HttpModel<HomeTopResourceModel>>() {}.getType();
		String url = UrlConstants.HOME_TOP_RESOURCE;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// v is the string "2".
		params.put("v", "2");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 根据页面拉取推荐页面
	 *
	 * @param tag     标签
	 * @param page    页码
	 */
	public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommListByPage(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {}.getType();
		String url = UrlConstants.HOME_RECOMM_BY_PAGE;
		// The flag is read from AppEnvironment on every call. If alternate home mode is on, the
		// next page request goes to HOME_RECOMM_BY_PAGE_ALT; otherwise it goes to the default URL.
		// Both URLs receive the same page and v parameters and the same response type.
		if (AppEnvironment.getInstance().isAlternateHomeMode()) {
			url = UrlConstants.HOME_RECOMM_BY_PAGE_ALT;
		}
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		params.put("v", 2);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取首页推荐列表
	 *
	 * @param tag     标签
	 * @param page    页码
	 */
	public static Observable<HttpModel<HttpListModel<HomeRecommendModel>>> getHomeRecommendFeed(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommendModel>>>() {}.getType();
		String url = UrlConstants.HOME_RECOMMEND_FEED;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Only page is sent. The response model is HomeRecommendModel, which is a different class
		// from the HomeRecommModel used by the neighbouring feed calls.
		params.put("page", page);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取全部推荐直播信息
	 */
	public static Observable<HttpModel<RecommLiveInfoModel<HomeRecommModel>>> getRecommLiveInfoList(Context context, String tag) {
		Type type = new TypeToken<HttpModel<RecommLiveInfoModel<HomeRecommModel>>>() {}.getType();
		String url = UrlConstants.RECOMM_LIVE_INFO_ALL;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// The key here is isAll in camel case with the string "1". getPopular uses is_all with an
		// int.
		params.put("isAll", "1");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取直播榜单
	 *
	 * @param sort    榜单类型
	 * @param limit   取榜单前N位
	 */
	public static Observable<HttpModel<HttpListModel<RankingModel>>> getRankingList(Context context, String sort, int limit) {
		Type type = new TypeToken<HttpModel<HttpListModel<RankingModel>>>() {}.getType();
		String url = UrlConstants.LIVE_RANKING;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// sort and limit are forwarded as given; per the Javadoc, limit is how many top places are
		// requested.
		params.put("sort", sort);
		params.put("limit", limit);
		return RxRequestUtil.request(context, "tag", method, url, type, params);
	}

	/**
	 * 获取直播列表
	 *
	 * @param tag     标签
	 */
	public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveInfoList(
			Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {}.getType();
		String url = UrlConstants.LIVE_INFO_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// Pages hold 20 items here, against 30 in getLiveInfoListByType, and no live_type key is
		// sent.
		params.put("size", 20);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}


	/**
	 * 关注老师列表
	 *
	 * @param tag       标签
	 * @param page      请求的页数
	 */
	public static Observable<HttpModel<HttpListModel<FollowTeacherModel>>> getFollowTeacherList(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<FollowTeacherModel>>>() {}.getType();
		String url = UrlConstants.FOLLOW_TEACHER_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Only page is sent, so the page size is left to the server.
		params.put("page", page);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取首页推荐数据
	 */
	public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getHomeRecommendPage(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {}.getType();
		String url = UrlConstants.HOME_RECOMMEND_PAGE;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// The same HttpListModel of HomeRecommModel shape as other recommend calls, but v is 5
		// here against 2 in getHomeRecommendList and getHomeRecommListByPage.
		params.put("v", 5);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取邀请列表
	 *
	 * @param tag       标签
	 * @param page      请求的页数
	 */
	public static Observable<HttpModel<HttpListModel<InvitedModel>>> getInvitedList(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<InvitedModel>>>() {}.getType();
		String url = UrlConstants.INVITED_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Only page is sent, so the page size is left to the server.
		params.put("page", page);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取猜你想问
	 */
	public static Observable<HttpModel<List<GuessYouWantAskModel>>> getGuessYouWantAsk(Context context, String tag) {
		Type type = new TypeToken<HttpModel<List<GuessYouWantAskModel>>>() {}.getType();
		String url = UrlConstants.GUESS_YOU_WANT_ASK;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// The query key named tag carries the fixed value ask_tarot. It is separate from the
		// method's tag argument, which goes to RxRequestUtil as its own argument.
		params.put("tag", "ask_tarot");
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 获取可选的聊天好友列表
	 */
	public static Observable<HttpModel<HttpListModel<ChooseFriendModel>>> getChooseFriendList(Context context,
	                                                                                                    String tag, int page, String type_, int id) {
		Type type = new TypeToken<HttpModel<HttpListModel<ChooseFriendModel>>>() {}.getType();
		String url = UrlConstants.CHOOSE_FRIEND_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// type_ is put without an emptiness check, unlike in getPopular, so null or empty values
		// are passed to HttpParams as well.
		params.put("type", type_);
		// The int id is sent under the key start.
		params.put("start", id);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取大咖内容
	 *
	 * @param tag     标签
	 */
	public static Observable<HttpModel<HttpListModel<BigCoffeeContentModel>>> getBigCoffeeContent(Context context, String tag) {
		Type type = new TypeToken<HttpModel<HttpListModel<BigCoffeeContentModel>>>() {}.getType();
		String url = UrlConstants.BIG_COFFEE_CONTENT;
		// Empty params and headers are passed inline, and the reply is parsed as an HttpListModel
		// of BigCoffeeContentModel.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
	}

	/**
	 * 获取专属方案
	 */
	public static Observable<HttpModel<ProprietarySolutionModel>> getProprietarySolution(Context context, String tag) {
		Type type = new TypeToken<HttpModel<ProprietarySolutionModel>>() {}.getType();
		String url = UrlConstants.PROPRIETARY_SOLUTION;
		// Sends a GET with empty params and headers, and parses one ProprietarySolutionModel.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
	}

	/**
	 * 拉取每日签到信息
	 */
	public static Observable<HttpModel<DaySignModel>> getDaySign(Context context, String tag) {
		Type type = new TypeToken<HttpModel<DaySignModel>>() {}.getType();
		String url = UrlConstants.DAY_SIGN;
		// Sends a GET with empty params and headers, and parses one DaySignModel.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
	}

	/**
	 * 获取运势
	 */
	public static Observable<HttpModel<DaShiFortuneResponseModel>> getDaShiFortune(Context context, String tag, String uid) {
		Type type = new TypeToken<HttpModel<DaShiFortuneResponseModel>>() {}.getType();
		String url = UrlConstants.FORTUNE;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// uid is sent as mess_id.
		params.put("mess_id", uid);
		// contents is attached only while UserSession reports an empty user identity (null or zero
		// length). Once an identity exists, only mess_id is sent.
		if (TextUtils.isEmpty(UserSession.getUserIdentity())) {
			params.put("contents", UserSession.getFortuneContents());
		}
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取预测文案
	 *
	 * @param tag     标签
	 */
	public static Observable<HttpModel<MyFortuneResponseModel>> getMyFortune(Context context, String tag, String uid) {
		Type type = new TypeToken<HttpModel<MyFortuneResponseModel>>() {}.getType();
		// Same FORTUNE URL and the same mess_id and contents rule as getDaShiFortune. Only the
		// response model differs, here MyFortuneResponseModel.
		String url = UrlConstants.FORTUNE;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("mess_id", uid);
		if (TextUtils.isEmpty(UserSession.getUserIdentity())) {
			params.put("contents", UserSession.getFortuneContents());
		}
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}


	/**
	 * 按会话ID提交合盘操作
	 */
	public static Observable<HttpModel<Object>> postAlloyPlateDelete(Context context, String tag, String chat_id) {
		Type type = new TypeToken<HttpModel<Object>>() {}.getType();
		String url = UrlConstants.ALLOY_PLATE_DELETE;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// chat_id is passed through as the single field, and the reply is left as an untyped
		// Object payload.
		params.put("chat_id", chat_id);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 更新用户信息
	 */
	public static Observable<HttpModel> postUpdateUserInfo(Context context, String tag,
	                                                                String avatar,
	                                                                String nickname, BirthdayInfo birth,
	                                                                Integer gender, Integer maritalStatus, String hobby, String tags, Integer isLimitForScreen) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		// Same USER_INFO URL as getEncryptedUserInfo, but sent as a POST carrying only the fields
		// given below.
		String url = UrlConstants.USER_INFO;

		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// Each field below is sent only when supplied. avatar, nickname, gender, maritalStatus and
		// isLimitForScreen are skipped on null alone, so an empty nickname is still sent. hobby
		// and tags are skipped on both null and empty.
		if (avatar != null) {
			params.put("avatar", avatar);
		}
		if (nickname != null) {
			params.put("nickname", nickname);
		}
		if (birth != null) {
			// getTimestamp() is in seconds and the 1000L literal makes the product a long. A
			// seconds value near 1.7e9 therefore becomes about 1.7e12 ms without int overflow.
			// SimpleDateFormat formats in the device's default time zone, so a timestamp near
			// midnight can give different days in different zones.
			String birthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(birth.getTimestamp() * 1000L));
			params.put("birthday", birthday);
			// is_calendar is the calendar type's code. getCalendarType() must not be null whenever
			// birth is passed, or this line throws.
			params.put("is_calendar", birth.getCalendarType().getCode());
		}
		if (gender != null) {
			// The gender argument is sent under the key sex.
			params.put("sex", gender);
		}
		if (maritalStatus != null) {
			params.put("marital_status", maritalStatus);
		}
		// A non-null isLimitForScreen is sent as is_limit with the argument's own value.
		if (isLimitForScreen != null) {
			params.put("is_limit", isLimitForScreen);
		}
		// TextUtils.isEmpty covers both null and an empty string here, which is why this pair uses
		// a different test from the null checks above.
		if (!TextUtils.isEmpty(hobby)) {
			params.put("location", hobby);
		}
		if (!TextUtils.isEmpty(tags)) {
			params.put("tag_ids", tags);
		}
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 重置头像
	 */
	public static Observable<HttpModel> postResetAvatar(Context context, String tag) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.RESET_AVATAR;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// uid comes from UserSession at call time rather than from an argument.
		params.put("uid", UserSession.getUid());
		// DeviceUtils reads the device id through the passed context, so context must be usable
		// here and not only by RxRequestUtil.
		params.put("deviceid", DeviceUtils.getDeviceId(context));
		// avatar is the fixed literal set_default. This method sends no image of its own.
		params.put("avatar", "set_default");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 喜欢精彩观点
	 */
	public static Observable<HttpModel> postLikeViewpoint(Context context, String tag, String id) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.FUNC_ACTION;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		HttpHeaders headers = new HttpHeaders();
		// Only id varies between calls. global_type and func_type are fixed to topic and
		// like_viewpoint, which is what sets this FUNC_ACTION call apart from postSetValue.
		params.put("id", id);
		params.put("global_type", "topic");
		params.put("func_type", "like_viewpoint");
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
	}

	/**
	 * 按ID拉取状态
	 */
	public static Observable<HttpModel<StateModel>> postStateById(Context context, String tag, String id) {
		Type type = new TypeToken<HttpModel<StateModel>>() {}.getType();
		String url = UrlConstants.STATE_BY_ID;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// Despite the Javadoc's "pull", this is a POST carrying only id. The reply is parsed as a
		// StateModel.
		params.put("id", id);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 答案之书问答
	 */
	public static Observable<HttpModel<AnswerBookQuestionModel>> postAnswerBookQuestion(Context context, String tag, String text_) {
		Type type = new TypeToken<HttpModel<AnswerBookQuestionModel>>() {}.getType();
		String url = UrlConstants.ANSWER_BOOK_QUESTION;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// The text_ argument is sent under question with no emptiness check.
		params.put("question", text_);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取塔罗配置
	 */
	public static Observable<HttpModel<TarotHttpModel>> getTarotHttp(Context context, String tag) {
		Type type = new TypeToken<HttpModel<TarotHttpModel>>() {}.getType();
		String url = UrlConstants.TAROT_HTTP;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// num is fixed at 3 and sc_id at 267, the same number postScBatchOrder sends as id. This
		// request takes no caller input apart from context and tag.
		params.put("num", 3);
		params.put("sc_id", 267);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 拉取派单信息
	 */
	public static Observable<HttpModel<DispatchModel>> getDispatch(Context context, String tag, String type_) {
		Type type = new TypeToken<HttpModel<DispatchModel>>() {}.getType();
		String url = UrlConstants.DISPATCH;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// v is the int 4 and type_ is passed through unchecked.
		params.put("v", 4);
		params.put("type", type_);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}


	/**
	 * 获取原始数据
	 */
	public static Observable<HttpModel<Object>> getRawData(Context context, String tag) {
		Type type = new TypeToken<HttpModel<Object>>() {}.getType();
		String url = UrlConstants.RAW_DATA;
		// Parses the reply with an Object payload, so the data is left untyped and callers must
		// inspect it themselves.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());

	}

	/**
	 * 获取塔罗引导
	 */
	public static Observable<HttpModel<TarotGuideModel>> getTarotGuide(Context context, String tag) {
		Type type = new TypeToken<HttpModel<TarotGuideModel>>() {}.getType();
		String url = UrlConstants.TAROT_GUIDE;
		// Sends a GET with empty params and parses one TarotGuideModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 拉取Banner列表，返回原始字符串
	 *
	 * @param tag 标签
	 */
	public static Observable<String> getBannersForOkGo(Context context, String tag, AdSourceEnum adSource) {
		String url = UrlConstants.BANNER_LIST;
		HttpParams params = new HttpParams();
		// adSource.getType() is called directly, so a null adSource throws here, just as in
		// getBannersByAdSource.
		params.put("class", adSource.getType());
		HttpHeaders headers = new HttpHeaders();
		// This is the only method that builds the OkGo request itself instead of going through
		// RxRequestUtil. It returns the raw response body as a String, with no HttpModel
		// parsing.
		Request request = OkGo.get(url);
		// The tag, headers and params are set one by one on the raw OkGo Request. This does by
		// hand what the other methods pass to RxRequestUtil as arguments.
		request.tag(tag);
		request.headers(headers);
		request.params(params);
		// HttpConfig.applyToRequest runs with the caller's context after the tag, headers and
		// params are in place, and before the converter is chosen.
		HttpConfig.applyToRequest(context, request);
		// StringConvert keeps the body as plain text. That matches the Observable<String> this
		// method returns.
		request.converter(new StringConvert());
		// The cast is unchecked because OkGo.get is used as a raw Request. ObservableBody adapts
		// the call into an Observable that emits the converted body, which here is the String from
		// StringConvert.
		return (Observable<String>) request.
				adapt(new ObservableBody());
	}

	/**
	 * 全部话题列表
	 */
	public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicAllItems(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {}.getType();
		String url = UrlConstants.TOPIC_ALL_ITEMS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// Pages hold a fixed 20 items, and only page varies.
		params.put("size", 20);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * FM推荐栏分类
	 */
	public static Observable<HttpModel<HttpListModel<CommonClassModel>>> getCommonClasses(Context context, String tag) {
		Type type = new TypeToken<HttpModel<HttpListModel<CommonClassModel>>>() {}.getType();
		HttpMethod method = HttpMethod.GET;
		String url = UrlConstants.COMMON_CLASSES;
		HttpHeaders headers = new HttpHeaders();
		HttpParams params = new HttpParams();
		// size 3, page 1, show=index and flag=rec_index are all fixed, so each call asks for the
		// same first three classes.
		params.put("size", 3);
		params.put("page", 1);
		params.put("show", "index");
		params.put("flag", "rec_index");
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
	}

	/**
	 * 组合工具页面Banner
	 */
	public static Observable<HttpModel<List<BannerModel.Banner>>> getCompoundToolBanners(Context context, String tag) {
		Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {}.getType();
		String url = UrlConstants.BANNER_LIST;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Same BANNER_LIST request, with class fixed to AdSourceEnum.COMPOUND_TOOL_BANNER's type.
		params.put("class", AdSourceEnum.COMPOUND_TOOL_BANNER.getType());
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 扩展工具列表数据
	 */
	public static Observable<HttpModel<ExtendToolModel<ToolsModel>>> getExtendTools(Context context, String tag, int v) {
		Type type = new TypeToken<HttpModel<ExtendToolModel<ToolsModel>>>() {}.getType();
		String url = UrlConstants.EXTEND_TOOLS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Unlike most methods here, v is chosen by the caller rather than fixed.
		params.put("v", v);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 获取猜测卡片数据
	 */
	public static Observable<HttpModel<List<GuessCardModel>>> getGuessCards(Context context, String tag) {
		Type type = new TypeToken<HttpModel<List<GuessCardModel>>>() {}.getType();
		String url = UrlConstants.GUESS_CARDS;
		// Sends a GET with empty params and parses a plain List of GuessCardModel.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type, new HttpParams());
	}

	/**
	 * 获取塔罗提问记录
	 */
	public static Observable<HttpModel<AskTarotLogModel>> getAskTarotLogs(Context context, String tag, int page) {
		Type type = new TypeToken<HttpModel<AskTarotLogModel>>() {}.getType();
		String url = UrlConstants.ASK_TAROT_LOGS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// Pages hold a fixed 20 items, but the reply is parsed as one AskTarotLogModel rather than
		// an HttpListModel.
		params.put("size", 20);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 检测需要更新的内容
	 *
	 * @param tag     标签
	 */
	public static Observable<HttpModel<AppUpdateModel>> getAppUpdate(Context context, String tag) {
		Type type = new TypeToken<HttpModel<AppUpdateModel>>() {}.getType();
		String url = UrlConstants.APP_UPDATE;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// The client value depends on AppEnvironment at call time: "teacher" for the teacher
		// client, otherwise "user".
		params.put("client", AppEnvironment.getInstance().isTeacherClient() ? "teacher" : "user");
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}


	/**
	 * 获取合盘关系
	 */
	public static Observable<HttpModel<List<AlloyRelationModel>>> getAlloyRelations(Context context, String tag) {
		Type type = new TypeToken<HttpModel<List<AlloyRelationModel>>>() {}.getType();
		String url = UrlConstants.ALLOY_RELATIONS;
		// Sends a GET with empty params and headers, and parses a plain List of
		// AlloyRelationModel.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
	}

	/**
	 * 获取分享信息
	 */
	public static Observable<HttpModel<ShareAddressModel>> getShareAddress(Context context, String tag, Integer type) {
		// The Gson Type local is named typ because the Integer parameter already uses the name
		// type.
		Type typ = new TypeToken<HttpModel<ShareAddressModel>>() {}.getType();
		String url = UrlConstants.SHARE_ADDRESS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// Only null is filtered, so 0 and negative values are sent as alloy_type.
		// postInviteAlloyPlate, by contrast, drops anything of zero or less.
		if (type != null) {
			params.put("alloy_type", type);
		}
		return RxRequestUtil.request(context, tag, method, url, typ, params);
	}

	/**
	 * 合成记录
	 */
	public static Observable<HttpModel<HttpListModel<CompoundRecordModel>>> getCompoundRecords(Context context, String tag, int page, String type) {
		// typ is used because the String parameter is named type. That string is put without a
		// null or emptiness check.
		Type typ = new TypeToken<HttpModel<HttpListModel<CompoundRecordModel>>>() {}.getType();
		String url = UrlConstants.COMPOUND_RECORDS;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		params.put("type", type);
		return RxRequestUtil.request(context, tag, method, url, typ, params);
	}


	/**
	 * 合盘消息
	 */
	public static Observable<HttpModel<HttpListModel<AlloyPlateMessageModel>>> getAlloyPlateMessages(Context context, String tag, int page) {
		Type typ = new TypeToken<HttpModel<HttpListModel<AlloyPlateMessageModel>>>() {}.getType();
		String url = UrlConstants.ALLOY_PLATE_MESSAGES;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		params.put("page", page);
		// Pages hold a fixed 10 items here, smaller than the 20 used by the other paged lists in
		// this class.
		params.put("size", 10);
		return RxRequestUtil.request(context, tag, method, url, typ, params);
	}

	/**
	 * 合盘档案
	 */
	public static Observable<HttpModel<HttpListModel<AlloyArchivesModel>>> getAlloyArchives(Context context, String tag) {
		Type typ = new TypeToken<HttpModel<HttpListModel<AlloyArchivesModel>>>() {}.getType();
		String url = UrlConstants.ALLOY_ARCHIVES;
		// Sends a GET with empty params and headers, and parses an HttpListModel of
		// AlloyArchivesModel.
		return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, typ, new HttpParams(), new HttpHeaders());

	}


	/**
	 * 拉取Banner详情
	 */
	public static Observable<HttpModel<BannerModel.Banner>> getBannerDetail(Context context, String tag) {
		Type typ = new TypeToken<HttpModel<BannerModel.Banner>>() {}.getType();
		String url = UrlConstants.BANNER_DETAIL;
		// Sends a GET with empty params and parses a single BannerModel.Banner rather than a list.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, typ, new HttpParams());
	}

	/**
	 * 拉取另一个Banner详情
	 */
	public static Observable<HttpModel<BannerModel.Banner>> getBannerDetailAlt(Context context, String tag) {
		Type typ = new TypeToken<HttpModel<BannerModel.Banner>>() {}.getType();
		String url = UrlConstants.BANNER_DETAIL_ALT;
		// Same shape as getBannerDetail, but read from BANNER_DETAIL_ALT.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, typ, new HttpParams());
	}

	/**
	 * 新人专区请求详情
	 */
	public static Observable<HttpModel<NewComerModel>> getNewComerDetail(Context context, String tag) {
		Type typ = new TypeToken<HttpModel<NewComerModel>>() {}.getType();
		String url = UrlConstants.NEW_COMER_DETAIL;
		// Parses the same NewComerModel type as getNewComerInfo, from the detail URL.
		return RxRequestUtil.request(context, tag, HttpMethod.GET, url, typ, new HttpParams());
	}


	/**
	 * 更新用户资料
	 */
	public static Observable<HttpModel> postUserProfile(
			Context context, String tag,
			String avatar, String name, int sex,
			BirthdayInfo birthdayModel,
			String province, String city, String messId, String interests) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.USER_PROFILE;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// Apart from the birthday group, every field is put unconditionally, whatever the caller
		// passes. sex is an int, so gender is always present.
		params.put("avatar", avatar);
		params.put("user_name", name);
		params.put("gender", sex);
		if (birthdayModel != null) {
			// The same seconds-to-milliseconds step as in postUpdateUserInfo, formatted as
			// year-month-day with hyphens in the device's default time zone.
			String birthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(birthdayModel.getTimestamp() * 1000L));
			params.put("birthday", birthday);
			params.put("hours", birthdayModel.getHours());
			// bir_timestamp sends the raw seconds value next to the formatted day, with hours
			// alongside. The server thus gets both the day text and the exact instant.
			params.put("bir_timestamp", birthdayModel.getTimestamp());
			params.put("is_calendar", birthdayModel.getCalendarType().getCode());
		}
		params.put("province", province);
		params.put("city", city);
		params.put("label_id", interests);
		// messId is sent as mess_id, the same key the fortune requests use for their uid.
		params.put("mess_id", messId);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 提交空请求
	 */
	public static Observable<HttpModel<BaseEmptyModel>> postEmptyAction(Context context, String tag) {
		// POSTs an empty parameter set to EMPTY_ACTION and parses the reply as a BaseEmptyModel.
		Type typ = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
		String url = UrlConstants.EMPTY_ACTION;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		return RxRequestUtil.request(context, tag, method, url, typ, params);
	}

	/**
	 * 提交询问塔罗卦的内容
	 *
	 * @param tarot_ids tarot的id
	 * @param ask       问题
	 */
	public static Observable<HttpModel<BaseEmptyModel>> postTarotAsk(
			Context context,
			String tag, String tarot_ids,
			String ask) {
		Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
		String url = UrlConstants.TAROT_ASK;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// tarot_ids and ask go unchecked to TAROT_ASK, so empty or null values are handed to
		// HttpParams unchanged.
		params.put("tarot_ids", tarot_ids);
		params.put("ask", ask);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 提交用户注册资料
	 */
	public static Observable<HttpModel> postUserProfileAlt(
			Context context, String tag,
			String avatar, String name, int gender,
			BirthdayInfo birthdayModel,
			String province, String city, String interests) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		// This differs from postUserProfile in three ways: it uses the register URL, sends no
		// mess_id, and formats the birthday differently.
		String url = UrlConstants.USER_PROFILE_REGISTER;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// province, city and label_id are put
		// without checks, as in postUserProfile.
		params.put("avatar", avatar);
		params.put("user_name", name);
		params.put("gender", gender);
		if (birthdayModel != null) {
			// The pattern joins year, month and day with the characters 年, 月 and 日 rather than
			// hyphens, so the same timestamp gives a different birthday text here than in
			// postUserProfile.
			String birthday = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(birthdayModel.getTimestamp() * 1000L));
			params.put("birthday", birthday);
			params.put("hours", birthdayModel.getHours());
			params.put("bir_timestamp", birthdayModel.getTimestamp());
			params.put("is_calendar", birthdayModel.getCalendarType().getCode());
		}
		params.put("province", province);
		params.put("city", city);
		params.put("label_id", interests);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 邀请合盘
	 *
	 * @param chat_id    左侧档案ID
	 * @param alloy_type 档案ID
	 */
	public static Observable<HttpModel<InviteAlloyPlateModel>> postInviteAlloyPlateAlt(
			Context context, String tag,
			String chat_id,
			String alloy_type) {
		Type type = new TypeToken<HttpModel<InviteAlloyPlateModel>>() {}.getType();
		String url = UrlConstants.INVITE_ALLOY_PLATE_ALT;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// The chat_id argument is sent as left_user_mess_id, and the alloy_type argument is sent
		// as user_mess_id.
		params.put("left_user_mess_id", chat_id);
		params.put("user_mess_id", alloy_type);
		// The alloy_type field itself is the fixed string "5", whatever the caller passes.
		params.put("alloy_type", "5");
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 按ID提交操作
	 */
	public static Observable<HttpModel> postIdAction(Context context, String tag, String id) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.ID_ACTION;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// id is the single field. The empty headers object only routes the call through
		// requestWithHeaders.
		params.put("id", id);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}

	/**
	 * 获取订单支付信息
	 */
	public static Observable<HttpModel<OrderPayModel>> getOrderPay(Context context, String tag, String orderId) {
		Type type = new TypeToken<HttpModel<OrderPayModel>>() {}.getType();
		String url = UrlConstants.ORDER_PAY;
		HttpMethod method = HttpMethod.GET;
		HttpParams params = new HttpParams();
		// orderId is sent under order_id, and the reply is parsed as one OrderPayModel.
		params.put("order_id", orderId);
		return RxRequestUtil.request(context, tag, method, url, type, params);
	}

	/**
	 * 获取奖品列表
	 *
	 * @param status 1 未使用, 2 已使用, 3 已过期 (GivenIngotEnum 的顺序)
	 */
	public static Observable<HttpModel<HttpListModel<PrizeModel>>> getPrizeList(Context context, String tag, int status, int page) {
		Type type = new TypeToken<HttpModel<HttpListModel<PrizeModel>>>() {}.getType();
		HttpMethod method = HttpMethod.GET;
		String url = UrlConstants.PRIZE_LIST;
		HttpHeaders headers = new HttpHeaders();
		HttpParams params = new HttpParams();
		params.put("page", page);
		params.put("size", 20);
		// type is fixed at 1. Only page and status come from the caller, with status following the
		// 1/2/3 meaning in the Javadoc.
		params.put("type", 1);
		params.put("status", status);
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers);
	}

	/**
	 * 上报推送信息
	 *
	 * @param clientId 推送客户端ID
	 */
	public static Observable<HttpModel> postPushInfo(Context context, String tag, String clientId) {
		Type type = new TypeToken<HttpModel>() {}.getType();
		String url = UrlConstants.PUSH_INFO;
		HttpMethod method = HttpMethod.POST;
		HttpParams params = new HttpParams();
		// The app version is read through VersionUtils with the passed context each time the
		// method runs.
		params.put("app_version", VersionUtils.getAppVersion(context));
		params.put("push_channel", "getui");
		// clientId is the caller's push client id. gtc_id below comes from the GsManager singleton
		// instead.
		params.put("client_id", clientId);
		params.put("gtc_id", GsManager.getInstance().getGtcId());
		// The notification permission state is read at call time and sent as a number, so enabled
		// notifications give system_notice=1 and disabled ones give 0.
		params.put("system_notice", NotificationHelper.getInstance().isNotificationEnabled() ? 1 : 0);
		// push_channel and pt are fixed literals. Only client_id and the values read from the
		// device vary between calls.
		params.put("pt", "tencent");
		return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, new HttpHeaders());
	}
}
