package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.tingzhi_dart.widgets.provider.PrayingLampProvider2x2;
import com.example.tingzhi_dart.widgets.worker.PrayingLampWorker2x2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** With the app started, a praying-lamp widget placed on the home screen schedules its worker. */
@RunWith(RobolectricTestRunner.class)
public class WidgetWorkTest {

    @Test
    public void aPlacedWidgetSchedulesItsWorker() throws Exception {
        startProviders();
        AppScreen.launch(AppScreen.intent(""));
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(PrayingLampProvider2x2.class, com.example.tingzhi_dart.R.layout.praying_lamp_widget_2x2);
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(PrayingLampWorker2x2.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    /** Creates the manifest's content providers, as Android does when it starts the app's process (Robolectric does not). */
    private static void startProviders() throws Exception {
        PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : app.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
