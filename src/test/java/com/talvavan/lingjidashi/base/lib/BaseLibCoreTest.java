package com.talvavan.lingjidashi.base.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.manager.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The base library's login session and the fragment stack of its base activity. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibCoreTest {

    /** The in-memory stores outlive a test (ShadowMMKV has no resetter here): start logged out. */
    @Before
    public void loggedOut() {
        com.talvavan.lingjidashi.base.lib.core.UserCenter.logout(false);
    }

    @Test
    public void loginIsKeptAndToldAndLogoutClearsIt() {
        List<Boolean> told = new ArrayList<>();
        LoginManager.OnLoginStateChangeListener listener = told::add;
        LoginManager.getInstance().addLoginStateChangeListener(listener);
        LoginManager.getInstance().addLoginStateChangeListener(listener); // added once only
        try {
            assertFalse(UserCenter.isLogin());
            assertTrue(LoginPrefs.isFirstLogin());

            UserCenter.login("tok-1", "42");
            assertTrue(UserCenter.isLogin());
            assertTrue(LoginManager.getInstance().isLogin());
            assertFalse(UserCenter.isVisitor());
            assertEquals("tok-1", UserCenter.getToken());
            assertEquals("42", UserCenter.getUid());
            assertFalse(LoginPrefs.isFirstLogin());
            assertEquals(List.of(true), told);

            // Logout without the welcome page: the session goes and nobody is told.
            LoginPrefs.setTeacher(true);
            LoginPrefs.setLastBindTime(1234L);
            UserCenter.setUserInfo("a.png", "Nick", 2);
            UserCenter.logout(false);
            assertFalse(UserCenter.isLogin());
            assertEquals("", UserCenter.getToken());
            assertEquals("", UserCenter.getUid());
            assertFalse(UserCenter.isTeacher());
            assertEquals(0L, UserCenter.getLastBindTime());
            assertEquals("", UserCenter.getNickname());
            assertEquals(List.of(true), told);

            // Logout to the welcome page (not in this build, so not checked): cleared and the listeners told.
            UserCenter.login("tok-2", "43");
            UserCenter.logout(true);
            assertFalse(LoginManager.getInstance().isLogin());
            assertEquals("", UserCenter.getUid());
            assertEquals(List.of(true, true, false), told);

            LoginManager.getInstance().removeLoginStateChangeListener(listener);
            UserCenter.login("tok-3", "44");
            assertEquals(3, told.size());
        } finally {
            LoginManager.getInstance().removeLoginStateChangeListener(listener);
        }
    }

    @Test
    public void backPopsTheFragmentStackThenFinishes() {
        StackActivity activity = Robolectric.buildActivity(StackActivity.class).setup().get();
        PageFragment root = new PageFragment();
        PageFragment second = new PageFragment();
        PageFragment third = new PageFragment();

        activity.loadRootFragment(StackActivity.CONTAINER, root);
        idle();
        assertSame(root, activity.getTopFragment());
        root.start(second);          // a fragment starts the next one on top of itself
        idle();
        activity.start(third);       // the activity starts one on top of the top fragment
        idle();
        assertSame(third, activity.getTopFragment());
        assertEquals(StackActivity.CONTAINER, third.getId());
        assertTrue(root.isHidden() && second.isHidden());
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The top fragment may take the back key: nothing pops.
        third.takesBack = true;
        activity.onBackPressed();
        idle();
        assertSame(third, activity.getTopFragment());
        third.takesBack = false;

        activity.onBackPressed();
        idle();
        assertSame(second, activity.getTopFragment());
        assertFalse(third.isAdded());
        assertFalse(second.isHidden());

        activity.onBackPressed();
        idle();
        assertSame(root, activity.getTopFragment());
        assertFalse(root.isHidden());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        // Only the root left: back leaves the page instead of emptying it.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        assertSame(root, activity.getTopFragment());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page of the app: the base activity with one container. */
    public static class StackActivity extends BaseLingJiActivity {
        static final int CONTAINER = 0x7f0fff01;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void initView() {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    public static class PageFragment extends BaseLingJiFragment {
        boolean takesBack;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public boolean onBackPressed() {
            return takesBack;
        }
    }
}
