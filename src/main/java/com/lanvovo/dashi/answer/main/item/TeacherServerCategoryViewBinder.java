/*
 * Binds one list row that shows a service category block: a two-column grid of top entries above a
 * five-column grid of child entries, both filled from the row's model. On every bind, the outer
 * binder builds a fresh adapter for each nested RecyclerView and registers one nested binder per
 * grid. Both nested binders share the same Activity, LifecycleOwner and optional click listener.
 * Each nested binder loads the entry's icon, shows its name and listens for clicks until the owner
 * is destroyed. A click passes the entry id to the listener, if one was given, then opens the
 * category service list for that id.
 */
package com.lanvovo.dashi.answer.main.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.TeacherServerCategoryModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

/**
 * 服务分类条目，包含顶部分类列表和子分类列表
 */
public class TeacherServerCategoryViewBinder extends RItemViewBinder<TeacherServerCategoryModel, TeacherServerCategoryViewBinder.ViewHolder> {
    /**
     * Not used by the outer binder itself; handed to each nested binder, which loads icons with
     * it.
     */
    private Activity activity;
    /**
     * Handed to nested binders, where it bounds each click subscription so it ends when this owner
     * is destroyed.
     */
    private LifecycleOwner owner;

    /**
     * May be null; both nested binders check it before calling and still open the service list
     * without it.
     */
    private OnClickServerCategory categoryListener;

    public TeacherServerCategoryViewBinder(Activity activity, LifecycleOwner owner, OnClickServerCategory categoryListener) {
        this.activity = activity;
        this.owner = owner;
        this.categoryListener = categoryListener;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
        final View view = inflater.inflate(R.layout.answer_ask_teacher_server_category_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TeacherServerCategoryModel item) {
        Context context = holder.itemView.getContext();
        holder.topList.setLayoutManager(new GridLayoutManager(context, 2));
        final Items topItems = new Items();
        // Top entries go into a new Items list owned by this adapter rather than being handed over
        // as the model's list object.
        topItems.addAll(item.getTop());
        final RAdapter topAdapter = new RAdapter(topItems);
        topAdapter.register(TeacherServerCategoryModel.ListModel.class, new TopItemViewBinder(activity, owner, this.categoryListener));
        holder.topList.setAdapter(topAdapter);
        // Item decorations stay on the RecyclerView across binds, unlike the adapter that is
        // replaced each time, so without this check a recycled row would gain one more divider on
        // every bind.
        if (holder.topList.getItemDecorationCount() == 0) {
            holder.topList.addItemDecoration(new DividerItemDecoration(context,
                    0, R.drawable.answer_ask_teacher_server_vertical_divider_shape));
        }

        // Five columns per row; for example, 7 child entries lay out as one row of 5 and a second
        // row of 2.
        holder.childList.setLayoutManager(new GridLayoutManager(context, 5));
        final Items childItems = new Items();
        final RAdapter childAdapter = new RAdapter(childItems);
        childAdapter.register(TeacherServerCategoryModel.ListModel.class, new ChildItemViewBinder(activity, owner, this.categoryListener));
        holder.childList.setAdapter(childAdapter);
        // Child entries are added to the same Items instance the adapter already holds, after the
        // adapter is attached.
        childItems.addAll(item.getChild());
    }

    /**
     * Binds one cell of the five-column child grid using the child item layout.
     */
    protected static class ChildItemViewBinder extends RItemViewBinder<TeacherServerCategoryModel.ListModel, ChildItemViewBinder.ChildViewHolder> {
        private Activity activity;
        private LifecycleOwner owner;
        private OnClickServerCategory categoryListener;

        public ChildItemViewBinder(Activity activity, LifecycleOwner owner, OnClickServerCategory categoryListener) {
            this.activity = activity;
            this.owner = owner;
            this.categoryListener = categoryListener;
        }

        @NonNull
        @Override
        protected ChildViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
            final View view = inflater.inflate(R.layout.answer_ask_teacher_server_category_child_item, parent, false);
            return new ChildViewHolder(inflater.getContext(), view);
        }

        @Override
        protected void onBindViewHolder(@NonNull ChildViewHolder holder, @NonNull final TeacherServerCategoryModel.ListModel item) {
            MMCImageLoader.getInstance().loadImage(activity, item.getIcon(),
                    holder.iconView, 0);
            holder.nameView.setText(item.getName());
            // A new click subscription is made each time the cell is bound; bindUntilDestroy ends
            // it with the owner, and the second consumer passed to subscribe receives any error.
            RxUtil.clicks(holder.itemView).compose(RxLifecycleUtil.bindUntilDestroy(owner))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (categoryListener != null) {
                                // The listener is told first, so it sees the id before the
                                // category service list is opened.
                                categoryListener.onClickServerCategory(item.getId());
                            }
                            AskTeacherUIHelper.openCategoryServerList(item.getId());
                        }

                    }, RxUtil.ignoreErrorConsumer());
        }

        static class ChildViewHolder extends RViewHolder {
            /**
             * Field initializers run after the superclass constructor returns, so these lookups
             * happen once the base holder has been built with its item view.
             */
            private final ImageView iconView = findViewById(R.id.image);
            private final TextView nameView = findViewById(R.id.name);

            public ChildViewHolder(Context context, View itemView) {
                super(context, itemView);
            }
        }
    }

    /**
     * Binds one cell of the two-column top grid; it works like the child binder but inflates the
     * recommend layout and sets the name before loading the icon.
     */
    private static class TopItemViewBinder extends RItemViewBinder<TeacherServerCategoryModel.ListModel, TopItemViewBinder.ViewHolder> {
        private Activity activity;
        private LifecycleOwner owner;
        private OnClickServerCategory categoryListener;

        public TopItemViewBinder(Activity activity, LifecycleOwner owner, OnClickServerCategory categoryListener) {
            this.activity = activity;
            this.owner = owner;
            this.categoryListener = categoryListener;
        }

        @NonNull
        @Override
        protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull final ViewGroup parent) {
            final View view = inflater.inflate(R.layout.answer_ask_recommend_server_category_child_item, parent, false);
            return new ViewHolder(inflater.getContext(), view);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TeacherServerCategoryModel.ListModel item) {
            holder.nameView.setText(item.getName());
            MMCImageLoader.getInstance().loadImage(activity, item.getIcon(),
                    holder.iconView, 0);
            RxUtil.clicks(holder.itemView).compose(RxLifecycleUtil.bindUntilDestroy(owner))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Same order as in the child cell: notify the optional listener, then
                            // open the service list for this entry's id.
                            if (categoryListener != null) {
                                categoryListener.onClickServerCategory(item.getId());
                            }
                            AskTeacherUIHelper.openCategoryServerList(item.getId());
                        }
                    });
        }

        protected static class ViewHolder extends RViewHolder {
            private final ImageView iconView = findViewById(R.id.image);
            private final TextView nameView = findViewById(R.id.name);

            public ViewHolder(Context context, View itemView) {
                super(context, itemView);
            }
        }
    }

    /**
     * Holds the two nested grids of a category row, looked up once when the holder is created and
     * reused on every bind.
     */
    protected static class ViewHolder extends RViewHolder {
        private final RecyclerView topList;
        private final RecyclerView childList;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            this.topList = itemView.findViewById(R.id.top_list);
            this.childList = itemView.findViewById(R.id.child_list);
        }
    }

    /**
     * Lets the host react to a tapped top or child entry; it receives the entry's id just before
     * the service list for that id is opened.
     */
    public interface OnClickServerCategory {
        void onClickServerCategory(int categoryId);
    }
}
