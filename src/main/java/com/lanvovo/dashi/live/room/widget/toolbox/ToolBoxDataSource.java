package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

/**
 * What the tool box drawer shows: a source registers its binders on the drawer's list, fills its
 * items from the tool box state and sets the drawer's title; its tools report clicks to the
 * listener.
 */
public interface ToolBoxDataSource {

    void setListener(ToolboxActionListener listener);

    void bind(Context context, LifecycleOwner owner, Items items, RAdapter adapter, ToolBoxDataModel dataModel, TextView title);

    /**
     * The drawer shows another source now; the tools stop reporting clicks.
     */
    void unbind();
}
