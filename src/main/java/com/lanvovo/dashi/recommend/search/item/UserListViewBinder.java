/*
 * Renders a search-results row that shows a title with the number of user results, a horizontal
 * nested list of those users, and a "more" control that opens a user search. bindData formats the
 * title from the list size, refills the holder's nested list through updateList, and then replaces
 * the holder's click subscription so it reads the model just bound. That subscription goes through
 * RxLifecycleUtil with lifecycleOwner. Each ViewHolder owns its nested RAdapter, which renders
 * every UserResultModel with UserViewBinder.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.RecommendUIHelper;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

public class UserListViewBinder extends RItemViewBinder<UserListModel, UserListViewBinder.ViewHolder> {
    private Activity activity;
    private LifecycleOwner lifecycleOwner;

    public UserListViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recommend_search_user_list_item, parent, false);
        return new ViewHolder(activity, root);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull final UserListModel model) {
        Context context = holder.itemView.getContext();
        // A null list counts as zero, so the title still formats: a list of 3 results passes 3
        // into the title string.
        int size = model.getList() == null ? 0 : model.getList().size();
        holder.titleView.setText(context.getResources().getString(R.string.recommend_search_title_user, size));
        holder.updateList(model);
        // Holders are recycled, and the old subscription captured the model bound earlier;
        // disposing it keeps a click on "more" from also searching with that earlier row's
        // keyword.
        if (holder.moreClickDisposable != null) {
            holder.moreClickDisposable.dispose();
        }
        holder.moreClickDisposable = RxUtil.clicks(holder.moreView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return model.getList() != null && model.getList().size() > 0;
                    }
                })
                .filter(new Predicate<Object>() {
                    // Clicks are dropped when the first result's keyword is null or empty, so
                    // openUserSearch only receives a non-empty keyword.
                    @Override
                    public boolean test(Object o) throws Exception {
                        UserResultModel resultModel = model.getList().get(0);
                        return !TextUtils.isEmpty(resultModel.getKeyword());
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The keyword comes from the first result only, since each result in the
                        // row was built for the same query.
                        UserResultModel resultModel = model.getList().get(0);
                        return resultModel.getKeyword();
                    }
                })
                .compose(RxLifecycleUtil.<String>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        RecommendUIHelper.openUserSearch(s);
                    }
                });
    }

    /**
     * Holds the row's views, the nested adapter, and the current "more" subscription, which
     * bindData disposes and replaces on each bind.
     */
    static class ViewHolder extends RViewHolder {
        private TextView titleView;
        private TextView moreView;
        private RecyclerView listView;
        private Items items = new Items();
        private RAdapter adapter;
        private Disposable moreClickDisposable;

        ViewHolder(Activity activity, View root) {
            super(root.getContext(), root);
            findViews(root);
            // 设置横向的二级列表适配器
            adapter = new RAdapter();
            // Nested items are expected to be UserResultModel, and each is rendered by
            // UserViewBinder with the same activity.
            adapter.register(UserResultModel.class, new UserViewBinder(activity));
            LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false);
            listView.setLayoutManager(layoutManager);
            // The adapter keeps this same Items instance, and updateList mutates it in place, so
            // the items field must not be reassigned.
            adapter.setItems(items);
            listView.setAdapter(adapter);
        }

        private void findViews(View root) {
            moreView = root.findViewById(R.id.re_search_user_more);
            listView = root.findViewById(R.id.re_search_user_list);
            titleView = root.findViewById(R.id.re_search_title);
        }

        /**
         * A null list leaves the nested list empty, and notifyDataSetChanged then redraws all of
         * it.
         */
        public void updateList(UserListModel model) {
            items.clear();
            if (model.getList() != null) {
                items.addAll(model.getList());
            }
            adapter.notifyDataSetChanged();
        }

    }
}
