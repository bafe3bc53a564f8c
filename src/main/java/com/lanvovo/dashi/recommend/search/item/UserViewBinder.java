/*
 * Renders one user search result: a round avatar, plus the nickname and job title with the search
 * keyword highlighted in the accent color. A click on the item opens that user's center with the
 * model's uid. The constructor never sets mUCenterService, which is filled only by ARouter
 * injection, and clicks do nothing while it is null.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;

import mmc.image.MMCImageLoader;

public class UserViewBinder extends RItemViewBinder<UserResultModel, UserViewBinder.ViewHolder> {
    private Activity activity;
    private MMCImageLoader imageLoader;

    /**
     * The field is package-private, not private, so the injector in this package can assign it
     * directly.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    public UserViewBinder(Activity activity) {
        this.activity = activity;
        // The image loader comes from MMCImageLoader.getInstance() and is shared by every row this
        // binder binds.
        imageLoader = MMCImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recommend_search_user_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull final UserResultModel model) {
        Context context = holder.itemView.getContext();
        // The keyword is taken from the result itself, so both highlight calls below mark the
        // query that produced this result.
        String keyword = model.getKeyword();
        imageLoader.loadRoundImage(activity, model.getAvatar(), holder.avatarView, -1);
        SpannableUtil.highlightText(context, holder.nameView, model.getNickname(), keyword, R.color.base_color_accent);
        String title = model.getJobTitle();
        SpannableUtil.highlightText(context, holder.titleView, title, keyword, R.color.base_color_accent);

        // The listener is set again on every bind, so a recycled row opens the uid of the model
        // bound most recently.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // This null check means that, without injection, tapping a result is simply
                // ignored and does not throw.
                if (null != mUCenterService){
                    mUCenterService.goUCenter(model.getUid());
                }

            }
        });
    }

    /**
     * Holds the avatar, name and title views, looked up once when the holder is created and reused
     * on every bind.
     */
    static class ViewHolder extends RViewHolder {
        private TextView nameView;
        private TextView titleView;

        private ImageView avatarView;

        ViewHolder(View root) {
            super(root.getContext(), root);
            findViews(root);
        }

        private void findViews(View root) {
            avatarView = root.findViewById(R.id.re_user_avatar);
            nameView = root.findViewById(R.id.re_user_name);
            titleView = root.findViewById(R.id.re_user_title);
        }

    }
}
