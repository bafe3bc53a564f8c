package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the JSON body of an answer into the model the request asked for: the given type, else
 * the given class, else the type argument of an anonymous subclass, else the body text itself.
 */
public class ModelConvert<T> implements Converter<T> {

    private static final Gson GSON = new Gson();

    private Type type;
    private Class<T> clazz;

    public ModelConvert() {
    }

    public ModelConvert(Type type) {
        this.type = type;
    }

    public ModelConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        if (type != null) {
            return GSON.fromJson(json, type);
        }
        if (clazz != null) {
            return GSON.fromJson(json, clazz);
        }
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return GSON.fromJson(json, ((ParameterizedType) superType).getActualTypeArguments()[0]);
        }
        return (T) json;
    }
}
