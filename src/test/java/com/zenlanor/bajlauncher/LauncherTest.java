/*
 * Checks that the home intent, MAIN with CATEGORY_HOME, resolves to an activity whose class name
 * ends in .Launcher, then builds that Launcher through Robolectric's whole start-up lifecycle with
 * the same intent. After setup its decor view must be shown, and LauncherAppState.getContext()
 * must return the very Application object the activity runs in, compared by identity rather than
 * equality.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void homeIntentStartsTheLauncherInTheApplicationContext() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        assertNotNull(resolved);
        assertTrue(resolved.activityInfo.name, resolved.activityInfo.name.endsWith(".Launcher"));

        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        Launcher launcher = controller.get();
        assertTrue(launcher.getWindow().getDecorView().isShown());
        assertSame(launcher.getApplication(), LauncherAppState.getContext());
    }
}
