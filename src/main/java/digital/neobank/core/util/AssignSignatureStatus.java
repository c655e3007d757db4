/*
 * Lists three signature-assignment states. getEntries returns a list built once from values() at
 * class load, in declaration order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AssignSignatureStatus {
    UNKNOWN,
    ASSIGNED,
    UNASSIGNED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
