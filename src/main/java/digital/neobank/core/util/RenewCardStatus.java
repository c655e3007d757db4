/*
 * Eight card renewal states. Declaration order sets each ordinal and the order that getEntries
 * returns, from a list built once from values().
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum RenewCardStatus {

    WAIT_FOR_VERIFY,
    REJECTED,
    NEW,
    CONFIRMED,
    DELIVERY,
    VERIFIED,
    COMPLETED,
    RETURNED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RenewCardStatus> getEntries() {
        return $ENTRIES;
    }
}
