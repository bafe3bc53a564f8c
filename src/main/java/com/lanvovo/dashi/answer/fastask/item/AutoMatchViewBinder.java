/*
 * Binds an AutoMatchModel into a list row that shows an avatar image and a consult text, and
 * tapping the text fires the SimpleCallback given at construction. The activity is passed to the
 * image loader on each bind, and the listener may be null, in which case taps do nothing.
 */
package com.lanvovo.dashi.answer.fastask.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.AutoMatchModel;
import com.talvavan.lingjidashi.base.lib.base.callback.SimpleCallback;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoadManager;
import oms.mmc.listener.ViewClickListener;

public class AutoMatchViewBinder extends BaseItemBinder<AutoMatchModel, AutoMatchViewBinder.ViewHolder> {
    private FragmentActivity activity;
    private SimpleCallback listener;

    public AutoMatchViewBinder(FragmentActivity activity,
                               SimpleCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the list adds the row to its parent itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.answer_ask_fast_ask_auto_match, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull AutoMatchModel autoMatchModel) {
        // The avatar URL is read from the model on every bind, so a recycled row is reloaded
        // instead of keeping the previous item's image.
        ImageLoadManager.getInstance().loadImage(activity, autoMatchModel.getAvatar(), viewHolder.avatarView,
                -1);
        viewHolder.consultText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The callback carries no row data, so every auto-match row triggers the same
                // action.
                if (listener != null) {
                    listener.onCallback();
                }
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        private TextView consultText;
        private ImageView avatarView;

        public ViewHolder(View itemView) {
            super(itemView);
            consultText = itemView.findViewById(R.id.consult);
            avatarView = itemView.findViewById(R.id.avatar);

        }

    }
}
