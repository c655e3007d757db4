/*
 * Pairs each fixed transaction-history length with a display label. Callers read getCount for the
 * number and getPersianText for the label.
 */
package digital.neobank.features.accountTransactions;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AccountTransactionCountTypes {
    LAST_TEN(10, "۱۰ گردش آخر"),
    LAST_TWENTY(20, "۲۰ گردش آخر"),
    LAST_THIRTY(30, "۳۰ گردش آخر");

    /**
     * Built once from values() when the class loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries<AccountTransactionCountTypes> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Number of entries the option stands for; for example, LAST_TWENTY holds 20.
     */
    private final int count;
    private final String persianText;

    AccountTransactionCountTypes(int count, String persianText) {
        this.count = count;
        this.persianText = persianText;
    }

    public static EnumEntries<AccountTransactionCountTypes> getEntries() {
        return $ENTRIES;
    }

    public final int getCount() {
        return count;
    }

    public final String getPersianText() {
        return persianText;
    }
}
