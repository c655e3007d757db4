/*
 * Four service action kinds: LINK, SERVICE, CALL and SMS. Their entries list is made once from
 * values() and shared by every getEntries call.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ServiceActions {

    LINK,
    SERVICE,
    CALL,
    SMS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServiceActions> getEntries() {
        return $ENTRIES;
    }
}
