/*
 * Drives MainActivity under Robolectric and checks what test() and InstallApk report. The checks
 * look at three things: the messages logged under the "Unity" tag, the permission requests the
 * shadow activity recorded, and the activities it started. messages() gathers the log text, and
 * startedInstaller() drains started intents until it reaches an ACTION_VIEW one.
 */
package com.example.gtl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance of this class for each test method, so every test gets its own
     * activity, already taken through create, start and resume.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static List<String> messages() {
        // Keeps only the message text, so tests can match whole logged lines with contains.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void testReportsPermissionsAndRequestsFileAccess() {
        assertEquals("测试，成功2", activity.test());
        assertTrue(messages().contains("FromJava.CSharpFunc: 打电话权限：false"));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(new String[]{"android.support.FILE_PROVIDER_PATHS", Manifest.permission.REQUEST_INSTALL_PACKAGES},
                request.requestedPermissions);

        // Granting CALL_PHONE and calling test() again shows that the logged flag follows the
        // current grant, going from false to true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.test();
        assertTrue(messages().contains("FromJava.CSharpFunc: 打电话权限：true"));
    }

    // One test: FileProvider caches its roots statically, so a second test's external files directory would not match.
    @Test
    public void installApkStartsInstallerOnlyForProviderFiles() throws Exception {
        // A path under the cache directory gets the error-prefixed string and starts no installer.
        assertTrue(activity.InstallApk(new File(activity.getCacheDir(), "game.apk").getPath()).startsWith("安装报错："));
        assertNull(startedInstaller());

        File apk = new File(activity.getExternalFilesDir(null), "game.apk");
        assertTrue(apk.createNewFile());
        // An empty return string marks success.
        assertEquals("", activity.InstallApk(apk.getPath()));
        Intent intent = startedInstaller();
        String uri = intent.getData().toString();
        assertTrue(uri, uri.startsWith("content://devuser.example.fileProvider/") && uri.endsWith("/game.apk"));
        assertEquals("application/vnd.android.package-archive", intent.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // The mask requires both flags but tolerates any others set.
        assertEquals(flags, intent.getFlags() & flags);
    }

    /** The next ACTION_VIEW intent started, passing over the permission requests. */
    private Intent startedInstaller() {
        Intent intent;
        // Returns null once the started-activity queue is empty.
        do intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !Intent.ACTION_VIEW.equals(intent.getAction()));
        return intent;
    }
}
