package com.talvavan.lingjidashi.base.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.http.rx.ApiExceptionHandler;
import com.talvavan.lingjidashi.base.lib.http.rx.ApiExceptionHandler.ApiException;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The HTTP layer: parsing an answer into the app's envelope, its success rule, errors and delivery. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibHttpTest {

    /** The in-memory stores outlive a test (ShadowMMKV has no resetter here): start logged out. */
    @Before
    public void loggedOut() {
        com.talvavan.lingjidashi.base.lib.core.UserCenter.logout(false);
    }

    private static Response answer(String json) {
        return new Response.Builder()
                .request(new Request.Builder().url("https://api.example.com/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
    }

    @Test
    public void answerIsParsedAndOnlyCode200WithDataSucceeds() throws Throwable {
        Type type = new TypeToken<HttpModel<StateModel>>() { }.getType();

        HttpModel<StateModel> ok = new ModelConvert<HttpModel<StateModel>>(type)
                .convertResponse(answer("{\"code\":200,\"msg\":\"ok\",\"data\":{\"state\":3}}"));
        assertTrue(ok.isSuccess());
        assertEquals(3, ok.getData().getState());
        assertTrue(HttpModel.dataSuccess(ok));

        HttpModel<StateModel> failed = new ModelConvert<HttpModel<StateModel>>(type)
                .convertResponse(answer("{\"code\":500,\"msg\":\"busy\",\"data\":{\"state\":1}}"));
        assertFalse(failed.isSuccess());
        assertEquals("busy", failed.getMsg());
        assertFalse(HttpModel.dataSuccess(failed));

        HttpModel<StateModel> empty = new ModelConvert<HttpModel<StateModel>>(type)
                .convertResponse(answer("{\"code\":200,\"msg\":\"\"}"));
        assertTrue(empty.isSuccess());
        assertFalse(HttpModel.dataSuccess(empty));
        assertFalse(HttpModel.dataSuccess(null));

        // By class, and by the type argument of an anonymous converter / callback.
        StateModel byClass = new ModelConvert<>(StateModel.class).convertResponse(answer("{\"state\":7}"));
        assertEquals(7, byClass.getState());
        HttpModel<StateModel> anon = new ModelConvert<HttpModel<StateModel>>() { }
                .convertResponse(answer("{\"code\":200,\"data\":{\"state\":5}}"));
        assertEquals(5, anon.getData().getState());
        HttpModel<StateModel> viaCallback = new ModelCallback<HttpModel<StateModel>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<HttpModel<StateModel>> response) {
            }
        }.convertResponse(answer("{\"code\":200,\"data\":{\"state\":9}}"));
        assertEquals(9, viaCallback.getData().getState());

        // With no type at all the body text itself is the result.
        Object text = new ModelConvert<>().convertResponse(answer("{\"code\":200}"));
        assertEquals("{\"code\":200}", text);
    }

    @Test
    public void failuresBecomeErrorCodes() {
        retrofit2.HttpException notFound = new retrofit2.HttpException(retrofit2.Response.error(404,
                ResponseBody.create(MediaType.parse("text/plain"), "nope")));
        assertEquals(404, ApiExceptionHandler.handleException(notFound).getCode());
        assertEquals(ApiExceptionHandler.PARSE_ERROR,
                ApiExceptionHandler.handleException(new JsonSyntaxException("bad")).getCode());
        assertEquals(ApiExceptionHandler.NETWORK_ERROR,
                ApiExceptionHandler.handleException(new SocketTimeoutException("slow")).getCode());
        assertEquals(ApiExceptionHandler.NETWORK_ERROR,
                ApiExceptionHandler.handleException(new IOException("down")).getCode());
        ApiException unknown = ApiExceptionHandler.handleException(new IllegalStateException("odd"));
        assertEquals(ApiExceptionHandler.UNKNOWN_ERROR, unknown.getCode());
        assertEquals("odd", unknown.getMessage());
        assertSame(unknown, ApiExceptionHandler.handleException(unknown));
        assertEquals(ApiExceptionHandler.UNKNOWN_ERROR, ApiExceptionHandler.handleException(null).getCode());
    }

    @Test
    public void resultsReachOnlyAPageStillThere() {
        TestOwner page = new TestOwner();
        PublishSubject<String> request = PublishSubject.create();
        List<String> got = new ArrayList<>();
        HttpObserver<String> observer = new HttpObserver<String>(null, page) {
            @Override
            public void onNext(@NonNull String s) {
                got.add(s);
            }
        };
        request.subscribe(observer);
        assertEquals(1, page.registry.getObserverCount());

        request.onNext("first");
        page.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(observer.isDisposed());
        assertFalse(request.hasObservers());
        request.onNext("late");
        assertEquals(List.of("first"), got);

        // A failed request is reported to onError and lets go of the page.
        TestOwner other = new TestOwner();
        PublishSubject<String> failing = PublishSubject.create();
        List<Throwable> errors = new ArrayList<>();
        failing.subscribe(new HttpObserver<String>(null, other) {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                errors.add(e);
            }
        });
        assertEquals(1, other.registry.getObserverCount());
        IOException down = new IOException("down");
        failing.onError(down);
        assertEquals(List.of(down), errors);
        assertEquals(0, other.registry.getObserverCount());
    }

    @Test
    public void requestsCarryTheLoginWhenLoggedIn() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        HttpConfig.applyHeadersAndParams(RuntimeEnvironment.getApplication(), params, headers, "/x", HttpMethod.GET);
        assertNull(headers.get(HttpConfig.HEADER_TOKEN));
        assertFalse(params.urlParamsMap.containsKey("uid"));
        assertEquals(List.of("android"), params.urlParamsMap.get("platform"));

        LoginPrefs.setToken("tok-9");
        LoginPrefs.setUid("99");
        params = new HttpParams();
        headers = new HttpHeaders();
        HttpConfig.applyHeadersAndParams(RuntimeEnvironment.getApplication(), params, headers, "/x", HttpMethod.GET);
        assertEquals("tok-9", headers.get(HttpConfig.HEADER_TOKEN));
        assertEquals(List.of("99"), params.urlParamsMap.get("uid"));

        // A request that names its own uid keeps it.
        params = new HttpParams();
        params.put("uid", "7");
        HttpConfig.applyHeadersAndParams(RuntimeEnvironment.getApplication(), params, new HttpHeaders(), "/x", HttpMethod.GET);
        assertEquals(List.of("7"), params.urlParamsMap.get("uid"));
    }

    private static final class TestOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        TestOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
