/*
 * Six transaction category constants, ending in NON. getEntries hands back one list, created at
 * class initialization from values(), in declaration order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionCategory {

    CARD_TRANSFER,
    WALLET_TRANSFER,
    CHARGE,
    SETTLEMENT,
    WALLET_RECEIVE,
    NON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionCategory> getEntries() {
        return $ENTRIES;
    }
}
