package digital.neobank.features.profile;

import androidx.annotation.Keep;

/**
 * Keep stops a shrinker from renaming the constants, so lookups by name keep working.
 */
@Keep
public enum CONTACT_US_ACTIONS {
    CALL,
    SMS,
    EMAIL,
    LINK,
    LOCATION;

    /**
     * Built once, so every caller of getEntries shares a single entries object.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
