package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener;

/**
 * 工具箱（ToolBoxComponent 实现）
 */
public interface IToolboxRenderer {

    void setToggleCallback(RoomToolBoxDrawer.ToggleCallback listener);

    void updateMicType(String type);

    void toggleDrawer();

    void setUserRoleCallback(ToolboxActionListener callback);

    void onRoleChanged(UserRoleState roleState);

    void updateCameraType(String type);
}
