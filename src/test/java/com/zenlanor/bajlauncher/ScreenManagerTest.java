package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The screen manager and the first-run hints, from the Launcher start. */
@RunWith(RobolectricTestRunner.class)
public class ScreenManagerTest {

    private static Launcher start() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    @Test
    public void theDesktopHintShowsTheFirstTimeAndGoesForGoodOnATap() throws Exception {
        Launcher launcher = start();
        View cling = launcher.findViewById(R.id.launcher_cling_customize);
        for (int i = 0; i < 100 && cling.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, cling.getVisibility());
        assertEquals(View.VISIBLE, cling.findViewById(R.id.launcher_clings_content).getVisibility());

        cling.performClick();
        assertNull(launcher.findViewById(R.id.launcher_cling_customize));
        assertNull(start().findViewById(R.id.launcher_cling_customize));
    }
}
