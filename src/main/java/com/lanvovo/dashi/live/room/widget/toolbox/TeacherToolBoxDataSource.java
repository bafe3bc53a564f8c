package com.lanvovo.dashi.live.room.widget.toolbox;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.item.TeacherRoomToolsViewBinder;
import com.lanvovo.dashi.live.room.model.BasicFunctionModel;
import com.lanvovo.dashi.live.room.model.TeacherRoomToolsModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * The teacher's tool box: one row of live tools (camera, gallery, follow card, reward and server
 * recommendation with their countdowns, pai pan, tests, PK, management) and one of basic tools
 * (speech ban, mic, camera, switch camera, beauty, share). The basic tools' second and third
 * entries are the mic and the camera.
 */
public class TeacherToolBoxDataSource implements ToolBoxDataSource {

    private final TeacherRoomToolsViewBinder binder = new TeacherRoomToolsViewBinder();
    private ToolboxActionListener listener;

    @Override
    public void setListener(ToolboxActionListener listener) {
        this.listener = listener;
        binder.setRoleAndToolbox(UserRoleEnum.TEACHER, listener);
    }

    @Override
    public void bind(Context context, LifecycleOwner owner, Items items, RAdapter adapter, ToolBoxDataModel dataModel, TextView title) {
        binder.setRoleAndToolbox(UserRoleEnum.TEACHER, listener);
        adapter.register(TeacherRoomToolsModel.class, binder);
        if (title != null) {
            title.setText(R.string.live_room_teacher_tool_box_title);
        }
        items.clear();
        items.add(buildModel(dataModel));
        adapter.notifyDataSetChanged();
    }

    private TeacherRoomToolsModel buildModel(ToolBoxDataModel dataModel) {
        List<BasicFunctionModel> liveTools = new ArrayList<>();
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.TAKE_CAMERA, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.CHOOSE_GALLERY, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.FOLLOW_CARD, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.REWARD, true, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.SERVER_RECOMMEND, true, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.BA_ZI_PAI_PAN, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.ZI_WEI_PAI_PAN, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.TAROT, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.EMOTION, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.ATTACHMENT_PK, dataModel));
        liveTools.add(new BasicFunctionModel(RoomToolTypeEnum.LIVE_MANAGE, dataModel));

        LiveRoomManager manager = LiveRoomManager.getInstance();
        List<BasicFunctionModel> basicTools = new ArrayList<>();
        basicTools.add(new BasicFunctionModel(RoomToolTypeEnum.SET_FORBID_TYPE, BasicFunctionModel.FORBID_TYPE_OFF, dataModel));
        BasicFunctionModel mic = new BasicFunctionModel(RoomToolTypeEnum.MIC, dataModel);
        mic.setMicType(manager.isMicOn() ? BasicFunctionModel.MIC_ON : BasicFunctionModel.MIC_OFF);
        basicTools.add(mic);
        BasicFunctionModel camera = new BasicFunctionModel(RoomToolTypeEnum.CAMERA, dataModel);
        camera.setCameraType(manager.isCameraOn() ? BasicFunctionModel.CAMERA_ON : BasicFunctionModel.CAMERA_OFF);
        basicTools.add(camera);
        basicTools.add(new BasicFunctionModel(RoomToolTypeEnum.CHANGE_CAMERA, dataModel));
        basicTools.add(new BasicFunctionModel(RoomToolTypeEnum.BEAUTIFY, dataModel));
        basicTools.add(new BasicFunctionModel(RoomToolTypeEnum.SHARE, dataModel));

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
