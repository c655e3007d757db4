/*
 * Holds three amount kinds: INCREASE, DECREASE and TRANSACTION_TRANSFER.
 */
package digital.neobank.features.accountTransactionReportExport;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AmountTypes {
    INCREASE,
    DECREASE,
    TRANSACTION_TRANSFER;

    /**
     * This is built once from values(), so getEntries returns the same immutable list on every
     * call.
     */
    private static final EnumEntries<AmountTypes> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AmountTypes> getEntries() {
        return entries;
    }
}
