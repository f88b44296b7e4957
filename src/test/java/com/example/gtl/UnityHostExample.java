// The start: does the game's part that Unity would, with Robolectric as Android's host. It starts
// MainActivity, calls test(), saves the APK named by -Dapk where the game downloads it, calls
// InstallApk with it and prints what reached FromJava.CSharpFunc and what went to the installer.
package com.example.gtl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("test(): " + activity.test());

        // Without -Dapk this is null, and new File(null) throws NullPointerException.
        File download = new File(System.getProperty("apk"));
        File apk = new File(activity.getExternalFilesDir(null), download.getName());
        // With no copy options this throws FileAlreadyExistsException if the APK is already there.
        Files.copy(download.toPath(), apk.toPath());
        System.out.println("InstallApk: \"" + activity.InstallApk(apk.getPath()) + "\"");

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) System.out.println(item.msg);
        // This drains every started activity but prints only ACTION_VIEW ones.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                System.out.println("installer: " + intent.getData() + " " + intent.getType());
            }
        }
    }
}
