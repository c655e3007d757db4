/*
 * Enumerates three favorite-selection modes, BOTH, RANGED and BOXED, and exposes them as a Kotlin
 * EnumEntries list that @Keep protects from shrinking.
 */
package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ChargePackageTypeFavoriteSelection {
    BOTH,
    RANGED,
    BOXED;

    private static final EnumEntries<ChargePackageTypeFavoriteSelection> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargePackageTypeFavoriteSelection> getEntries() {
        return entries;
    }
}
