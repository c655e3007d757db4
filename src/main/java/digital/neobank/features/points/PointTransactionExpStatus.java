/*
 * Defines three expiry states for point transactions, exposed through a Kotlin EnumEntries list
 * cached once from values().
 */
package digital.neobank.features.points;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PointTransactionExpStatus {
    ACTIVE,
    EXPIRED,
    NON;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
