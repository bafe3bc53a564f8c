/*
 * Pairs a PermissionCallback with a Runnable for one permission request; instances come only from
 * Builder.build, since the constructor is private, and either value stays null if the builder
 * never set it.
 */
package oms.mmc.permissionsutil.entity;

import oms.mmc.permissionsutil.callback.PermissionCallback;

public class RequestEntry {

    private PermissionCallback callback;
    private Runnable runnable;

    private RequestEntry() {

    }

    /**
     * Copies both builder fields onto this entry and returns it; being public, a later call
     * replaces the values of an entry already built.
     */
    public RequestEntry applyBuilder(Builder builder) {
        this.callback = builder.callback;
        this.runnable = builder.runnable;
        return this;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public PermissionCallback getCallback() {
        return callback;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * 权限请求参数封装类
     */
    public static class Builder {
        private PermissionCallback callback;
        private Runnable runnable;


        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }

        public RequestEntry build() {
            return new RequestEntry().applyBuilder(this);
        }
    }
}
