/*
 * Holds one shared Gson, built once in a static block, and wraps its parse and write calls. Fields
 * declared as the boxed types Integer, Long, Float and Double go through lenient deserializers,
 * which turn an unreadable value into -1 instead of failing the whole parse. The fromJson
 * overloads return null on malformed text rather than throwing, and output is pretty-printed.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson工具类
 */
public class GsonUtil {
    private static Gson gson = null;

    static {
        gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, (JsonDeserializer<Integer>) (json, typeOfT, context) -> deserializeInt(json, typeOfT, context))
                .registerTypeAdapter(Long.class, (JsonDeserializer<Long>) (json, typeOfT, context) -> deserializeLong(json, typeOfT, context))
                .registerTypeAdapter(Float.class, (JsonDeserializer<Float>) (json, typeOfT, context) -> deserializeFloat(json, typeOfT, context))
                .registerTypeAdapter(Double.class, (JsonDeserializer<Double>) (json, typeOfT, context) -> deserializeDouble(json, typeOfT, context))
                .setPrettyPrinting()
                .create();
    }

    // 异常空字符串解析
    private static Integer deserializeInt(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // getAsInt also parses a string value: "12" gives 12, while "" or "abc" throws and the
            // method returns -1.
            return json.getAsInt();
        } catch (Exception e) {

        }
        return -1;
    }

    private static Long deserializeLong(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return json.getAsLong();
        } catch (Exception e) {

        }
        // Same fallback as deserializeInt: any parse failure yields -1 of this type.
        return Long.valueOf(-1);
    }

    private static Float deserializeFloat(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return json.getAsFloat();
        } catch (Exception e) {

        }
        return Float.valueOf(-1);
    }

    private static Double deserializeDouble(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return json.getAsDouble();
        } catch (Exception e) {

        }
        return Double.valueOf(-1);
    }

    protected GsonUtil() {
    }

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        T result = null;
        try {
            // Only JsonSyntaxException is caught, so malformed text gives null. The TypeToken
            // keeps generic types such as List<String>, which a Class cannot express.
            result = gson.fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJson(Object object) {
        // Pretty printing in the shared builder makes this indented, multi-line text.
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, java.lang.reflect.Type type) {
        try {
            // For a Type built elsewhere, for example from a TypeToken's getType(); bad syntax
            // gives the same null result.
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
