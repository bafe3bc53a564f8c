package com.lanvovo.dashi.answer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.enums.EvaluateCountTypeEnum;
import com.lanvovo.dashi.answer.enums.MineAskSourceTypeEnum;
import com.lanvovo.dashi.answer.enums.QuestionPublicStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.main.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.mine.model.AddAskCommentModel;
import com.lanvovo.dashi.answer.mine.model.AskModel;
import com.lanvovo.dashi.answer.mine.model.ConsultingRoomListModel;
import com.lanvovo.dashi.answer.mine.model.PressQuestionModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.answer.mine.model.QuestionListModel;
import com.lanvovo.dashi.answer.mine.model.ToutingListModel;
import com.lanvovo.dashi.answer.reward.model.RewardRankingModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Does the requests of the ask-teacher pages (home list, category teachers, evaluations, the
 * user's questions, consulting rooms and touting, rewards) and reports each result to the UI that
 * was set for it. Every request runs on io and reports on the main thread; the subscriptions end
 * with the owner. The tag is the request key that RequestManager passes on.
 */
public class AskTeacherClient extends BaseClient {

    private AskTeacherMainListUI mainListUI;
    private ServerCategoryTeacherListUI categoryTeacherListUI;
    private TeacherEvaluateUI teacherEvaluateUI;
    private QuestionRecommendTeacherListUI recommendTeacherListUI;
    private AskMineQuestionListUI questionListUI;
    private AskMineQuestionDetail questionDetailCallback;
    private RecommendQuestionUI recommendQuestionUI;
    private AskMineToutingListUI toutingListUI;
    private AskMineConsultingRoomListUI consultingRoomListUI;
    private DeleteConsultantRoom deleteConsultantRoom;
    private AskMineDeleteQuestionUI deleteQuestionUI;
    private AskMineSetPublicQuestionUI publicQuestionUI;
    private AddAskCommentUI addAskCommentUI;
    private RewardRankingListener rewardRankingListener;

    public AskTeacherClient(LifecycleOwner owner) {
        super(owner);
    }

    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---- ask-teacher home ----

    public void setUI(AskTeacherMainListUI ui) {
        this.mainListUI = ui;
        bindClient(ui);
    }

    /**
     * Banner, categories, slogans and the first teacher page in one list; null on failure.
     */
    public void requestTeacherPage(String tag, int page) {
        addDisposable(onMain(RequestManager.loadHomeData(getContext(), tag, page)).subscribe(list -> {
            if (mainListUI != null) {
                mainListUI.onListLoaded(list);
            }
        }, e -> {
            if (mainListUI != null) {
                mainListUI.onListError(e);
            }
        }));
    }

    public Observable<HttpModel<ServerCategoryTeacherListModel>> loadTeacherList(Context context, String tag, int page) {
        return RequestManager.loadTeacherList(context, tag, page);
    }

    // ---- teachers of a service category ----

    public void attach(ServerCategoryTeacherListUI ui) {
        this.categoryTeacherListUI = ui;
        bindClient(ui);
    }

    public void requestTeacherList(String tag, int page, int categoryId, SortEnum sortEnum, OrderEnum orderEnum) {
        addDisposable(onMain(RequestManager.loadServerCategoryTeachers(getContext(), tag, page, categoryId, sortEnum, orderEnum))
                .subscribe(model -> {
                    if (categoryTeacherListUI != null) {
                        categoryTeacherListUI.onListLoaded(model);
                    }
                }, e -> {
                    if (categoryTeacherListUI != null) {
                        categoryTeacherListUI.onListLoadFailed(e);
                    }
                }));
    }

    // ---- teacher evaluations ----

    public void attach(TeacherEvaluateUI ui) {
        this.teacherEvaluateUI = ui;
        bindClient(ui);
    }

    /**
     * The tag row and the evaluations of the first tag.
     */
    public void requestTagPage(Context context, String tag, String teacherUid, int page) {
        addDisposable(onMain(RequestManager.loadTagEvaluateSummary(context, tag, teacherUid, page))
                .subscribe(this::onEvaluatesLoaded, this::onEvaluatesFailed));
    }

    /**
     * One page of the evaluations of a tag, reported as a one-element list.
     */
    public void requestEvaluatePage(String tag, String teacherUid, int tagId, int page) {
        addDisposable(onMain(RequestManager.loadTeacherEvaluates(getContext(), tag, teacherUid, tagId, page))
                .subscribe(model -> {
                    List<HttpModel<?>> list = new ArrayList<>();
                    list.add(model);
                    onEvaluatesLoaded(list);
                }, this::onEvaluatesFailed));
    }

    private void onEvaluatesLoaded(List<HttpModel<?>> list) {
        if (teacherEvaluateUI != null) {
            teacherEvaluateUI.onDataLoaded(list);
        }
    }

    private void onEvaluatesFailed(Throwable e) {
        if (teacherEvaluateUI != null) {
            teacherEvaluateUI.onLoadFailed(e);
        }
    }

    // ---- teachers recommended under a question ----

    public void setListUI(QuestionRecommendTeacherListUI ui) {
        this.recommendTeacherListUI = ui;
        bindClient(ui);
    }

    public void requestTeacherList(String tag, int askId) {
        addDisposable(onMain(RequestManager.loadRecommendedUsers(getContext(), tag, askId)).subscribe(model -> {
            if (recommendTeacherListUI != null) {
                recommendTeacherListUI.onTeacherListLoaded(model);
            }
        }, e -> {
            if (recommendTeacherListUI != null) {
                recommendTeacherListUI.onTeacherListError(e);
            }
        }));
    }

    // ---- the user's questions ----

    public void register(AskMineQuestionListUI ui) {
        this.questionListUI = ui;
        bindClient(ui);
    }

    /**
     * A reply that is not a success goes to onQuestionListFailed with the server's code and
     * message; a request error goes to onQuestionListException.
     */
    public void requestQuestionList(String tag, int page, QuestionTypeEnum questionType) {
        addDisposable(onMain(RequestManager.loadQuestionList(getContext(), tag, page, questionType)).subscribe(model -> {
            if (questionListUI == null) {
                return;
            }
            if (isSuccess(model)) {
                questionListUI.onQuestionListLoaded(model.getData());
            } else {
                questionListUI.onQuestionListFailed(model.getCode(), model.getMsg());
            }
        }, e -> {
            if (questionListUI != null) {
                questionListUI.onQuestionListException(e);
            }
        }));
    }

    public void setMineQuestionDetailCallback(AskMineQuestionDetail callback) {
        this.questionDetailCallback = callback;
        bindClient(callback);
    }

    public void requestMineQuestionDetail(String tag, int questionId) {
        addDisposable(onMain(RequestManager.loadQuestionDetail(getContext(), tag, questionId)).subscribe(model -> {
            if (questionDetailCallback != null) {
                questionDetailCallback.onDetailSuccess(model);
            }
        }, e -> {
            if (questionDetailCallback != null) {
                questionDetailCallback.onDetailError(e);
            }
        }));
    }

    public void setRecommendQuestionUI(RecommendQuestionUI ui) {
        this.recommendQuestionUI = ui;
        bindClient(ui);
    }

    /**
     * A failed request is only dropped: the recommended question is an extra of the page.
     */
    public void requestRecommendQuestion(String tag) {
        addDisposable(onMain(RequestManager.loadAsk(getContext(), tag)).subscribe(model -> {
            if (recommendQuestionUI != null) {
                recommendQuestionUI.onRecommendQuestionSuccess(model);
            }
        }, e -> {
        }));
    }

    public Observable<HttpModel<PressQuestionModel>> publishPressQuestion(String tag, String uid, int askId,
                                                                         String content, List<String> images) {
        return onMain(RequestManager.pressQuestion(getContext(), tag, uid, askId, content, images));
    }

    public void setDeleteListener(AskMineDeleteQuestionUI ui) {
        this.deleteQuestionUI = ui;
    }

    public void deleteQuestion(String tag, int askId, MineAskSourceTypeEnum sourceType) {
        addDisposable(onMain(RequestManager.updateAskSource(getContext(), tag, askId, sourceType)).subscribe(model -> {
            if (deleteQuestionUI == null) {
                return;
            }
            if (isSuccess(model)) {
                deleteQuestionUI.onSuccess();
            } else {
                deleteQuestionUI.onFailure(new IllegalStateException(model == null ? null : model.getMsg()));
            }
        }, e -> {
            if (deleteQuestionUI != null) {
                deleteQuestionUI.onFailure(e);
            }
        }));
    }

    public void setPublicQuestionUI(AskMineSetPublicQuestionUI ui) {
        this.publicQuestionUI = ui;
    }

    public void setQuestionPublic(String tag, int askId, QuestionPublicStatusEnum status) {
        addDisposable(onMain(RequestManager.updateQuestionPublicStatus(getContext(), tag, askId, status)).subscribe(model -> {
            if (publicQuestionUI == null) {
                return;
            }
            if (isSuccess(model)) {
                publicQuestionUI.onSuccess();
            } else {
                publicQuestionUI.onFailure(new IllegalStateException(model == null ? null : model.getMsg()));
            }
        }, e -> {
            if (publicQuestionUI != null) {
                publicQuestionUI.onFailure(e);
            }
        }));
    }

    public void setCallback(AddAskCommentUI ui) {
        this.addAskCommentUI = ui;
    }

    public void addComment(String tag, int askId, int score, String comment, EvaluateCountTypeEnum typeEnum) {
        addDisposable(onMain(RequestManager.addAskComment(getContext(), tag, askId, score, comment, typeEnum)).subscribe(model -> {
            if (addAskCommentUI != null) {
                addAskCommentUI.onSuccess(model);
            }
        }, e -> {
            if (addAskCommentUI != null) {
                addAskCommentUI.onError(e);
            }
        }));
    }

    // ---- touting ----

    public void setMineToutingListUI(AskMineToutingListUI ui) {
        this.toutingListUI = ui;
        bindClient(ui);
    }

    public void getMineToutingList(String tag, int page) {
        addDisposable(onMain(RequestManager.loadToutingList(getContext(), tag, page)).subscribe(model -> {
            if (toutingListUI != null) {
                toutingListUI.onToutingListLoaded(model);
            }
        }, e -> {
            if (toutingListUI != null) {
                toutingListUI.onLoadFailed(e);
            }
        }));
    }

    // ---- consulting rooms ----

    public void registerConsultingRoomListUI(AskMineConsultingRoomListUI ui) {
        this.consultingRoomListUI = ui;
        bindClient(ui);
    }

    public void getConsultingRoomList(String tag, int page) {
        addDisposable(onMain(RequestManager.loadConsultingRooms(getContext(), tag, page)).subscribe(model -> {
            if (consultingRoomListUI != null) {
                consultingRoomListUI.onConsultingRoomListResult(model);
            }
        }, e -> {
            if (consultingRoomListUI != null) {
                consultingRoomListUI.onConsultingRoomListError(e);
            }
        }));
    }

    public void registerDeleteConsultantRoom(DeleteConsultantRoom ui) {
        this.deleteConsultantRoom = ui;
    }

    /**
     * The UI gets the reply, or null when the room could not be deleted.
     */
    public void deleteConsultantRoom(String tag, String roomId) {
        addDisposable(onMain(RequestManager.loadConsultRoomInfo(getContext(), tag, roomId)).subscribe(model -> {
            if (deleteConsultantRoom != null) {
                deleteConsultantRoom.onDeleteRoomResult(isSuccess(model) ? model : null);
            }
        }, e -> {
            if (deleteConsultantRoom != null) {
                deleteConsultantRoom.onDeleteRoomResult(null);
            }
        }));
    }

    // ---- reward ranking ----

    public void setCallback(RewardRankingListener listener) {
        this.rewardRankingListener = listener;
    }

    public void getRewardRanking(String tag) {
        addDisposable(onMain(RequestManager.loadRewardRanking(getContext(), tag)).subscribe(model -> {
            if (rewardRankingListener != null) {
                rewardRankingListener.onRewardRankingLoaded(model);
            }
        }, e -> {
            if (rewardRankingListener != null) {
                rewardRankingListener.onLoadFailed(e);
            }
        }));
    }

    public interface AskTeacherMainListUI extends IClient {
        void onListLoaded(List<HttpModel<?>> list);

        void onListError(Throwable e);
    }

    public interface ServerCategoryTeacherListUI extends IClient {
        void onListLoaded(HttpModel<ServerCategoryTeacherListModel> result);

        void onListLoadFailed(Throwable throwable);
    }

    public interface TeacherEvaluateUI extends IClient {
        void onDataLoaded(List<HttpModel<?>> datas);

        void onLoadFailed(Throwable t);
    }

    public interface QuestionRecommendTeacherListUI extends IClient {
        void onTeacherListLoaded(HttpModel<List<User>> data);

        void onTeacherListError(Throwable e);
    }

    public interface AskMineQuestionListUI extends IClient {
        void onQuestionListLoaded(QuestionListModel response);

        void onQuestionListFailed(int errorCode, String errorMsg);

        void onQuestionListException(Throwable e);
    }

    public interface AskMineQuestionDetail extends IClient {
        void onDetailSuccess(HttpModel<QuestionDetailModel> model);

        void onDetailError(Throwable error);
    }

    public interface RecommendQuestionUI extends IClient {
        void onRecommendQuestionSuccess(HttpModel<AskModel> model);
    }

    public interface AskMineToutingListUI extends IClient {
        void onToutingListLoaded(HttpModel<ToutingListModel> model);

        void onLoadFailed(Throwable e);
    }

    public interface AskMineConsultingRoomListUI extends IClient {
        void onConsultingRoomListResult(HttpModel<ConsultingRoomListModel> result);

        void onConsultingRoomListError(Throwable e);
    }

    public interface DeleteConsultantRoom extends IClient {
        void onDeleteRoomResult(HttpModel<List> result);
    }

    public interface AskMineDeleteQuestionUI {
        void onSuccess();

        void onFailure(Throwable e);
    }

    public interface AskMineSetPublicQuestionUI {
        void onSuccess();

        void onFailure(Throwable e);
    }

    public interface AddAskCommentUI {
        void onSuccess(HttpModel<AddAskCommentModel> model);

        void onError(Throwable throwable);
    }

    public interface RewardRankingListener extends IClient {
        void onRewardRankingLoaded(HttpModel<RewardRankingModel> data);

        void onLoadFailed(Throwable e);
    }
}
