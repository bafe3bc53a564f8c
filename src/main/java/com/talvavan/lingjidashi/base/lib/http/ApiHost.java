package com.talvavan.lingjidashi.base.lib.http;

import android.app.Application;

import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The one setting every API address of the HTTP layer goes through: the Java system property
 * {@value #PROPERTY} (for example "http://127.0.0.1:8080"). When it is unset, each address keeps
 * its own host.
 */
public final class ApiHost {

    public static final String PROPERTY = "app.api.base";

    /**
     * The API host the app talks to when the property is unset.
     */
    public static final String DEFAULT_BASE = "https://api.example";

    private ApiHost() {
    }

    /**
     * The configured base (scheme, host and port, no trailing slash), or null when unset.
     */
    public static String configuredBase() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * The API base: the property's value, else DEFAULT_BASE.
     */
    public static String base() {
        String configured = configuredBase();
        return configured != null ? configured : DEFAULT_BASE;
    }

    /**
     * The API address of a path ("/..." ).
     */
    public static String url(String path) {
        return base() + path;
    }

    /**
     * A full address written with its own host: with the property set, scheme, host and port are
     * replaced by the property's value and the rest is kept; unset, the address is returned as it
     * is.
     */
    public static String resolve(String address) {
        String configured = configuredBase();
        if (configured == null || address == null) {
            return address;
        }
        int schemeEnd = address.indexOf("://");
        if (schemeEnd < 0) {
            return address;
        }
        int pathStart = address.indexOf('/', schemeEnd + 3);
        return configured + (pathStart < 0 ? "" : address.substring(pathStart));
    }

    /**
     * Sets up the HTTP client every request of the app goes through (OkGo): with the property set,
     * each request is sent to the configured base instead of the host it names.
     */
    public static void install(Application application) {
        OkGo okGo = OkGo.getInstance().init(application);
        OkHttpClient client = okGo.getOkHttpClient();
        OkHttpClient.Builder builder = client != null ? client.newBuilder() : new OkHttpClient.Builder();
        okGo.setOkHttpClient(builder.addInterceptor(hostInterceptor()).build());
    }

    /**
     * Moves each request to the configured base (scheme, host, port and path prefix); without the
     * property requests pass unchanged.
     */
    public static Interceptor hostInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                okhttp3.Request request = chain.request();
                String configured = configuredBase();
                HttpUrl target = configured == null ? null : HttpUrl.parse(configured);
                if (target == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url();
                HttpUrl.Builder moved = url.newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port());
                String prefix = target.encodedPath();
                if (prefix.length() > 1 && !url.encodedPath().startsWith(prefix)) {
                    moved.encodedPath(prefix.replaceAll("/$", "") + url.encodedPath());
                }
                return chain.proceed(request.newBuilder().url(moved.build()).build());
            }
        };
    }
}
