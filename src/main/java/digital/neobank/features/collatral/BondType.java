/*
 * Holds the same two constants as ActiveBondType, USAGE and GUARANTEE, with an entries list built
 * once from values().
 */
package digital.neobank.features.collatral;

import androidx.annotation.Keep;

@Keep
public enum BondType {
    USAGE,
    GUARANTEE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
