/*
 * Binds a follow card in the recommendation list: a fixed title, an empty-state view and a
 * horizontal RecyclerView of followed teachers. onBindViewHolder pulls the teacher list out of the
 * item's nested HTTP response through getFollowTeachers and caps it at five entries. When teachers
 * were cut, it appends the item's User as a trailing entry. The result goes to a freshly built
 * RAdapter that maps FollowTeacherModel and User to their own binders, and the constructor's
 * activity is passed to each FollowTeaViewBinder it creates.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.home.FollowItemModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.lanvovo.dashi.user.follow.FollowTeaMoreViewBinder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class FollowTeaViewBinderP extends BaseItemBinder<FollowItemModel, FollowTeaViewBinderP.ViewHolder> {

    private Activity activity;

    public FollowTeaViewBinderP(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected FollowTeaViewBinderP.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.home_follow_item_parent, parent, false);
        return new FollowTeaViewBinderP.ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowTeaViewBinderP.ViewHolder holder, @NonNull FollowItemModel item) {
        holder.titleView.setText(R.string.user_my_follow);
        List<FollowTeacherModel> follows = getFollowTeachers(item);
        User user = item.getUser();
        Items items = new Items();
        // The inner list is given an adapter even when there are no teachers, so it shows nothing
        // from a previous bind while the empty view is visible.
        if (!StringUtils.isEmpty(follows)) {
            holder.emptyView.setVisibility(View.GONE);
            // Only the first five teachers are shown, and when any were dropped the User is added
            // after them for FollowTeaMoreViewBinder to render. With 8 follows the list holds 5
            // teachers plus the user, 6 entries; with exactly 5 it holds the 5 teachers and no
            // user.
            if (follows.size() > 5) {
                items.addAll(follows.subList(0, 5));
                items.add(user);
            } else {
                items.addAll(follows);
            }
        } else {
            holder.emptyView.setVisibility(View.VISIBLE);
        }

        // A new adapter and binder pair is built on every bind, so recycled cards never share an
        // inner adapter.
        RAdapter adapter = new RAdapter(items);

        FollowTeaViewBinder teaBinder = new FollowTeaViewBinder(activity);
        adapter.register(User.class,
                new FollowTeaMoreViewBinder());
        adapter.register(FollowTeacherModel.class, teaBinder);
        holder.followList.setNestedScrollingEnabled(true);
        holder.followList.setAdapter(adapter);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null, not an empty list, when the response, its data or its list is missing.
     */
    private List<FollowTeacherModel> getFollowTeachers(@NonNull FollowItemModel item) {
        HttpModel<? extends HttpListModel> data = item.getHomeFollowTeaData();
        List<FollowTeacherModel> follows = null;
        if (data != null && data.getData() != null && data.getData().getList() != null) {
            follows = data.getData().getList();
        }
        return follows;
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a staggered grid, only the card at layout position 1 is stretched across all columns;
        // other positions and other layout managers keep their span unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 1) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            p.setFullSpan(true);
        }
    }

    public static class ViewHolder extends RViewHolder {

        private TextView titleView;
        private TextView emptyView;

        private RecyclerView followList;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            emptyView = itemView.findViewById(R.id.empty_view);
            followList = itemView.findViewById(R.id.follow_list);
            // The layout manager is set once per holder here, so binds only swap adapters.
            followList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

    }


}
