/*
 * Supplies one shared Gson for teacher chat messages. Numeric wrapper fields that fail to parse
 * become -1 instead of throwing. Text messages accept either an object with a content key or a
 * bare string, and online-status payloads also accept an array form. Callers go through
 * getInstance().fromJson, which prints the stack trace and returns null on a JsonSyntaxException.
 */
package com.lanvovo.dashi.answer.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;

import java.lang.reflect.Type;

/**
 * 咨老师聊天使用到的Gson工具类
 */
public class AskTeacherGsonHelper {

    /**
     * These adapters are keyed on the boxed classes, so they apply to Integer, Long, Float and
     * Double fields. Pretty printing affects only serialized output.
     */
    private Gson gson = new GsonBuilder()
            //解析整形
            .registerTypeAdapter(Integer.class, (JsonDeserializer<Integer>) AskTeacherGsonHelper::parseInteger)
            //解析长整形
            .registerTypeAdapter(Long.class, (JsonDeserializer<Long>) AskTeacherGsonHelper::parseLong)
            //解析浮点型
            .registerTypeAdapter(Float.class, (JsonDeserializer<Float>) AskTeacherGsonHelper::parseFloat)
            //解析双精度
            .registerTypeAdapter(Double.class, (JsonDeserializer<Double>) AskTeacherGsonHelper::parseDouble)
            //解析文本
            .registerTypeAdapter(TextMsg.class, new TextMsgDeserialize())
            //解析对方在线状态
            .registerTypeAdapter(ToUserOnlineModel.class, new AskTeacherGsonHelper.ToUserOnlineDeserialize())
            .setPrettyPrinting()
            .create();

    private static Integer parseInteger(
            JsonElement jsonElement,
            Type type,
            JsonDeserializationContext jsonDeserializationContext) throws JsonParseException{
        try {
            // Any failure gives -1. For example, "abc" throws NumberFormatException and returns
            // -1, which cannot be told apart from a real -1 in the JSON.
            return jsonElement.getAsInt();
        } catch (Exception e) {
            return -1;
        }
    }

    private static Long parseLong(
            JsonElement jsonElement,
            Type type,
            JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // Same fallback as parseInteger, with -1L for values that can't be read as a long.
            return jsonElement.getAsLong();
        } catch (Exception e) {
            return -1L;
        }
    }

    private static Float parseFloat(
            JsonElement jsonElement,
            Type type,
            JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // Same fallback, with -1f for values that can't be read as a float.
            return jsonElement.getAsFloat();
        } catch (Exception e) {
            return -1f;
        }
    }

    private static Double parseDouble(
            JsonElement jsonElement,
            Type type,
            JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // Same fallback, with -1d for values that can't be read as a double.
            return jsonElement.getAsDouble();
        } catch (Exception e) {
            return -1d;
        }
    }

    /**
     * Holder-class idiom: the instance is created during class initialization on the first
     * getInstance call, and the JVM's class-init locking makes that creation thread-safe.
     */
    private static final class SingleHolder {
        private static final AskTeacherGsonHelper instance = new AskTeacherGsonHelper();
    }

    public static AskTeacherGsonHelper getInstance(){
        return AskTeacherGsonHelper.SingleHolder.instance;
    }

    private AskTeacherGsonHelper(){}

    /**
     * Only JsonSyntaxException is caught. Other runtime exceptions, such as ones thrown inside the
     * custom deserializers, reach the caller.
     */
    public <T> T fromJson(String json, Type typeOfT){
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * {"content":"hi"} and the bare string "hi" both give a TextMsg with content "hi". An array,
     * or an object without content, gives null.
     */
    private class TextMsgDeserialize implements JsonDeserializer<TextMsg>{

        @Override
        public TextMsg deserialize(
                JsonElement jsonElement,
                Type type,
                JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // An object whose content is not a primitive makes getAsString throw rather than
            // return null.
            if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("content")){
                TextMsg textMsg = new TextMsg();
                String content = jsonElement
                        .getAsJsonObject()
                        .get("content")
                        .getAsString();
                textMsg.setContent(content);
                return textMsg;
            }else if (jsonElement.isJsonPrimitive()){
                String content = jsonElement.getAsString();
                return new TextMsg(content);
            }

            return null;
        }
    }

    private class ToUserOnlineDeserialize implements JsonDeserializer<ToUserOnlineModel> {

        @Override
        public ToUserOnlineModel deserialize(
                JsonElement jsonElement,
                Type type,
                JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            // An array such as [] gives a model whose to_user is an empty RoomUserModel, with no
            // fields read from the JSON.
            if (jsonElement.isJsonArray()){
                ToUserOnlineModel onlineModel = new ToUserOnlineModel();
                onlineModel.setToUser(new RoomUserModel());
                return onlineModel;
            }else if (jsonElement.isJsonObject()){
                JsonElement toUserJsonElement = jsonElement.getAsJsonObject().get("to_user");
                // An object without a to_user object falls through to null.
                if (toUserJsonElement != null && toUserJsonElement.isJsonObject()) {
                    RoomUserModel roomUserModel = new RoomUserModel();
                    JsonObject jsonObject = (JsonObject) toUserJsonElement;
                    // All five keys must be present. A missing key makes get return null, and the
                    // getAs call on it throws.
                    String id = jsonObject.get("id").getAsString();
                    // The JSON key type becomes the model's user type.
                    int type1 = jsonObject.get("type").getAsInt();
                    String avatar = jsonObject.get("avatar").getAsString();
                    String nickname = jsonObject.get("nickname").getAsString();
                    int isOnline = jsonObject.get("is_online").getAsInt();
                    roomUserModel.setId(id);
                    roomUserModel.setAvatar(avatar);
                    roomUserModel.setUserType(type1);
                    roomUserModel.setNickname(nickname);
                    roomUserModel.setIsOnline(isOnline);

                    ToUserOnlineModel onlineModel = new ToUserOnlineModel();
                    onlineModel.setToUser(roomUserModel);
                    return onlineModel;
                }
            }

            return null;
        }
    }
}
