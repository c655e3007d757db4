/*
 * Lists four card states. Ordinals differ from DigitalBankCardStatus, which holds the same names
 * in another order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CardStatus {
    ACTIVATED,
    BLOCKED,
    SUSPENDED,
    UNACTIVATED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
