/*
 * Drives the tool list inside the tool box drawer. It sizes the list and picks a layout manager by
 * device type and mic state, and it owns the Items list and its RAdapter. It hands the list,
 * adapter, current data model and title view to a ToolBoxDataSource, which fills them. Swapping
 * the data source unbinds the old one before the new one is bound to the same list. The listener
 * is kept here so each new data source gets it, and the tool getters read back whatever the data
 * source put into the shared items.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.BasicFunctionModel;
import com.lanvovo.dashi.live.room.model.TeacherRoomToolsModel;
import com.talvavan.lingjidashi.base.lib.core.AppCore;
import com.talvavan.lingjidashi.base.lib.core.DeviceConfig;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Desc: this class do the follow things
 * * update views
 * * represent this data source model
 */

public class RoomToolBoxContext implements LifecycleObserver {
    private Context context;
    private LifecycleOwner owner;
    private ToolBoxDataModel dataModel;
    private ToolBoxDataSource dataSource;
    private TextView drawerTitle;
    private ToolBoxRecyclerView toolList;
    /**
     * Shared with the bound data source, which fills it. This class only clears it in reset and
     * reads it in the tool getters.
     */
    private Items items;
    private RAdapter adapter;
    /**
     * Kept here so setDataSource can pass it to a data source that is set later.
     */
    private ToolboxActionListener listener;

    /**
     * 工具栏构造函数
     *
     * @param context  上下文环境
     * @param owner    生命周期
     * @param drawView 抽屉布局
     */
    public RoomToolBoxContext(Context context, LifecycleOwner owner, View drawView) {
        this.context = context;
        this.owner = owner;
        // A default model, so a data source bound before setDataModel still receives a non-null
        // model.
        dataModel = new ToolBoxDataModel();
        // Views must be found before setupList, which reads toolList's layout params.
        bindViews(drawView);
        setupList();
        owner.getLifecycle().addObserver(this);
    }

    private void bindViews(View parent) {
        drawerTitle = parent.findViewById(R.id.drawer_title);
        toolList = parent.findViewById(R.id.tool_box_list);
        if (LiveRoomManager.getInstance().isMicOn()) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) toolList.getLayoutParams();
            lp.height = DensityUtils.dp2px(context, 300.0F);
        }
    }

    private void setupList() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) toolList.getLayoutParams();
        // Tablets get a 382dp vertical list. Phones get a horizontally paged grid of 4 columns,
        // with 3 rows and 300dp height when the mic is on, or 2 rows and 200dp otherwise.
        if (AppCore.getInstance().isPad() || DeviceConfig.isTablet()) {
            lp.height = DensityUtils.dp2px(context, 382.0F);
            toolList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        else {
            lp.height = DensityUtils.dp2px(context, LiveRoomManager.getInstance().isMicOn() ? 300.0F : 200.0F);
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                    LiveRoomManager.getInstance().isMicOn() ? 3 : 2, 4,
                    PagerGridLayoutManager.HORIZONTAL);
            toolList.setLayoutManager(layoutManager);
        }
        // The list starts empty; only a bound data source fills it.
        items = new Items();
        adapter = new RAdapter(items);
        toolList.setAdapter(adapter);

    }

    /**
     * Only the adapter is notified here. The new model reaches a data source only when that source
     * is bound again, as refreshDataModel does when the model changes.
     */
    public void setDataModel(ToolBoxDataModel dataModel) {
        this.dataModel = dataModel;
        adapter.notifyDataSetChanged();
    }

    public void setDataSource(ToolBoxDataSource dataSource) {
        // The old source is unbound before the new one is bound to the same items and adapter. A
        // null dataSource fails at the setListener call below.
        if (this.dataSource != null) {
            this.dataSource.unbind();
        }
        this.dataSource = dataSource;
        // The listener is set before bind, so it is already in place while the source binds.
        dataSource.setListener(listener);
        dataSource.bind(context, owner, items, adapter, dataModel, drawerTitle);
    }

    public void setListener(ToolboxActionListener listener) {
        this.listener = listener;
        if (dataSource != null) {
            dataSource.setListener(listener);
        }
    }


    /**
     * Binds the current source again through setDataSource, which unbinds it first and hands it
     * the current data model. With no source set, nothing happens.
     */
    public void rebind() {
        ToolBoxDataSource ds = getDataSource();
        if (ds != null) {
            setDataSource(ds);
        }
    }

    public ToolBoxDataModel getDataModel() {
        return dataModel;
    }

    public ToolBoxDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Returns null on an empty list. With a teacher data source, the first item holds the tool
     * group, and the entry at index 2 of its basic tool list is returned, which expects at least
     * three tools. Otherwise the item at index 1 is cast and returned.
     */
    public BasicFunctionModel getThirdTool() {
        if (items.size() == 0) {
            return null;
        }
        if (dataSource instanceof TeacherToolBoxDataSource) {
            TeacherRoomToolsModel model = (TeacherRoomToolsModel) items.get(0);
            if (model != null) {
                List<BasicFunctionModel> tools = model.getBasicToolList();
                if (!ListUtils.isEmpty(tools)) {
                    return tools.get(2);
                }
            }
            return null;
        }
        else {
            return (BasicFunctionModel) items.get(1);
        }

    }

    /**
     * Same lookup shape as getThirdTool. For a teacher source it takes index 1 of the first item's
     * basic tool list; otherwise it casts the item at index 2.
     */
    public BasicFunctionModel getSecondTool() {

        if (items.size() == 0) {
            return null;
        }
        if (dataSource instanceof TeacherToolBoxDataSource) {
            TeacherRoomToolsModel model = (TeacherRoomToolsModel) items.get(0);
            if (model != null) {
                List<BasicFunctionModel> tools = model.getBasicToolList();
                if (!ListUtils.isEmpty(tools)) {
                    return tools.get(1);
                }
            }
            return null;
        }
        else {
            return (BasicFunctionModel) items.get(2);
        }
    }

    /**
     * The microphone tool of the drawer, or null when the drawer has none.
     */
    public BasicFunctionModel getMicTool() {
        return findTool(RoomToolTypeEnum.MIC);
    }

    /**
     * The camera tool of the drawer, or null when the drawer has none.
     */
    public BasicFunctionModel getCameraTool() {
        return findTool(RoomToolTypeEnum.CAMERA);
    }

    /**
     * Scans items in order and returns the first match. A match is either a top-level
     * BasicFunctionModel or an entry inside a TeacherRoomToolsModel's basic tool list; null
     * entries and null lists are skipped. Example: items [group{A: CAMERA, B: MIC}] with MIC
     * returns B.
     */
    private BasicFunctionModel findTool(RoomToolTypeEnum type) {
        for (Object item : items) {
            if (item instanceof BasicFunctionModel && ((BasicFunctionModel) item).getTypeEnum() == type) {
                return (BasicFunctionModel) item;
            }
            if (item instanceof TeacherRoomToolsModel) {
                List<BasicFunctionModel> tools = ((TeacherRoomToolsModel) item).getBasicToolList();
                if (tools != null) {
                    for (BasicFunctionModel tool : tools) {
                        if (tool != null && tool.getTypeEnum() == type) {
                            return tool;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes the model again and redraws the drawer with it.
     */
    public void refreshDataModel(ToolBoxDataModel dataModel) {
        // The same model is already held by the drawn tools; rebinding would rebuild them and drop
        // the mic or camera type just set on them.
        boolean changed = dataModel != this.dataModel;
        setDataModel(dataModel);
        // When the model changed, rebind passes it to the current data source. If no source is
        // set, rebind does nothing.
        if (changed) {
            rebind();
        }
    }

    /**
     * Lets go of the current data source; the drawer is empty until one is set again.
     */
    public void reset() {
        if (dataSource != null) {
            // The source is dropped after unbinding, so rebind does nothing until setDataSource is
            // called again.
            dataSource.unbind();
            dataSource = null;
        }
        // Clearing and notifying removes the drawn tools. The getters then return null.
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
