/*
 * Two transaction types, CREDIT and DEBIT. getEntries returns a single list built once from
 * values() in declaration order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionType {

    CREDIT,
    DEBIT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionType> getEntries() {
        return $ENTRIES;
    }
}
