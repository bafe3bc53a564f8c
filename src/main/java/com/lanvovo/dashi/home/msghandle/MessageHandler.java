/*
 * Routes incoming messages by a numeric type code to app services looked up through Router.
 * dispatchMessage parses the JSON content: type 102 asks the home service to refresh to a
 * global_type, 103 hands global_type to MMCUtil.openGlobalType, and 110 passes global_type,
 * func_type and an optional data object to dispatchToService. dispatchToService picks a service by
 * globalType and a method by functionType. Unmatched codes or types do nothing, and parse or
 * lookup failures are caught and printed rather than thrown.
 */
package com.lanvovo.dashi.home.msghandle;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.message.InteractType;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.router.Router;

import oms.mmc.util.MMCUtil;

public class MessageHandler {

    /**
     * content must be a JSON object string. Example: type "102" with {"global_type":"x"} makes the
     * home service refresh to x, while any type other than the three codes is ignored.
     */
    public static void dispatchMessage(Context context, String type, String content) {
        JsonParser jsonParser = new JsonParser();
        switch (type) {
            case "102":
                try {
                    JsonObject msg = jsonParser.parse(content).getAsJsonObject();
                    // A missing global_type makes get return null and getAsString throw, which the
                    // catch below absorbs.
                    String globalType = msg.get("global_type").getAsString();
                    HomeService homeService = (HomeService) Router.navigate("/homes/main");
                    if (null != homeService) {
                        homeService.refreshGlobalType(globalType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "103":
                try {
                    JsonObject msg = jsonParser.parse(content).getAsJsonObject();
                    MMCUtil.openGlobalType(context, msg.get("global_type").getAsString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "110":
                try {
                    JsonObject msg = jsonParser.parse(content).getAsJsonObject();
                    String globalType = msg.get("global_type").getAsString();
                    String functionType = msg.get("func_type").getAsString();
                    JsonElement jsonElement = msg.get("data");
                    // An absent data key becomes null, but a non-object value such as a string or
                    // JSON null makes getAsJsonObject throw and aborts the dispatch.
                    JsonObject dataElement = jsonElement != null ?  jsonElement.getAsJsonObject() : null;
                    // Exceptions from dispatchToService, such as a data object without an id, are
                    // not caught there and land in this catch.
                    dispatchToService(context, globalType, functionType, dataElement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * topic and ask_question need a non-null data object; message ignores it.
     */
    private static void dispatchToService(Context context, String globalType, String functionType, JsonObject data) {
        switch (globalType) {
            case "topic":
                TopicService publishService = (TopicService) Router.navigate("/topics/main");
                if (publishService != null && data != null) {
                    // id is read before functionType is checked, so a missing id throws even when
                    // no function type matches.
                    String id = data.get("id").getAsString();
                    switch (functionType) {
                        case "publish_topic":
                            publishService.onTopicPublished(id);
                            break;
                        case "publish_viewpoint":
                            publishService.onViewpointPublished(id);
                            break;
                    }
                }
                break;
            case "ask_question":
                AnswerService answerService = (AnswerService) Router.navigate("/answers/main");
                if (answerService != null && data != null) {
                    // Both from_uid and room_id must be present; either one missing throws up to
                    // dispatchMessage's catch.
                    String uid = data.get("from_uid").getAsString();
                    String roomId = data.get("room_id").getAsString();//房间id
                    switch (functionType) {
                        case "free_chat_room":
                            answerService.startFreeChat(uid, roomId);
                            break;
                        case "pay_chat_room":
                            answerService.startPayChat(uid, roomId);
                            break;
                    }
                }
                break;
            case "message":
                MessageService messageService = (MessageService) Router.navigate("/messages/main");
                // The message service must exist even for the "message" function, which only calls
                // the home service.
                if (messageService != null) {
                    switch (functionType) {
                        case "message":
                            HomeService homeService = (HomeService) Router.navigate("/homes/main");
                            if (null != homeService) {
                                homeService.refreshType(HomeTypeEnum.MESSAGE,null);
                            }
                            break;
                        case "notice":
                            //打开通知中心
                            messageService.showNotice();
                            break;
                        case "service":
                            messageService.showService();
                            break;
                        case "interact":
                            messageService.showInteract();
                            break;
                        case "interact_like":
                            // The four interact_* functions differ only in the InteractType code
                            // passed to showInteractDetail.
                            messageService.showInteractDetail(InteractType.LIKE.getType());
                            break;
                        case "interact_comment":
                            messageService.showInteractDetail(InteractType.COMMENT.getType());
                            break;
                        case "interact_topic_reply":
                            messageService.showInteractDetail(InteractType.REPLY_TOPIC.getType());
                            break;
                        case "interact_topic_invite":
                            messageService.showInteractDetail(InteractType.INVITE.getType());
                            break;
                    }
                }
                break;
        }
    }
}
