/*
 * Describes one HTTP request for the Volley-based client. A mutable Builder collects URL, method,
 * headers, params, content type, priority and retry policy, and build() wraps that builder in an
 * HttpRequest whose getters read straight from it. Because the request keeps a reference to the
 * builder rather than a copy, changes made to the builder after build() stay visible through the
 * request; clone() yields a separate builder with its own header and param maps.
 */
package com.velviria.base.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * Implement HttpRequest body, contains request method, headers, params, etc.
 */
public class HttpRequest {

    /**
     * Shared with the Builder that created it, not copied.
     */
    private Builder builder;

    private HttpRequest(Builder builder) {
        this.builder=builder;
    }

    /** @see Builder#contentType */
    public String getEncoding() {
        // Returns the content type string, not the encoding field.
        return builder.contentType;
    }

    /** @see Builder#method */
    public int getMethod() {
        return builder.method;
    }

    /** @see Builder#headers */
    public Map<String, String> getHeaders() {
        return builder.headers;
    }

    /** @see Builder#params */
    public Map<String, String> getParams() {
        return builder.params;
    }

    /** @see Builder#priority */
    public Builder.Priority getPriority() {
        return builder.priority;
    }

    /** @see Builder#retryPolicy */
    public RetryPolicy getRetryPolicy() {
        return builder.retryPolicy;
    }

    /** @see Builder#url */
    public String getUrl() {
        return builder.url;
    }

    public static final class Builder implements Cloneable {
        Map<String, String> headers;
        Map<String, String> params;

        String encoding;
        String contentType;
        int method;
        Priority priority;
        RetryPolicy retryPolicy;
        String url;


        /**
         * Defaults: method 0, which is GET in Volley's Request.Method; form-urlencoded UTF-8
         * content type; NORMAL priority; and a retry policy of 20000 ms timeout, one retry and
         * backoff 1.0.
         */
        public Builder(String url){
            this.url = url;
            this.headers = new HashMap<String, String>();
            this.params = new HashMap<String, String>();
            this.encoding = "UTF-8";
            this.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            this.method = 0;
            this.priority = Priority.NORMAL;
            retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0F);
        }

        /**
         * Set request method
         */
        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        /**
         * Add param for request
         * @param name name = key
         * @param value value
         */
        public Builder addParam(String name, Object value) {
            // The value is stored as String.valueOf, so a null becomes the text "null" and 5
            // becomes "5"; adding the same name again overwrites the earlier value.
            params.put(name, String.valueOf(value));
            return this;
        }

        /**
         * Replaces the whole policy; for example (5000, 0, 1f) gives one 5 s attempt with no
         * retry.
         */
        public Builder setRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
            retryPolicy = new DefaultRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier);
            return this;
        }

        public HttpRequest build() {
            // The new request reads this builder live, so later setter calls on this builder also
            // change the built request.
            return new HttpRequest(this);
        }

        @Override
        public Object clone(){
            Builder builder = null;
            try {
                // super.clone copies fields shallowly, so the two map fields below are replaced
                // with their own copies; the RetryPolicy object stays shared with the original.
                builder = (Builder) super.clone();
                // The casts rely on the constructor having created both maps as HashMap.
                builder.headers = (Map<String, String>) ((HashMap<String, String>) this.headers).clone();
                builder.params = (Map<String, String>) ((HashMap<String, String>) this.params).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // Builder implements Cloneable, so super.clone does not throw here and a builder is
            // returned.
            return builder;
        }

        public enum Priority {
            LOW, NORMAL, HIGH, IMMEDIATE
        }

    }


}
