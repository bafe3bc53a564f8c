/*
 * Builds the network requests for the ask-teacher feature and hands each one to RxRequestUtil,
 * returning an RxJava Observable of a typed HttpModel. Each method fills an HttpParams with the
 * fields its endpoint takes, picks GET or POST, and passes a Gson TypeToken type so the reply is
 * parsed into the matching model class. Most methods send a single request, but loadHomeData
 * merges six sources into one list, and loadTagEvaluateSummary chains the tag request into a
 * dependent evaluation request. The methods share no state, so they need no call order, and every
 * member is static.
 */
package com.lanvovo.dashi.answer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.consult.model.ConsultRoomStatusModel;
import com.lanvovo.dashi.answer.consult.model.CreateConsultingRoomModel;
import com.lanvovo.dashi.answer.enums.EvaluateCountTypeEnum;
import com.lanvovo.dashi.answer.enums.MineAskSourceTypeEnum;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperModel;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailModel;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel;
import com.lanvovo.dashi.answer.fortunetelling.model.RecommendFastTestServerModel;
import com.lanvovo.dashi.answer.main.model.MainBannerModel;
import com.lanvovo.dashi.answer.main.model.RecommendForYouModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.main.model.TeacherServerCategoryModel;
import com.lanvovo.dashi.answer.mine.model.AddAskCommentModel;
import com.lanvovo.dashi.answer.mine.model.AskModel;
import com.lanvovo.dashi.answer.mine.model.ConsultingRoomListModel;
import com.lanvovo.dashi.answer.mine.model.PressQuestionModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.answer.mine.model.QuestionListModel;
import com.lanvovo.dashi.answer.mine.model.ToutingListModel;
import com.lanvovo.dashi.answer.reward.enums.RewardRankingTypeEnum;
import com.lanvovo.dashi.answer.reward.model.RewardRankingModel;
import com.lanvovo.dashi.answer.reward.model.UserRewardMoneyModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.answer.model.RecommendAdModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class RequestManager {
    /**
     * The only constructor is private, so callers use the static methods and never create an
     * instance.
     */
    private RequestManager() {
    }

    /**
     * 加载问大师首页数据
     *
     * @param context 上下文
     * @param token 身份标识
     * @return 带Banner区数据，详细分类分类数据，老师信息数据
     */
    public static Observable<List<HttpModel<?>>> loadHomeData(Context context, String token, int page) {
        // merge subscribes to all six sources at once, so models reach the list in arrival order
        // rather than in the order listed. An error from the banner, category or slogan-ad source
        // ends the merged stream and fails the whole load. The last three sources fall back to an
        // empty Observable on error, so a failed recommendation or teacher-list request only
        // leaves its model out of the list.
        return Observable.merge(Arrays.asList(
                loadMainBanner(context, token),
                loadServerCategories(context, token),
                AskTeacherAdManager.loadBrandSloganAds(context),
                loadRecommendForYou(context, token)
                        .onErrorResumeNext(Observable.empty()),
                loadRecommendFastTests(context, token)
                        .onErrorResumeNext(Observable.empty()),
                loadTeacherList(context, token, page)
                        .onErrorResumeNext(Observable.empty())
        )).collect(new Callable<List<HttpModel<?>>>() {
            @Override
            public List<HttpModel<?>> call() throws Exception {
                // A new list is created for each subscription, so subscribing again does not add
                // to models collected by an earlier run.
                return new ArrayList<HttpModel<?>>();
            }
        }, new BiConsumer<List<HttpModel<?>>, HttpModel<?>>() {
            @Override
            public void accept(List<HttpModel<?>> httpModels, HttpModel<?> httpModel) throws Exception {
                // collect emits the finished list once, after all sources complete, and
                // toObservable turns that single result back into an Observable.
                httpModels.add(httpModel);
            }
        }).toObservable();
    }

    /**
     * 加载轮播数据
     * @param context 上下文
     * @param token 身份标识
     * @return 轮播图数据
     */
    private static Observable<HttpModel<MainBannerModel>> loadMainBanner(Context context,
                                                                         String token) {
        // The anonymous TypeToken subclass keeps the full generic type HttpModel<MainBannerModel>,
        // which erasure would otherwise drop. Gson needs it to build the nested model, and every
        // method below uses the same pattern.
        Type type = new TypeToken<HttpModel<MainBannerModel>>() {
        }.getType();
        String url = ApiUrl.MAIN_BANNER;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The platform field is sent as the fixed value 23, the same value loadRewardRankingByType
        // sends.
        params.put("platform", 23);
        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, new HttpHeaders());
    }

    /**
     * The teachers recommended for the user on the ask-teacher page.
     */
    private static Observable<HttpModel<RecommendForYouModel>> loadRecommendForYou(Context context, String token) {
        Type type = new TypeToken<HttpModel<RecommendForYouModel>>() {
        }.getType();
        // The path is resolved through ApiHost.url rather than an ApiUrl constant, and the request
        // carries no parameters.
        return RxRequestUtil.requestWithParams(context, token, HttpMethod.GET, ApiHost.url("/api/recommend_for_you"), type, new HttpParams());
    }

    /**
     * The fast tests (teachers' answers) recommended on the ask-teacher page.
     */
    private static Observable<HttpModel<RecommendFastTestServerModel>> loadRecommendFastTests(Context context, String token) {
        Type type = new TypeToken<HttpModel<RecommendFastTestServerModel>>() {
        }.getType();
        // This request is also built from an ApiHost path with empty params. loadHomeData lets it
        // fail without failing the home load.
        return RxRequestUtil.requestWithParams(context, token, HttpMethod.GET, ApiHost.url("/api/recommend_fast_test"), type, new HttpParams());
    }

    /**
     * 加载服务大分类数据
     * @param context 上下文
     * @param token 身份标识
     * @return 加载加载服务大分类数据
     */
    private static Observable<HttpModel<TeacherServerCategoryModel>> loadServerCategories(Context context, String token) {
        Type type = new TypeToken<HttpModel<TeacherServerCategoryModel>>() {
        }.getType();
        String url = ApiUrl.TEACHER_SERVER_CATEGORY;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // This asks for a size of 10, while the list endpoints in this class ask for 20.
        params.put("size", 10);
        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, new HttpHeaders());
    }

    /**
     * 加载分类老师列表
     * @param context 上下文
     * @param token 身份标识
     * @param page 页码
     * @param categoryId 高级分类id
     * @param sortEnum 排序字段
     * @param orderEnum 查询顺序
     * @return 分类老师列表数据
     */
    public static Observable<HttpModel<ServerCategoryTeacherListModel>> loadServerCategoryTeachers(Context context
            , String token, int page, int categoryId, SortEnum sortEnum, OrderEnum orderEnum) {
        Type type = new TypeToken<HttpModel<ServerCategoryTeacherListModel>>() {
        }.getType();
        String url = ApiUrl.SERVER_CATEGORY_TEACHER_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("high_cate_id", categoryId);
        params.put("page", page);
        params.put("size", 20);
        // The sort field is sent only for a real sort choice. A null sort and SortEnum.SYNTHESIZE
        // both omit it and leave the default ordering to the server. For example, a null sort with
        // a non-null order sends only high_cate_id, page, size and order.
        if (sortEnum != null && sortEnum != SortEnum.SYNTHESIZE) {
            params.put("sort", sortEnum.getCode());
        }
        // order is added independently of sort, so it can be sent even when sort is left out.
        if (orderEnum != null) {
            params.put("order", orderEnum.getCode());
        }
        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, new HttpHeaders());
    }

    /**
     * 加载老师列表数据
     *
     * @param context 上下文
     * @param token 身份标识
     * @param page 页码
     * @return 加载老师列表数据
     */
    public static Observable<HttpModel<ServerCategoryTeacherListModel>> loadTeacherList(Context context
            , String token, int page) {
        Type type = new TypeToken<HttpModel<ServerCategoryTeacherListModel>>() {
        }.getType();
        String url = ApiUrl.TEACHER_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        // Unlike most requests here, this one uses requestWithParams and passes no HttpHeaders
        // object. Page size is fixed at 20.
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * 创建会话
     * @param context 上下文
     * @param token 身份标识
     * @param answerUid 老师id
     * @return 创建会话结果
     */
    public static Observable<HttpModel<CreateConsultingRoomModel>> createConsultingRoom(Context context,
                                                                                        String token, String answerUid) {
        Type type = new TypeToken<HttpModel<CreateConsultingRoomModel>>() {
        }.getType();
        String url = ApiUrl.CREATE_CONSULTING_ROOM;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // The teacher's uid is posted as answer_uid, and the reply model describes the created
        // room.
        params.put("answer_uid", answerUid);

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, new HttpHeaders());
    }

    /**
     * 加载会话列表
     * @param context 上下文
     * @param token 身份标识
     * @param page 页码
     * @return 会话列表数据
     */
    public static Observable<HttpModel<ConsultingRoomListModel>> loadConsultingRooms(Context context, String token, int page) {
        Type type = new TypeToken<HttpModel<ConsultingRoomListModel>>() {
        }.getType();
        String url = ApiUrl.CONSULTING_ROOM_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // page is passed through unchanged with a fixed size of 20. Callers step page to load more
        // rooms.
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, new HttpHeaders());
    }

    /**
     * 根据问题类型加载问题列表,公共
     * @param context 上下文
     * @param token 身份标识
     * @param page 页码
     * @param questionTypeEnum 问题类型
     * @return 根据问题类型获取到的问题列表
     */
    public static Observable<HttpModel<QuestionListModel>> loadQuestionList(Context context, String token,
                                                                            int page, QuestionTypeEnum questionTypeEnum) {
        Type type = new TypeToken<HttpModel<QuestionListModel>>() {
        }.getType();
        String url = ApiUrl.QUESTION_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // questionTypeEnum must not be null, because getCode is called on it directly.
        params.put("ask_type", questionTypeEnum.getCode());
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, new HttpHeaders());
    }

    /**
     * 提问来源上报
     * @param context 上下文
     * @param token 身份标识
     * @param ask_id 提问ID
     * @param sourceTypeEnum 来源类型
     * @return 网络请求结果
     */
    public static Observable<HttpModel> updateAskSource(Context context, String token,
                                                                          int ask_id, MineAskSourceTypeEnum sourceTypeEnum) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.ASK_SOURCE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("id", ask_id);
        // sourceTypeEnum must not be null, because its code is read directly. The raw HttpModel
        // type means the reply has no typed data.
        params.put("type", sourceTypeEnum.getCode());

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * 修改公开状态
     * @param context 上下文
     * @param token 身份标识
     * @param ask_id 提问ID
     * @param isPublic 公开状态
     * @return 网络请求结果
     */
    public static Observable<HttpModel> updateQuestionPublicStatus(Context context, String token,
                                              int ask_id, QuestionPublicStatusEnum isPublic) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.QUESTION_PUBLIC_STATUS;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("ask_id", ask_id);
        // isPublic is sent as its enum code and must not be null.
        params.put("is_public", isPublic.getCode());

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * 加载缺省推广列表
     * @param context 上下文
     * @param token 身份标识
     * @param page 页码
     * @return 缺省推广列表数据
     */
    public static Observable<HttpModel<ToutingListModel>> loadToutingList(Context context, String token, int page) {
        Type type = new TypeToken<HttpModel<ToutingListModel>>() {
        }.getType();
        String url = ApiUrl.TOUTING_LIST;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // This is the same paging scheme as the other lists, with the page from the caller and
        // size 20.
        params.put("page", page);
        params.put("size", 20);

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * 根据提问ID加载问题详情
     * @param context 上下文
     * @param token 身份标识
     * @param ask_id 提问ID
     * @return 问题详情
     */
    public static Observable<HttpModel<QuestionDetailModel>> loadQuestionDetail(Context context, String token, int ask_id) {
        Type type = new TypeToken<HttpModel<QuestionDetailModel>>() {
        }.getType();
        String url = ApiUrl.QUESTION_DETAIL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The question is looked up only by ask_id, and no other filter is sent.
        params.put("ask_id", ask_id);

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * 根据用户ID加载推荐用户
     * @param context 上下文
     * @param token 身份标识
     * @param uid 用户ID
     * @return 推荐的用户
     */
    public static Observable<HttpModel<List<User>>> loadRecommendedUsers(Context context, String token, int uid) {
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        String url = ApiUrl.RECOMMEND_USERS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("uid", uid);
        // The request asks for at most 4 users for the given uid.
        params.put("limit", 4);

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * 添加提问评价
     * @param context 上下文
     * @param token 身份标识
     * @param ask_id 提问ID
     * @param evaluateCountTypeEnum 是否参与计算好评度
     * @return 评价结果
     */
    public static Observable<HttpModel<AddAskCommentModel>> addAskComment(Context context, String token, int ask_id,
                                                                          int rank, String content, EvaluateCountTypeEnum evaluateCountTypeEnum) {
        Type type = new TypeToken<HttpModel<AddAskCommentModel>>() {
        }.getType();
        String url = ApiUrl.ADD_ASK_COMMENT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("ask_id", ask_id);
        // rank and content are sent exactly as given, with no range or empty check here.
        params.put("rank", rank);
        params.put("content", content);
        // 是否参与计算好评度
        params.put("is_evaluate", evaluateCountTypeEnum.getCode());

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * Posts a follow-up question on an existing ask. The asker's uid, the ask id and the question
     * text are always sent, and any images are attached as a joined id string.
     */
    public static Observable<HttpModel<PressQuestionModel>> pressQuestion(Context context, String token, String uid,
                                                                          int ask_id, String question, List<String> image_ids) {
        Type type = new TypeToken<HttpModel<PressQuestionModel>>() {
        }.getType();
        String url = ApiUrl.PRESS_QUESTION;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("uid", uid);
        params.put("ask_id", ask_id);
        params.put("question", question);
        // A null or empty image list skips the image_ids field entirely, so the string is built
        // only when there is at least one id.
        if (image_ids != null && image_ids.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String image_id: image_ids) {
                // Each id is followed by a comma. For ids ["a","b"], the builder holds "a,b,"
                // after the loop.
                sb.append(image_id).append(",");
            }
            // Dropping the last character removes the trailing comma, turning "a,b," into "a,b".
            // This is valid only because the size check guarantees at least one comma was
            // appended.
            sb.deleteCharAt(sb.length() - 1);
            params.put("image_ids", sb.toString());
        }

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    /**
     * Fetches the reward amount tied to one ask, sending only ask_id.
     */
    public static Observable<HttpModel<UserRewardMoneyModel>> loadUserRewardMoney(Context context, String token, int askId) {
        Type type = new TypeToken<HttpModel<UserRewardMoneyModel>>() {
        }.getType();
        String url = ApiUrl.USER_REWARD_MONEY;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        params.put("ask_id", askId);

        return RxRequestUtil.requestWithHeaders(context, token, method, url, type, params, headers);
    }

    public static Observable<HttpModel<RewardRankingModel>> loadRewardRanking(Context context, String token) {
        Type type = new TypeToken<HttpModel<RewardRankingModel>>() {
        }.getType();
        String url = ApiUrl.REWARD_RANKING;

        // The plain request variant is used here because the ranking endpoint takes no parameters.
        return RxRequestUtil.request(context, token, HttpMethod.GET, url, type);
    }

    public static Observable<HttpModel<RewardRankingModel>> loadRewardRankingByType(Context context,
                                                                                    String token, RewardRankingTypeEnum rankingTypeEnum) {
        Type type = new TypeToken<HttpModel<RewardRankingModel>>() {
        }.getType();
        String url = ApiUrl.REWARD_RANKING_BY_TYPE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The ranking type is sent only when its code is non-empty, so an enum value with an empty
        // code asks for the unfiltered ranking. rankingTypeEnum itself must not be null.
        if (!TextUtils.isEmpty(rankingTypeEnum.getCode())) {
            params.put("type", rankingTypeEnum.getCode());
        }
        params.put("platform", 23);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * 加载老师评价标签，并按第一个标签加载评价列表，两者结果一并返回
     *
     * @param context 上下文
     * @param token 身份标识
     * @param uid   老师id
     * @param page  页码
     * @return 评价标签与评价列表数据
     */
    @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
    public static Observable<List<HttpModel<?>>> loadTagEvaluateSummary(final Context context, final String token, final String uid, final int page) {
        // This single tag Observable is used twice: as the upstream of flatMap and as the
        // startWith source. It is therefore subscribed twice per call.
        final Observable<HttpModel<HttpListModel<TeacherEvaluateTagModel>>> observable = loadTeacherEvaluateTags(context, token, uid);
        return observable.flatMap(new Function<HttpModel<HttpListModel<TeacherEvaluateTagModel>>, ObservableSource<HttpModel<?>>>() {

            // Turns one tag reply into a stream of zero or one evaluation replies. It fails on
            // missing data, yields nothing when there is no usable first tag, and otherwise yields
            // the evaluations for that tag.
            private ObservableSource<HttpModel<?>> toTagSummarySource(final HttpModel<HttpListModel<TeacherEvaluateTagModel>> tagsModel) throws Exception {
                return Observable.create(new ObservableOnSubscribe<HttpModel<HttpListModel<TeacherEvaluateTagModel>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<HttpModel<HttpListModel<TeacherEvaluateTagModel>>> emitter) throws Exception {
                        // The null checks run before filter so that filter and the later flatMap
                        // can read getData().getList() without guarding. A missing body, data or
                        // list ends the stream with an error and fails the whole summary.
                        if (tagsModel == null || tagsModel.getData() == null || tagsModel.getData().getList() == null) {
                            emitter.onError(new NullPointerException("TeacherEvaluateTags return data is null"));
                            return;
                        }
                        emitter.onNext(tagsModel);
                        emitter.onComplete();
                    }
                }).filter(new Predicate<HttpModel<HttpListModel<TeacherEvaluateTagModel>>>() {
                    @Override
                    public boolean test(HttpModel<HttpListModel<TeacherEvaluateTagModel>> tagsModel) throws Exception {
                        // A tag list passes only if it is non-empty and its first entry has a
                        // non-empty tag text. An empty list, or a first tag with blank text, means
                        // no evaluation request is made.
                        boolean hasTag = tagsModel.getData().getList().size() > 0;
                        if (hasTag) {
                            hasTag = !android.text.TextUtils.isEmpty(tagsModel.getData().getList().get(0).getTag());
                        }
                        return hasTag;
                    }
                }).flatMap(new Function<HttpModel<HttpListModel<TeacherEvaluateTagModel>>, ObservableSource<HttpModel<?>>>() {
                    @Override
                    public ObservableSource<HttpModel<?>> apply(HttpModel<HttpListModel<TeacherEvaluateTagModel>> tagsModel) throws Exception {
                        // Only the first tag's id is used, together with the caller's page. The
                        // evaluation request always uses page size 20.
                        return loadTeacherEvaluates(context, token, uid, tagsModel.getData().getList().get(0).getId(), page)
                                .map(new Function<HttpModel<TeacherEvaluateModel>, HttpModel<?>>() {
                                    @Override
                                    public HttpModel<?> apply(HttpModel<TeacherEvaluateModel> model) throws Exception {
                                        // This identity map widens HttpModel<TeacherEvaluateModel>
                                        // to HttpModel<?>, so both results fit in one list type.
                                        return model;
                                    }
                                });
                    }
                });
            }

            @Override
            public ObservableSource<HttpModel<?>> apply(HttpModel<HttpListModel<TeacherEvaluateTagModel>> listHttpModel) throws Exception {
                // Each tag reply emitted by the upstream request is routed through
                // toTagSummarySource.
                return toTagSummarySource(listHttpModel);
            }
        }).startWith(observable)
                .toList()
                .toObservable();
    }

    /**
     * 加载老师评价标签数据
     *
     * @param context 上下文
     * @param token 身份表示
     * @param uid   老师id
     * @return 老师评价标签
     */
    private static Observable<HttpModel<HttpListModel<TeacherEvaluateTagModel>>> loadTeacherEvaluateTags(Context context,
                                                                                                         String token, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<TeacherEvaluateTagModel>>>() {
        }.getType();
        String url = ApiUrl.TEACHER_EVALUATE_TAGS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The tags are requested for one teacher uid only, with no paging.
        params.put("uid", uid);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * 加载老师评价列表
     *
     * @param context 上下文
     * @param token 身份表示
     * @param uid   老师id
     * @param tagId 标签id
     * @param page  页码
     * @return 老师评价列表
     */
    public static Observable<HttpModel<TeacherEvaluateModel>> loadTeacherEvaluates(Context context, String token, String uid, int tagId, int page) {
        Type type = new TypeToken<HttpModel<TeacherEvaluateModel>>() {
        }.getType();
        String url = ApiUrl.TEACHER_EVALUATES;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // tagId picks which tag's evaluations are returned. loadTagEvaluateSummary passes the
        // first tag's id.
        params.put("tag_id", tagId);
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * Loads the ask model with no parameters, using the plain request variant.
     */
    public static Observable<HttpModel<AskModel>> loadAsk(Context context, String token) {
        Type type = new TypeToken<HttpModel<AskModel>>() {
        }.getType();
        String url = ApiUrl.ASK;
        return RxRequestUtil.request(context, token, HttpMethod.GET, url, type);
    }

    /**
     * Fetches one fast test's detail by its numeric id.
     */
    public static Observable<HttpModel<FastTestDetailModel>> loadFastTestDetail(Context context, String token, int id) {
        Type type = new TypeToken<HttpModel<FastTestDetailModel>>() {
        }.getType();
        String url = ApiUrl.FAST_TEST_DETAIL;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("id", id);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * Evaluations for a fast test come back wrapped in an HttpListModel and are paged by the
     * caller's page with size 20.
     */
    public static Observable<HttpModel<HttpListModel<FastTestEvaluateModel>>> loadFastTestEvaluates(Context context, String token, int id, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<FastTestEvaluateModel>>>() {
        }.getType();
        String url = ApiUrl.FAST_TEST_EVALUATES;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * The room status is looked up by the room id string, sent as room_id.
     */
    public static Observable<HttpModel<ConsultRoomStatusModel>> loadConsultRoomStatus(Context context, String token, String roomId) {
        Type type = new TypeToken<HttpModel<ConsultRoomStatusModel>>() {
        }.getType();
        String url = ApiUrl.CONSULT_ROOM_STATUS;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * Posts the teacher uid and service id to pay for a consult room. The reply carries the
     * payment model.
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> payConsultRoom(Context context, String token, String teacherUid, String service_id) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        String url = ApiUrl.PAY_CONSULT_ROOM;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);
        params.put("service_id", service_id);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * rank and content are posted unchanged for the given room. The raw HttpModel reply carries no
     * typed data.
     */
    public static Observable<HttpModel> addConsultRoomComment(Context context, String token, String roomId, int rank, String content) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.CONSULT_ROOM_COMMENT;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("rank", rank);
        params.put("content", content);

        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * The recommended ad is requested with empty params.
     */
    public static Observable<HttpModel<RecommendAdModel>> loadRecommendAd(Context context, String token) {
        Type type = new TypeToken<HttpModel<RecommendAdModel>>() {
        }.getType();
        String url = ApiUrl.RECOMMEND_AD;
        return RxRequestUtil.requestWithParams(context, token, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * The reply is typed as a raw List inside HttpModel, so callers receive untyped elements. The
     * room id is posted as room_id.
     */
    public static Observable<HttpModel<List>> loadConsultRoomInfo(Context context, String token, String mRoomId) {
        Type type = new TypeToken<HttpModel<List>>() {
        }.getType();
        String url = ApiUrl.CONSULT_ROOM_INFO;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("room_id", mRoomId);
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }

    /**
     * Loads the teacher assistant's opening: its greeting, avatar, quick replies and the user's
     * saved bazi. The question, topic and message it was opened from are passed when known.
     */
    public static Observable<HttpModel<LittleHelperModel>> loadLittleHelper(Context context, String token,
                                                                           String questionId, String topicId, String preMessageId) {
        Type type = new TypeToken<HttpModel<LittleHelperModel>>() {
        }.getType();
        // The path comes from ApiHost.url, like the two recommendation requests above.
        String url = ApiHost.url("/api/little_helper");
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // Each of the three ids is sent only when TextUtils.isEmpty reports it is neither null nor
        // empty. For example, a call with only topicId set sends just topic_id.
        if (!TextUtils.isEmpty(questionId)) {
            params.put("question_id", questionId);
        }
        if (!TextUtils.isEmpty(topicId)) {
            params.put("topic_id", topicId);
        }
        if (!TextUtils.isEmpty(preMessageId)) {
            params.put("pre_message_id", preMessageId);
        }
        return RxRequestUtil.requestWithParams(context, token, method, url, type, params);
    }
}
