package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.home.activity.VoiceActivity;
import com.lanvovo.dashi.topic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Basic mode (no privacy consent): VoiceActivity holds the topic square, its two tabs over its two pages. */
@RunWith(RobolectricTestRunner.class)
public class BasicModeTest {

    @Test
    public void basicModeShowsTheTopicSquareWhoseTabsSwitchItsPages() throws Exception {
        Activity voice = AppScreen.launch(AppScreen.intent("-n " + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + VoiceActivity.class.getName()));
        assertEquals(VoiceActivity.class, voice.getClass());
        assertTrue(AppScreen.texts().toString(), AppScreen.texts().contains("同意隐私政策，使用全部功能"));

        View square = voice.findViewById(com.lanvovo.dashi.home.R.id.fragment);
        ViewPager pages = square.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        assertNotNull("the recommended topics' list", pages.findViewById(R.id.base_refresh_list));
        assertNotNull("the FM recommendations' list", pages.findViewById(R.id.base_recycler_view));

        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) square.findViewById(R.id.magic_indicator)).getNavigator();
        assertEquals(2, tabs.getAdapter().getCount());
        ((View) tabs.getPagerTitleView(1)).performClick();
        AppScreen.settle();
        assertEquals(1, pages.getCurrentItem());
    }
}
