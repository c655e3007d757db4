/*
 * Declares four term-deposit transaction types, exposed in declaration order by getEntries through
 * a list built once at class load.
 */
package digital.neobank.features.broker.termDeposit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TermDepositTransactionType {

    DEPOSIT,
    INTEREST_PAYOUT,
    WITHDRAWAL,
    MATURITY_PAYOUT;

    private static final EnumEntries<TermDepositTransactionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TermDepositTransactionType> getEntries() {
        return $ENTRIES;
    }
}
