package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

import enums.EnumEntryList;
import enums.EnumEntryLists;

/**
 * Kept by name at runtime; entries lists the constants in declaration order, so reordering changes
 * ordinals and list positions.
 */
@Keep
public enum ChargePackageTypeFavoriteSelection {
    BOTH,
    RANGED,
    BOXED;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
