/*
 * Drives a DanmakuFlameMaster DanmakuView that shows comments scrolling over audio playback. init
 * must run first: it builds the DanmakuContext, loads the logo and prepares the view with an empty
 * parser. After that, addMessage places server comments at their popup time and addSelfMessage
 * places the user's own text just ahead of the view's current time. The lifecycle methods pass
 * straight through to the view. release drops the view, after which no more items are added until
 * init runs again.
 */
package com.lanvovo.dashi.fm.live.view.danmaku;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.CommentListItemModel;
import com.lanvovo.dashi.service.login.User;

import java.util.HashMap;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;
import oms.mmc.permissionsutil.utils.DensityUtil;

/**
 * 加载弹幕帮助类
 */
public class DanmakuHelper {

    /**
     * Text longer than this is dropped rather than cut short.
     */
    private static final int MAX_LENGTH = 30;

    private DanmakuView danmakuView;
    private DanmakuContext danmakuContext;
    private Context context;
    private Drawable logoDrawable;
    private User currentUser;

    /**
     * Each pass-through method does nothing before init or after release, because both leave
     * danmakuView null.
     */
    public void show() {
        if (danmakuView != null) {
            danmakuView.show();
        }
    }

    public void resume() {
        if (danmakuView != null) {
            danmakuView.resume();
        }
    }

    public void pause() {
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    /**
     * 显示并开始滚动弹幕
     */
    public void start() {
        if (danmakuView != null) {
            danmakuView.show();
            danmakuView.resume();
        }
    }

    /**
     * Stop only pauses, so the items stay on screen and start can continue from the same place.
     */
    public void stop() {
        pause();
    }

    /**
     * 弹幕时间与播放进度相差超过一秒时对齐到播放进度
     */
    public void syncProgress(long progress) {
        // With view time 5000, progress 5800 differs by 800 and is left alone, while 6200 differs
        // by 1200 and triggers a seek, so small drift causes no repeated seeks.
        if (danmakuView != null && Math.abs(danmakuView.getCurrentTime() - progress) > 1000) {
            danmakuView.seekTo(progress);
        }
    }

    public void release() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    /**
     * Reports false before init and after release.
     */
    public boolean isPrepared() {
        if (danmakuView != null) {
            return danmakuView.isPrepared();
        }
        return false;
    }

    public void hide() {
        if (danmakuView != null) {
            danmakuView.hide();
        }
    }

    /**
     * The activity is kept as context for reading text sizes and colors when items are added
     * later.
     */
    public void init(FragmentActivity activity, DanmakuView danmaku, DrawHandler.Callback callback) {
        context = activity;

        danmakuView = danmaku;
        danmakuContext = DanmakuContext.create();
        // The logo is drawn as a 22dp square in front of every message.
        int size = DensityUtil.dip2px(activity, 22.0F);
        logoDrawable = activity.getResources().getDrawable(R.drawable.base_common_logo);
        logoDrawable.setBounds(0, 0, size, size);

        // Type 1 items are limited to 5 lines.
        HashMap<Integer, Integer> maxCountLimit = new HashMap<>(1);
        maxCountLimit.put(1, 5);

        HashMap<Integer, Boolean> typeMap = new HashMap<>(2);
        typeMap.put(1, true);
        typeMap.put(5, true);

        // The invalidate callback uses the danmaku parameter, not the field, so release does not
        // change which view it targets.
        AvatarCacheStuffer stufferProxy = new AvatarCacheStuffer(activity,
                danmakuTime -> {
                    if (danmaku != null) {
                        danmaku.invalidateDanmaku(danmakuTime, false);
                    }
                });
        danmakuContext.
                setDanmakuStyle(2, new float[]{5})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.8f)
                .setScaleTextSize(1.0f)
                .setCacheStuffer(new BorderCacheStuffer(activity), stufferProxy)
                .setDuplicateMergingEnabled(false)
                .preventOverlapping(typeMap)
                .setMaximumLines(maxCountLimit)
                .setMaximumVisibleSizeInScreen(5);
        if (danmakuView != null) {
            // The parser returns an empty set, so the view starts with no items and every item
            // comes from the add methods.
            BaseDanmakuParser parser = createParser();

            // The callback is set before prepare, so it is already in place when preparation
            // finishes.
            danmakuView.setCallback(callback);
            danmakuView.prepare(parser, danmakuContext);
            danmakuView.showFPS(false);
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * The user's avatar is read only by addSelfMessage.
     */
    public void setUser(User user) {
        currentUser = user;
    }

    /**
     * Clears every item currently held by the view.
     */
    public void enableDanmaku() {
        if (danmakuView != null) {
            danmakuView.removeAllDanmakus(true);
        }
    }

    public void seekTo(long time) {
        if (danmakuView != null) {
            danmakuView.seekTo(time);
        }
    }

    /**
     * Unboxing a null Long here throws NullPointerException.
     */
    public void seekTo(Long time) {
        if (danmakuView != null) {
            danmakuView.seekTo(time);
        }
    }


    /**
     * 添加自己的弹幕
     *
     * @param info 内容
     */
    public void addSelfMessage(String info) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1, danmakuContext);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        // Null or empty text still passes and becomes an empty message in buildText, while text
        // over 30 characters returns silently.
        if (!TextUtils.isEmpty(info) && info.length() > MAX_LENGTH) {
            return;
        }

        // 弹幕默认白色
        danmaku.isMine = true;
        danmaku.text = buildText(logoDrawable, info);
        if (currentUser != null) {
            String avatar = currentUser.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                danmaku.url = avatar;
            }
        }

        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = false;


        // 显示时间
        long time = danmakuView.getCurrentTime() + 1400 + new Random().nextInt(200);
        // A burst starts when an item falls more than 1000 ms after the burst's first item, and
        // lastDanmakuTime is only moved at that point. Inside a burst, burstCount values 1 to 4
        // add nothing, 5 to 9 add 2000 ms and 10 adds 4000 ms, spreading rapid messages out in
        // groups of five.
        if (time - lastDanmakuTime > INTERVAL_MS) {
            lastDanmakuTime = time;
            burstCount = 1;
        } else {
            time += (burstCount / 5) * 2000L;
            burstCount++;
        }
        danmaku.setTime(time);
        danmaku.textSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_sp_18);
        danmaku.textColor = context.getResources().getColor(R.color.oms_mmc_white);
        danmaku.borderColor = Color.TRANSPARENT;

        danmakuView.addDanmaku(danmaku);
    }

    /**
     * 添加弹幕
     *
     * @param danmakuBean 弹幕实体
     */
    public void addMessage(CommentListItemModel danmakuBean) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1, danmakuContext);
        if (danmaku == null || danmakuView == null || danmakuBean == null) {
            return;
        }
        String info = danmakuBean.getContent();
        if (!TextUtils.isEmpty(info) && info.length() > MAX_LENGTH) {
            return;
        }

        // 间隔大于1s
        long time = danmakuBean.getPopupTime() * 1000L + 1500;
        boolean canShow = false;
        // canShow only sets priority. The item is added either way, and lastPopupTime moves only
        // when the gap from the last accepted popup is over 1000 ms.
        if (time - lastPopupTime > INTERVAL_MS) {
            canShow = true;
            lastPopupTime = time;
        }
        danmaku.isMine = danmakuBean.isMine();
        danmaku.text = buildText(logoDrawable, info);
        String avatar = danmakuBean.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            danmaku.url = avatar;
        }

        danmaku.padding = 5;
        // Only the user's own comment that passes the spacing check gets priority 1, and all
        // others get 0.
        danmaku.priority = (byte) (danmakuBean.isMine() && canShow ? 1 : 0);
        danmaku.isLive = false;

        // 显示时间
        danmaku.setTime(time);
        danmaku.textSize = context.getResources().getDimensionPixelSize(R.dimen.base_dimen_sp_18);
        danmaku.textColor = context.getResources().getColor(R.color.oms_mmc_white);
        danmaku.borderColor = Color.TRANSPARENT;

        danmakuView.addDanmaku(danmaku);
    }

    /**
     * "#" is a placeholder that the ImageSpan draws as the logo, so "hi" becomes "#  hi" showing
     * the logo, two spaces, then the text. If building the span throws, the plain text is returned
     * without the logo.
     */
    private SpannableStringBuilder buildText(Drawable drawable, String info) {
        if (info == null) {
            info = "";
        }
        try {
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder("#");
            spanStringBuilder.setSpan(new ImageSpan(drawable),
                    0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStringBuilder.append("  ").append(info);
            return spanStringBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new SpannableStringBuilder(info);
    }

    private BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {
            @Override
            protected master.flame.danmaku.danmaku.model.android.Danmakus parse() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        };
    }

    /**
     * Both timestamps start at 0, so the first item of each kind always starts a burst or passes
     * the spacing check. lastDanmakuTime and burstCount serve addSelfMessage, and lastPopupTime
     * serves addMessage.
     */
    private long lastDanmakuTime;
    private long lastPopupTime;
    private int burstCount = 1;
    private static final long INTERVAL_MS = 1000L;

}
