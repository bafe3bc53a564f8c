package oms.mmc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.permissionsutil.PermissionHelper;
import oms.mmc.permissionsutil.PermissionUtil;
import oms.mmc.permissionsutil.callback.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Permission requests report granted or the denied permissions to their callback. */
@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    /** Records the callback's answers: "granted" or the denied list. */
    private static class Recorder implements PermissionCallback {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied(List<String> permissions) {
            answers.add(new ArrayList<>(permissions));
        }
    }

    @Test
    public void heldPermissionsAreGrantedAtOnceWithoutAskingTheSystem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        Recorder recorder = new Recorder();
        PermissionHelper.requestPermissions(activity, recorder, new String[]{CAMERA});
        assertEquals(List.of("granted"), recorder.answers);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A finishing activity asks nothing and never answers.
        activity.finish();
        Recorder late = new Recorder();
        PermissionUtil.requestPermissions(activity, late, new String[]{AUDIO});
        assertEquals(List.of(), late.answers);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void systemAnswerIsReportedAsGrantedOrAsTheDeniedOnes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Recorder recorder = new Recorder();

        // Only the missing permission is asked for; a refusal reports it as denied.
        FragmentActivity first = newActivity();
        PermissionUtil.requestPermissions(first, recorder, new String[]{CAMERA, AUDIO});
        assertArrayEquals(new String[]{AUDIO}, answer(first, PackageManager.PERMISSION_DENIED));
        assertEquals(List.of(List.of(AUDIO)), recorder.answers);

        // Two missing and one of them granted: only the refused one is reported.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        FragmentActivity second = newActivity();
        PermissionUtil.requestPermissions(second, recorder, new String[]{CAMERA, AUDIO});
        assertArrayEquals(new String[]{CAMERA, AUDIO},
                answer(second, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));
        assertEquals(List.of(AUDIO), recorder.answers.get(1));

        // All granted by the user: granted.
        FragmentActivity third = newActivity();
        PermissionUtil.requestPermissions(third, recorder, new String[]{AUDIO});
        answer(third, PackageManager.PERMISSION_GRANTED);
        assertEquals("granted", recorder.answers.get(2));
        assertEquals(3, recorder.answers.size());
    }

    private static FragmentActivity newActivity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Answers the activity's pending system request (one per activity: Android keeps a request
     * open until the system's own dispatch) and returns the permissions that were asked.
     */
    private static String[] answer(FragmentActivity activity, int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }
}
