package com.lanvovo.dashi.home.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import oms.mmc.web.WebIntentParams;

/**
 * Shows one web page (LingJiWebFragment) for the given WebIntentParams.
 */
public class LingJiWebActivity extends FragmentActivity {

    private static final String KEY_CONTAINER_ID = "lingji_web_container_id";

    private int mContainerId = View.NO_ID;

    public static void launch(Context context, WebIntentParams params) {
        Intent intent = new Intent(context, LingJiWebActivity.class);
        intent.putExtra(LingJiWebFragment.KEY_PARAMS, params);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        setContentView(container);
        if (savedInstanceState == null) {
            WebIntentParams params = getIntent().getParcelableExtra(LingJiWebFragment.KEY_PARAMS);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), LingJiWebFragment.newInstance(params))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LingJiWebFragment && ((LingJiWebFragment) fragment).goBack()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
