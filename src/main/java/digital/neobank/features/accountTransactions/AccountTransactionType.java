/*
 * Names three transaction kinds. getEntries returns them in declaration order from a list built
 * once at class load.
 */
package digital.neobank.features.accountTransactions;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AccountTransactionType {
    DEBIT,
    CREDIT,
    POL_DEBIT;

    private static final EnumEntries<AccountTransactionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccountTransactionType> getEntries() {
        return $ENTRIES;
    }
}
