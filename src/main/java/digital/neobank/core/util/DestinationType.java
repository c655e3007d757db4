/*
 * Lists four transfer destination kinds, with UNKNOWN last at ordinal 3. getEntries returns the
 * cached list.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DestinationType {
    SHEBA,
    BANK_ACCOUNT,
    CARD_NUMBER,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
