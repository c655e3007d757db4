/*
 * Lists the four kinds of criteria a transaction filter can use, with credit and debit indicators
 * as separate entries.
 */
package digital.neobank.features.accountTransactions;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FilterAccountTransactionCriteriaType {
    TIME_PERIOD,
    TRANSACTION_TYPE,
    INDICATOR_CREDIT,
    INDICATOR_DEBIT,
    ;

    /**
     * Built once from values() in declaration order, so getEntries returns the same list object on
     * each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
