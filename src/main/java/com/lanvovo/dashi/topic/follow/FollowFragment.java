package com.lanvovo.dashi.topic.follow;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.lanvovo.dashi.topic.follow.followlist.FollowTopicAnswerViewBinder;
import com.lanvovo.dashi.topic.follow.followlist.TeacherListModel;
import com.lanvovo.dashi.topic.follow.followlist.TeacherListViewBinder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The follow tab of the discover pager: a row of recommended teachers to follow ("换一批" loads
 * another set), then the paged answers of the followed teachers and topics.
 */
public class FollowFragment extends BaseRvFragment {

    private static final String TAG = "FollowFragment";
    private static final String SOURCE = "topic_follow";
    private static final int TEACHER_COUNT = 6;

    private final CompositeDisposable requests = new CompositeDisposable();
    private TeacherListModel teacherList;

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        FollowClient followClient = new FollowClient(getActivity());
        adapter.register(TeacherListModel.class, new TeacherListViewBinder(getActivity(), SOURCE, followClient,
                this::loadTeachers, null));
        adapter.register(TopicAllItemModel.class, new FollowTopicAnswerViewBinder(getActivity(), this,
                new FollowTopicAnswerViewBinder.OnItemClickCallback() {
                    @Override
                    public void onAnswerRequest() {
                        onEvent("V100_topic_follow_chat_click");
                    }

                    @Override
                    public void onTopicRequest() {
                        onEvent("V100_topic_follow_answer_click");
                    }
                }));
    }

    @Override
    protected void loadData() {
        if (page == FIRST_PAGE) {
            if (items.isEmpty() && stateView != null) {
                stateView.showLoading();
            }
            loadTeachers();
        }
        final int loadPage = page;
        requests.add(RequestManager.getFollowAnswerList(getContext(), TAG, loadPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onDataLoaded(result);
                    keepTeachersOnTop();
                }, e -> {
                    if (loadPage > FIRST_PAGE) {
                        page = loadPage - 1;
                    }
                    onDataLoaded(null);
                }));
    }

    /**
     * Loads a set of recommended teachers into the row at the top.
     */
    private void loadTeachers() {
        requests.add(RequestManager.getRecommendUsers(getContext(), TAG, TEACHER_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTeachersLoaded, e -> {
                }));
    }

    private void onTeachersLoaded(HttpModel<List<User>> result) {
        if (result == null || !result.isSuccess() || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        if (teacherList != null) {
            items.remove(teacherList);
        }
        teacherList = new TeacherListModel(result.getData());
        keepTeachersOnTop();
        if (stateView != null) {
            stateView.showContent();
        }
    }

    private void keepTeachersOnTop() {
        if (teacherList == null) {
            return;
        }
        items.remove(teacherList);
        items.add(0, teacherList);
        adapter.notifyDataSetChanged();
        if (stateView != null) {
            stateView.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }
}
