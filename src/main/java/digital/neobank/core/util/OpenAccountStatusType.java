/*
 * Enumerates eight open-account status values, NEW through CANCELLATION_REJECTED. getEntries
 * exposes them in declaration order through a list built once from values().
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OpenAccountStatusType {

    NEW,
    WAIT_FOR_VERIFY,
    DELIVERY,
    REJECTED,
    OPENING,
    REGISTERED_CARD,
    CANCELLATION_WAIT_FOR_VERIFY,
    CANCELLATION_REJECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OpenAccountStatusType> getEntries() {
        return $ENTRIES;
    }
}
