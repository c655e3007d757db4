package digital.neobank.features.collatral;

import androidx.annotation.Keep;

/**
 * Its constants carry the same names as ActiveBondType but form a distinct type.
 */
@Keep
public enum BondType {
    USAGE,
    GUARANTEE;

    /**
     * Lists the constants in the order they are declared.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
