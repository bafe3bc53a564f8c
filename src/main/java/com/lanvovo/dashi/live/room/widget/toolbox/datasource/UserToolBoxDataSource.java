package com.lanvovo.dashi.live.room.widget.toolbox.datasource;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.item.TeacherRoomToolsViewBinder;
import com.lanvovo.dashi.live.room.model.BasicFunctionModel;
import com.lanvovo.dashi.live.room.model.TeacherRoomToolsModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataSource;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * The tool box of a user in the room (listener, in the queue or on the seat): reward and share
 * for everyone; a seated user also gets the mic (when the host allows it), the camera, the camera
 * switch and beauty.
 */
public class UserToolBoxDataSource implements ToolBoxDataSource {

    private final TeacherRoomToolsViewBinder binder = new TeacherRoomToolsViewBinder();
    private ToolboxActionListener listener;
    private UserRoleEnum role = UserRoleEnum.NORMAL_USER;
    private LiveRoomViewModel request;
    private boolean micEnabled;

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    public void setRoleState(UserRoleState roleState, LiveRoomViewModel request) {
        if (roleState != null && roleState.getRole() != null) {
            this.role = roleState.getRole();
        }
        this.request = request;
        binder.setRoleAndToolbox(role, listener);
    }

    @Override
    public void setListener(ToolboxActionListener listener) {
        this.listener = listener;
        binder.setRoleAndToolbox(role, listener);
    }

    @Override
    public void bind(Context context, LifecycleOwner owner, Items items, RAdapter adapter, ToolBoxDataModel dataModel, TextView title) {
        binder.setRoleAndToolbox(role, listener);
        adapter.register(TeacherRoomToolsModel.class, binder);
        if (title != null) {
            title.setText(R.string.live_room_user_tool_box_title);
        }
        items.clear();
        items.add(buildModel(dataModel));
        adapter.notifyDataSetChanged();
    }

    private TeacherRoomToolsModel buildModel(ToolBoxDataModel dataModel) {
        List<BasicFunctionModel> liveTools = new ArrayList<>();
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.REWARD, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.SHARE, dataModel));

        List<BasicFunctionModel> basicTools = new ArrayList<>();
        if (UserRoleEnum.SEAT_UP_USER == role) {
            RoomUserViewModel roomUser = request == null ? null : request.getRoomUser();
            if (micEnabled) {
                BasicFunctionModel mic = new BasicFunctionModel(RoomToolTypeEnum.MIC, dataModel);
                mic.setMicType(roomUser != null && roomUser.isMicOpen() ? BasicFunctionModel.MIC_ON : BasicFunctionModel.MIC_OFF);
                basicTools.add(mic);
            }
            BasicFunctionModel camera = new BasicFunctionModel(RoomToolTypeEnum.CAMERA, dataModel);
            camera.setCameraType(roomUser != null && roomUser.getCameraOpen() ? BasicFunctionModel.CAMERA_ON : BasicFunctionModel.CAMERA_OFF);
            basicTools.add(camera);
            basicTools.add(new BasicFunctionModel(RoomToolTypeEnum.CHANGE_CAMERA, dataModel));
            basicTools.add(new BasicFunctionModel(RoomToolTypeEnum.BEAUTIFY, dataModel));
        }

        TeacherRoomToolsModel model = new TeacherRoomToolsModel();
        model.setLiveToolList(liveTools);
        model.setBasicToolList(basicTools);
        return model;
    }

    @Override
    public void unbind() {
        binder.releaseToolbox();
    }
}
