package digital.neobank.features.profile;

import androidx.annotation.Keep;

/**
 * Keep stops a shrinker from renaming or removing the constants, so their names stay stable.
 */
@Keep
public enum AppThemeMode {
    OS,
    NIGHT,
    DAY;

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
