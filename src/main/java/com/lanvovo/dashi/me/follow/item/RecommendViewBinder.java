/*
 * Binds RecommendModel items into a multitype RecyclerView list by inflating the recommend-user
 * layout. The overridden create and bind callbacks only delegate to protected hooks, which a
 * subclass can override. The model's data is not shown; binding only sets a click that displays a
 * fixed toast.
 */
package com.lanvovo.dashi.me.follow.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.follow.model.RecommendModel;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendViewBinder extends ItemViewBinder<RecommendModel, RecommendViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendModel recommendModel) {
        bindRecommend(holder, recommendModel);
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. Passing parent still
     * lets the layout params resolve.
     */
    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.me_follow_recommend_user_item, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * The model is not read. A new listener is set on each bind, replacing the one left on a
     * recycled holder.
     */
    protected void bindRecommend(@NonNull final ViewHolder holder, @NonNull RecommendModel model) {
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                ToastUtil.showToast(holder.itemView.getContext(), "推荐老师！！！");
            }
        });
    }

    /**
     * Keeps no child view references, because nothing in the item is filled from data.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
