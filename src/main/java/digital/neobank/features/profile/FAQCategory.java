package digital.neobank.features.profile;

import androidx.annotation.Keep;

/**
 * Keep stops a shrinker from renaming or dropping the constants.
 */
@Keep
public enum FAQCategory {
    REGISTRATION,
    TRANSFER_MONEY,
    GENERAL,
    POINTING_SYSTEM;

    /**
     * Created once and returned as the same instance every time.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
