/*
 * Lists four point item kinds. getEntries returns a Kotlin EnumEntries list built once from
 * values() in declaration order.
 */
package digital.neobank.features.points;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PointItemType {
    VAMINO,
    ORG,
    AVG_BALANCE,
    LOAN;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
