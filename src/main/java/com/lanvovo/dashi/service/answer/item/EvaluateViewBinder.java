/*
 * List item binder that renders one teacher review: reviewer avatar, nickname, star rating with
 * its numeric value, date, review text and an optional reply. createViewHolder inflates the item
 * layout into a ViewHolder that finds every child view once. bindItem casts the item to
 * TeacherEvaluateModel.ListModel and fills those views. The Activity passed to the constructor is
 * used only as the image loader's context for the avatar.
 */
package com.lanvovo.dashi.service.answer.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.service.R;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import mmc.image.MMCImageLoader;

public class EvaluateViewBinder extends RItemViewBinder {

    /**
     * Held for the lifetime of the binder and used only by the avatar image load.
     */
    private Activity activity;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    protected void bindItem(
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull Object item) {
        // Passes the item on to the typed overload below; an item of another type throws
        // ClassCastException.
        bindItem((ViewHolder) holder, (TeacherEvaluateModel.ListModel) item);
    }

    public EvaluateViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    protected ViewHolder newViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(
                        R.layout.base_evaluate_item,
                        parent, false));
    }

    protected void bindItem(@NonNull ViewHolder holder,
                            @NonNull TeacherEvaluateModel.ListModel model) {
        Context context = holder.itemView.getContext();
        // 设置用户头像
        MMCImageLoader otherImageLoader = MMCImageLoader.getInstance();
        otherImageLoader.loadRoundImage(activity, model.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);

        // 设置用户昵称
        holder.nicknameView.setText(model.getNickname());
        // The same rank value drives both the star bar and the number shown beside it.
        holder.ratingBar.setRating(model.getRank());
        holder.rankView.setText(String.valueOf(model.getRank()));
        holder.dateView.setText(model.getCreateAt());

        // 设置用户评价
        holder.contentView.setText(model.getContent());

        // 设置大师回复
        String replyText = context.getResources().getString(
                R.string.base_evaluate_teacher_replay, model.getReplyContent());
        holder.replyView.setText(replyText);
        // TextUtils.isEmpty is true for null and ""; both branches set visibility so a recycled
        // holder does not keep the previous item's state.
        if(TextUtils.isEmpty(model.getReplyContent())){
            holder.replyView.setVisibility(View.GONE);
        } else {
            holder.replyView.setVisibility(View.VISIBLE);
        }
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * These lookups run once per holder, after the base constructor returns, and are reused on
         * every rebind.
         */
        private final ImageView avatarView = (ImageView) findViewById(R.id.user_avatar);
        private final TextView nicknameView = (TextView) findViewById(R.id.user_nickname);
        private final MaterialRatingBar ratingBar = (MaterialRatingBar) findViewById(R.id.score_rating_bar);
        private final TextView rankView = (TextView) findViewById(R.id.rank);
        private final TextView dateView = (TextView) findViewById(R.id.date);
        private final TextView contentView = (TextView) findViewById(R.id.content);
        private final TextView replyView = (TextView) findViewById(R.id.reply);

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
