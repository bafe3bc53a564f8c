package com.lanvovo.dashi.reward;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;

/**
 * 粉丝星球转盘：直播间底部栏打开的转盘游戏页，按房间 lid 与主播 uid 加载。
 */
public class FansStarGameFragment extends DialogFragment {

    private static final String EXTRA_L_ID = "extra_l_id";
    private static final String EXTRA_T_UID = "extra_t_uid";

    public static FansStarGameFragment newInstance(String lid, String teacherUid) {
        FansStarGameFragment fragment = new FansStarGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_L_ID, lid);
        bundle.putString(EXTRA_T_UID, teacherUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getGameUrl());
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 底部弹出，宽度占满
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
    }

    private String getGameUrl() {
        Bundle arguments = getArguments();
        String lid = arguments == null ? null : arguments.getString(EXTRA_L_ID);
        String teacherUid = arguments == null ? null : arguments.getString(EXTRA_T_UID);
        Uri.Builder builder = Uri.parse(UrlConstants.FANS_STAR_GAME_URL).buildUpon();
        if (lid != null) {
            builder.appendQueryParameter("lid", lid);
        }
        if (teacherUid != null) {
            builder.appendQueryParameter("t_uid", teacherUid);
        }
        return builder.build().toString();
    }
}
