/*
 * Keeps one shared quirk collection, built from the settings passed to initialize through
 * ViewQuirkList, and hands out single quirks by class through getQuirk. initialize must run before
 * getQuirk, because the field stays null until createQuirks assigns it.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.c_2;
import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.x0_2;

public class DeviceQuirksRegistry {
    private static final String TAG = "DeviceQuirks";
    /**
     * Each initialize call replaces this whole reference, and volatile makes the new collection
     * visible to threads that later call getQuirk.
     */
    private static volatile p1_2 quirks;

    static {
        n1_2.b().c(androidx.camera.core.impl.utils.executor.b_2.b(), new c_2(6));
    }

    private DeviceQuirksRegistry() {
    }

    public static void initialize(m1_2 settings) {
        createQuirks(settings);
    }

    public static <T extends k1_2> T getQuirk(Class<T> cls) {
        return quirks.c(cls);
    }

    private static void createQuirks(m1_2 settings) {
        quirks = new p1_2(ViewQuirkList.listQuirks(settings));
        // Logs the finished collection under the DeviceQuirks tag after it has been assigned.
        x0_2.a(TAG, "view " + TAG + " = " + p1_2.e(quirks));
    }
}
