// Stand-in for XXPermissions 9.x (not served): with(Activity).permission(String...).request(OnPermission).
// Permissions already held are reported at once; missing ones are asked for through the activity's
// ActivityResultRegistry (a plain Activity gets the current state reported instead).
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(final OnPermission callback) {
        List<String> missing = denied();
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(callback, false);
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        // The library asks through a fragment it adds; here the activity's result registry asks,
        // under a fresh key each time. Such a launcher stays registered until it is unregistered,
        // so the callback unregisters it through holder, which is filled before launch.
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        holder[0].unregister();
                        report(callback, true);
                    }
                });
        holder[0] = launcher;
        launcher.launch(missing.toArray(new String[0]));
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Reports the current state: granted ones to hasPermission, denied ones to noPermission. After
     * a request, a denied permission without a rationale to show was denied for good ("never").
     */
    private void report(OnPermission callback, boolean asked) {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        boolean never = false;
        for (String permission : denied) {
            if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = true;
            }
        }
        callback.noPermission(denied, never);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
    }
}
