package com.velviria.talvavan;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.lanvovo.dashi.live.LiveSdkDelegateImpl;
import com.melterio.livesdk.LiveSdk;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.utils.KVUtil;

import java.lang.reflect.Method;

import oms.mmc.tools.ChannelUtil;

/**
 * The app's Application (named in the manifest). Before the base class starts the router and the
 * two start-up stages, it readies what they read: the key-value store, the app's configuration and
 * ARouter's route tables: the app's, made by the build, and ARouter's own, whose service fills
 * @Autowired fields (ARouter's own scan of the APK's dex files finds none here).
 */
public class TalvavanApplication extends BaseLingJiApplication {

    @Override
    public void onCreate() {
        KVUtil.init(this);
        AppConfig.getInstance().init(ChannelUtil.getChannel(this), getPackageName(), false);
        AppConfig.getInstance().setAgreementUrls(ApiHost.url("/agreement/privacy.html"), ApiHost.url("/agreement/user.html"));
        registerRoutes();
        super.onCreate();
    }

    @Override
    protected void onInitAfterAgreement() {
        OnlineConfig.getInstance().fetchParams();
        LiveSdk.INSTANCE.init(this, new LiveSdkDelegateImpl());
    }

    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"ARouter$$Root$$app", "ARouter$$Providers$$app",
                    "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route tables could not be registered", e);
        }
    }
}
