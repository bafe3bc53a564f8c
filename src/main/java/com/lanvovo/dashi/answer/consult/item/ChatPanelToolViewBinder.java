/*
 * Renders one chat-panel tool entry, an icon and a name, and turns taps on it into calls on
 * OnClickPanelToolButtonCallback, chosen by the model's ToolBoxTypeEnum. The activity and
 * lifecycle owner given to the constructor are shared by every holder this binder creates. The
 * callback field is read at click time, so it can be set or replaced after rows are bound. Each
 * holder keeps its own click Disposable so that a rebind replaces the earlier subscription.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ChatPanelToolModel;
import com.lanvovo.dashi.answer.enums.ToolBoxTypeEnum;
import com.lanvovo.dashi.answer.widget.ChatPanelToolBoxPage;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * 聊天面版工具箱条目 ViewBinder
 *
 */
public class ChatPanelToolViewBinder extends RItemViewBinder {

    /**
     * Passed to RxUtil.clicksOfActivity for each bound row.
     */
    private Activity activity;
    /**
     * Every row's click subscription is bound to this owner's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * May stay null; clicks are then filtered out rather than causing a NullPointerException.
     */
    private ChatPanelToolBoxPage.OnClickPanelToolButtonCallback callback;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindView((ViewHolder) holder, (ChatPanelToolModel) item);
    }

    public ChatPanelToolViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setCallback(ChatPanelToolBoxPage.OnClickPanelToolButtonCallback callback) {
        this.callback = callback;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                              @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_chat_panel_tool_item,
                        viewGroup, false));
    }

    protected void bindView(
            @NonNull ViewHolder vh, @NonNull final ChatPanelToolModel itemData) {
        vh.iconView.setImageResource(itemData.getIconDrawableResId());
        vh.nameView.setText(itemData.getName());
        // Each bind disposes the holder's previous subscription and subscribes again. The latest
        // subscription lasts until lifecycleOwner is destroyed.
        if (vh.clickDisposable != null) {
            vh.clickDisposable.dispose();
        }
        // The subscriber casts each emitted item to Activity, so this source must emit Activity
        // instances.
        vh.clickDisposable = RxUtil.clicksOfActivity(vh.itemView, activity)
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object activity) throws Exception {
                        // Checked on each click, so a callback set after binding still takes
                        // effect.
                        return callback != null;
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleClick((Activity)o);
                    }

                    private void handleClick(Activity o) throws Exception {
                        // itemData is the model captured by this bind; a rebind disposes this
                        // subscription, so a tap always uses the latest bound model.
                        ToolBoxTypeEnum clickType = itemData.getTypeEnum();
                        // Any type other than these four, including null, makes the tap do
                        // nothing.
                        if (clickType == ToolBoxTypeEnum.CHOOSE_GALLERY) {
                            callback.onChooseGallery();
                        } else if (clickType == ToolBoxTypeEnum.TAKE_PICTURE) {
                            callback.onTakePicture();
                        } else if (clickType == ToolBoxTypeEnum.OPEN_MINGPAN) {
                            callback.onOpenMingpan();
                        } else if (clickType == ToolBoxTypeEnum.REWARD) {
                            callback.onReward();
                        }
                    }
                });
    }

    static class ViewHolder extends RViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        /**
         * Null until the first bind; it holds only the latest subscription.
         */
        private Disposable clickDisposable;

        public ViewHolder(Context context, View v) {
            super(context, v);
            iconView = (ImageView) findViewById(R.id.tool_icon_iv);
            nameView = (TextView) findViewById(R.id.tool_name_tv);
        }
    }
}
