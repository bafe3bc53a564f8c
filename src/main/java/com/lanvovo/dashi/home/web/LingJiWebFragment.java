package com.lanvovo.dashi.home.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.MMCWebViewClient;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebViewController;

/**
 * The app's web page: loads the url of its WebIntentParams (argument
 * "com_velviria_web_intent_params") with the app's JS bridge (online pay).
 */
public class LingJiWebFragment extends Fragment {

    public static final String KEY_PARAMS = "com_velviria_web_intent_params";
    private static final String JS_BRIDGE_NAME = "lingjiJs";

    private WebView webView;
    private MMCWebChromeClient chromeClient;

    public static LingJiWebFragment newInstance(WebIntentParams params) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_PARAMS, params);
        LingJiWebFragment fragment = new LingJiWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebIntentParams params = getArguments() == null ? null : getArguments().getParcelable(KEY_PARAMS);
        WebViewController controller = new WebViewController(webView);
        controller.initWebSettings();
        controller.setWebViewClient(new MMCWebViewClient(requireActivity()));
        chromeClient = new MMCWebChromeClient(requireActivity(), this::startActivityForResult);
        controller.setWebChromeClient(chromeClient);
        controller.addJsInterface(new LingjiJsCallBack(requireActivity(), null, webView, params), JS_BRIDGE_NAME);
        if (params != null && params.getUrl() != null) {
            webView.loadUrl(params.getUrl());
        }
    }

    /**
     * Steps back in the page history; false when there is none.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chromeClient != null) {
            chromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
