package com.lanvovo.dashi.answer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.item.ChatPanelToolViewBinder;
import com.lanvovo.dashi.answer.consult.model.ChatPanelToolModel;
import com.lanvovo.dashi.answer.enums.ToolBoxTypeEnum;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 聊天面板的工具箱页：相册、拍照等工具的网格，点击交给 OnClickPanelToolButtonCallback
 */
public class ChatPanelToolBoxPage extends RecyclerView {
    private static final int SPAN_COUNT = 4;

    private ChatPanelToolViewBinder toolViewBinder;

    public ChatPanelToolBoxPage(@NonNull Context context) {
        this(context, null);
    }

    public ChatPanelToolBoxPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));

        // The binder ties its click subscriptions to the hosting activity's lifecycle.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        LifecycleOwner lifecycleOwner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        toolViewBinder = new ChatPanelToolViewBinder(activity, lifecycleOwner);

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ChatPanelToolModel.class, toolViewBinder);
        List<Object> tools = new ArrayList<>();
        tools.add(new ChatPanelToolModel(R.drawable.answer_ask_chat_tool_gallery,
                context.getString(R.string.answer_ask_chat_tool_gallery), ToolBoxTypeEnum.CHOOSE_GALLERY));
        tools.add(new ChatPanelToolModel(R.drawable.answer_ask_chat_tool_camera,
                context.getString(R.string.answer_ask_chat_tool_camera), ToolBoxTypeEnum.TAKE_PICTURE));
        adapter.setItems(tools);
        setAdapter(adapter);
    }

    public void setOnClickPanelToolButtonCallback(OnClickPanelToolButtonCallback callback) {
        toolViewBinder.setCallback(callback);
    }

    public interface OnClickPanelToolButtonCallback {
        void onChooseGallery();

        void onTakePicture();

        void onOpenMingpan();

        void onReward();
    }
}
