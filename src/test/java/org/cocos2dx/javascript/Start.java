package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, doing the hosts' part under Robolectric: the launcher starts AppActivity, the system
 * answers its permission request with "allow", and the game script makes the JSBridge calls named
 * in -Dcalls (space-separated, arguments after a colon, comma-separated), with the main looper
 * idled between them. The app's log is printed.
 * mvn -B test -Dtest=Start -Dcalls="showSplashAd showBanner showVideo"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] parts = call.split(":", 2);
            String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            System.out.println("script calls JSBridge." + call);
            JSBridge.class.getMethod(parts[0], types).invoke(null, (Object[]) args);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
    }
}
