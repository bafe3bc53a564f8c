package oms.mmc.permissionsutil.delegate;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.permissionsutil.callback.PermissionCallback;
import oms.mmc.permissionsutil.entity.RequestEntry;
import oms.mmc.permissionsutil.lifecycle.FragmentLifecycle;
import oms.mmc.permissionsutil.util.Util;

/**
 * Headless fragment that asks the system for permissions on behalf of its activity and reports
 * the answer to the request's callback: onGranted when every permission is held, else onDenied
 * with the ones refused.
 */
public class PermissionDelegateFragment extends Fragment {

    private final SparseArray<RequestEntry> requests = new SparseArray<>();
    private final FragmentLifecycle lifecycle = new FragmentLifecycle();
    private int nextRequestCode = 1;

    public FragmentLifecycle getLifecycleDispatcher() {
        return lifecycle;
    }

    public void requestPermissions(FragmentActivity activity, PermissionCallback callback, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!Util.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // Request codes stay in the low 16 bits, as the fragment API requires.
        int requestCode = nextRequestCode++ & 0xff;
        requests.put(requestCode, RequestEntry.newBuilder().setCallback(callback).build());
        requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestEntry entry = requests.get(requestCode);
        requests.remove(requestCode);
        if (entry == null || entry.getCallback() == null) {
            return;
        }
        // An interrupted request comes back with empty arrays: a cancellation, not a grant.
        if (grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            entry.getCallback().onGranted();
        } else {
            entry.getCallback().onDenied(denied);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.dispatchCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.dispatchStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycle.dispatchPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.dispatchStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.dispatchDestroy();
        lifecycle.clearListeners();
    }
}
