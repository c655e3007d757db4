package digital.neobank.features.profile;

import androidx.annotation.Keep;

/**
 * Keep stops the constant names from being shrunk, which keeps them stable.
 */
@Keep
public enum DeviceType {
    ANDROID,
    APPLE;

    /**
     * Shared, built once from values().
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
