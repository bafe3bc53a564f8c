package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Request callback whose answer is parsed into the given type (see ModelConvert).
 */
public abstract class ModelCallback<T> extends AbsCallback<T> {

    private final ModelConvert<T> convert;

    /**
     * For an anonymous subclass: the answer is parsed into its type argument.
     */
    public ModelCallback() {
        Type superType = getClass().getGenericSuperclass();
        Type type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : String.class;
        this.convert = new ModelConvert<>(type);
    }

    public ModelCallback(Type type) {
        this.convert = new ModelConvert<>(type);
    }

    public ModelCallback(Class<T> clazz) {
        this.convert = new ModelConvert<>(clazz);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return convert.convertResponse(response);
    }
}
