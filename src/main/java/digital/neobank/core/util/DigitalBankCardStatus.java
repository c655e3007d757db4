/*
 * Lists the four CardStatus names in a different order, so converting between them by ordinal
 * mismatches; convert by name instead.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DigitalBankCardStatus {
    UNACTIVATED,
    ACTIVATED,
    SUSPENDED,
    BLOCKED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
