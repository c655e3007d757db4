/*
 * Lists four WAIT_FOR values, kept under @Keep so shrinking does not rename or remove the
 * constants.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LastActionHistory {
    WAIT_FOR_ISSUANCE,
    WAIT_FOR_REDEMPTION,
    WAIT_FOR_BOTH,
    WAIT_FOR_NONE;

    private static final EnumEntries<LastActionHistory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LastActionHistory> getEntries() {
        return $ENTRIES;
    }
}
