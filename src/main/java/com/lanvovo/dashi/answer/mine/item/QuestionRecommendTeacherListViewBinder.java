/*
 * Shows a question-detail entry as a nested vertical list of recommended teachers, and fetches
 * that list only when needed. The first bind finds no stored response, so it asks the
 * AskTeacherClient for the question's teachers. The client answers through onTeacherListLoaded or
 * onTeacherListError, because the constructor registers this binder as its list UI. A successful
 * response is stored and the outer adapter is refreshed, so the next bind builds an inner list of
 * one label followed by the teachers. An empty response or a failure removes the entry from the
 * shared outer list.
 */
package com.lanvovo.dashi.answer.mine.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.answer.mine.model.QuestionRecommendTeacherLabelModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.L;

/**
 * <p>Description  推荐老师列表</p>
 */
public class QuestionRecommendTeacherListViewBinder extends RItemViewBinder<QuestionDetailModel, QuestionRecommendTeacherListViewBinder.ViewHolder> implements AskTeacherClient.QuestionRecommendTeacherListUI {

    private static final String TAG = QuestionRecommendTeacherListViewBinder.class.getName();

    private BaseLingJiActivity activity;
    /**
     * Null until the first response arrives; onBindViewHolder uses null to decide whether to
     * request the list or show it.
     */
    private HttpModel<List<User>> teacherListModel;
    private final AskTeacherClient askTeacherClient;
    /**
     * The outer adapter's list, owned by the caller; entries are removed from it directly when
     * there are no teachers to show.
     */
    private Items items;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_question_recommend_teacher_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final QuestionDetailModel questionDetailModel) {
        if (null != teacherListModel) {
            if (null == teacherListModel.getData() || teacherListModel.getData().isEmpty()) {
                // The removal is posted instead of run here because a RecyclerView rejects
                // structural changes while it binds or lays out, and the position is looked up
                // only when the runnable runs.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        int index = getPosition(holder);
                        items.remove(index);
                        getAdapter().notifyItemRemoved(index);
                    }
                });

                return;
            }

            final Context context = holder.itemView.getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.recyclerView.setLayoutManager(layoutManager);
            // Holders are reused, so the divider is added only once and does not stack up on each
            // rebind.
            if (0 == holder.recyclerView.getItemDecorationCount()) {
                holder.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            }

            // For example, three teachers give four inner rows: the label at index 0 and the users
            // at indexes 1 to 3.
            Items models = new Items();
            models.add(new QuestionRecommendTeacherLabelModel());
            models.addAll(teacherListModel.getData());

            RAdapter adapter = new RAdapter(models);
            adapter.register(QuestionRecommendTeacherLabelModel.class, new QuestionRecommendTeacherLabelViewBinder());
            adapter.register(User.class, new QuestionRecommendTeacherViewBinder(activity));

            holder.recyclerView.setAdapter(adapter);
        } else {
            // Until a response is stored, each bind sends the request tagged with TAG and the
            // question's ask id.
            askTeacherClient.requestTeacherList(TAG, questionDetailModel.getAsk().getId());
        }
    }

    @Override
    public void onTeacherListLoaded(HttpModel<List<User>> data) {
        this.teacherListModel = data;
        // Rebinding every outer row lets onBindViewHolder see the new model, then either build the
        // inner list or drop the entry.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onTeacherListError(Throwable e) {
        L.e("请求问题推荐老师列表出错：" + e.getMessage());

        // Treats the last entry of the shared list as this binder's row, so the item is expected
        // to sit at the end of items.
        final int index = items.size() - 1;
        items.remove(index);
        getAdapter().notifyItemRemoved(index);
    }

    static class ViewHolder extends RViewHolder {

        private final RecyclerView recyclerView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            recyclerView = findViewById(R.id.recycler_view);
        }
    }

    public QuestionRecommendTeacherListViewBinder(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner, Items items) {
        this.activity = activity;

        askTeacherClient = new AskTeacherClient(lifecycleOwner);
        this.items = items;

        askTeacherClient.setListUI(this);
    }

}
