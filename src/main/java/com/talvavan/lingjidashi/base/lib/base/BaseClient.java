package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the "client" classes that do a page's requests for it. A client belongs to a page (its
 * LifecycleOwner): the subscriptions it adds are disposed when the page is destroyed, and the UI it
 * reports to (an IClient) is let go then.
 */
public abstract class BaseClient {

    /**
     * The UI a client reports to.
     */
    public interface IClient {
    }

    /**
     * A page view driven by a client.
     */
    public interface BaseView extends IClient {
    }

    protected final LifecycleOwner lifecycleOwner;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private IClient client;
    private String tag;

    public BaseClient(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.tag = getClass().getName();
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                BaseClient.this.onDestroy();
            }
        });
    }

    // ---- results ----

    public static boolean isSuccess(HttpModel<?> model) {
        return model != null && model.isSuccess();
    }

    public static boolean isFail(HttpModel<?> model) {
        return !isSuccess(model);
    }

    /**
     * True on success; otherwise the server's message is shown to the user.
     */
    public static boolean checkResult(HttpModel<?> model) {
        if (isSuccess(model)) {
            return true;
        }
        if (model != null && !model.isMsgNull()) {
            showMessage(model.getMsg());
        }
        return false;
    }

    public static boolean checkResponse(HttpModel<?> model) {
        return checkResult(model);
    }

    public static void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(ContextProvider.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tells the user the request failed for want of a network.
     */
    public static void showNetworkError() {
        Toast.makeText(ContextProvider.getInstance().getContext(), R.string.base_net_error,
                Toast.LENGTH_SHORT).show();
    }

    public static void handleError() {
        showNetworkError();
    }

    // ---- owner ----

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public LifecycleOwner getOwner() {
        return lifecycleOwner;
    }

    /**
     * The page's activity: the owner itself or the activity of an owning fragment.
     */
    public FragmentActivity getActivity() {
        if (lifecycleOwner instanceof FragmentActivity) {
            return (FragmentActivity) lifecycleOwner;
        }
        if (lifecycleOwner instanceof Fragment) {
            return ((Fragment) lifecycleOwner).getActivity();
        }
        return null;
    }

    public Context getContext() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity : ContextProvider.getInstance().getContext();
    }

    // ---- UI ----

    public void bindClient(IClient client) {
        this.client = client;
    }

    public void setClient(IClient client) {
        bindClient(client);
    }

    public IClient getClient() {
        return client;
    }

    /**
     * Binds the login page or callback that this client reports to; a UI with a loading state
     * gets it shown and hidden by the client.
     */
    public void initLoginView(Object view) {
        if (view instanceof IClient) {
            bindClient((IClient) view);
        }
    }

    /**
     * Back to the state before a request: its loading hidden and its pending requests dropped.
     */
    public void resetState() {
        hideLoading();
        disposables.clear();
    }

    public void initTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Shows the UI's loading state when the UI has one.
     */
    public void showLoading() {
        if (client instanceof LoadingView) {
            ((LoadingView) client).showLoading();
        }
    }

    public void hideLoading() {
        if (client instanceof LoadingView) {
            ((LoadingView) client).hideLoading();
        }
    }

    /**
     * A UI that shows a loading state.
     */
    public interface LoadingView extends IClient {
        void showLoading();

        void hideLoading();
    }

    // ---- subscriptions ----

    /**
     * Cancels the http requests that were sent with this tag.
     */
    public void cancelRequest(String tag) {
        com.lzy.okgo.OkGo.getInstance().cancelTag(tag);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void onDestroy() {
        disposables.clear();
        client = null;
    }
}
