/*
 * Holds what is shown once a consult has ended: the other party, a message, whether the service is
 * already evaluated, the service info and the room id. Only evaluated and roomId can change after
 * construction. roomId is not set by the constructor and stays null until setRoomId is called.
 * getServerInfoModel turns the held ServerInfoModel into a RecommendServerMsg card for display.
 */
package com.lanvovo.dashi.answer.consult.model;

import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.ServerInfoModel;

/**
 * @desc 获取 “咨询结束” 之后的服务信息 的model
 */
public class FinishConsultModel {

    // 对方头像、姓名等信息
    private RoomUserModel roomUser;

    private String message;

    // 本次服务是否已经评价
    private boolean evaluated;

    private ServerInfoModel serverInfo;

    public FinishConsultModel(RoomUserModel roomUser, String message, boolean evaluated, ServerInfoModel serverInfo) {
        this.roomUser = roomUser;
        this.message = message;
        this.evaluated = evaluated;
        this.serverInfo = serverInfo;
    }

    public RoomUserModel getRoomUser() {
        return roomUser;
    }

    public String getMessage() {
        return message;
    }

    public boolean getEvaluated() {
        return evaluated;
    }

    /**
     * Lets the screen mark the service as evaluated once the user has rated it, without rebuilding
     * the model.
     */
    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public ServerInfoModel getServerInfo() {
        return serverInfo;
    }

    /**
     * The chat room's card: the room it finished and the service it was for.
     */
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * The service as a recommended-service card, made from serverInfo.
     */
    public RecommendServerMsg getServerInfoModel() {
        // Without service info there is no card, so callers must handle a null result.
        if (serverInfo == null) {
            return null;
        }
        // Builds a new card on every call, and only name and intro are copied across from
        // serverInfo.
        RecommendServerMsg msg = new RecommendServerMsg();
        msg.setName(serverInfo.getName());
        msg.setIntro(serverInfo.getIntro());
        return msg;
    }
}
