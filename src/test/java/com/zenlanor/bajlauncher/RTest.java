/*
 * Checks by reflection that each static int field of R's nested classes that the packaged resource
 * table knows resolves to the resource of its own type and name. Fields the table lacks are passed
 * over, and the final count makes sure at least one field was compared.
 */
package com.zenlanor.bajlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R's numbers are used bare in the code, so each must name the same resource as the table. */
@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyPackagedFieldOfRNamesItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds attribute arrays and indexes, not resource ids.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                String name;
                try {
                    // getResourceName throws NotFoundException for an id the table lacks; such
                    // fields are skipped, not failed.
                    name = res.getResourceName(id);
                } catch (Resources.NotFoundException absent) {
                    continue;
                }
                // The message gives the field name and its id in hex.
                assertEquals(field.getName() + " = 0x" + Integer.toHexString(id),
                        "com.zenlanor.bajlauncher:" + type.getSimpleName() + "/" + field.getName(), name);
                checked++;
            }
        }
        assertTrue("the packaged table holds no resource of R", checked > 0);
    }
}
