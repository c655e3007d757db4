package digital.neobank.features.newPointingSystem;

import androidx.annotation.Keep;

@Keep
public enum PointStatus {
    /**
     * Used as a path segment for point group details; names must match the server.
     */
    ORGANIZATIONAL,
    DAILY_BALANCE,
    REWARDS;

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());
}
