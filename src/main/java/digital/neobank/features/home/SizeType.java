/*
 * Lists three size options; getEntries returns a read-only EnumEntries view created once from
 * values().
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SizeType {
    BIG,
    MEDIUM,
    NORMAL;

    /**
     * Built during class initialisation and returned unchanged by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
