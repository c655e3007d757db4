/*
 * Attaches a fixed display label to each report type, read through getPersianText. getEntries
 * lists the four types in declaration order.
 */
package digital.neobank.features.accountTransactions;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AccountTransactionReportType {
    INTERNAL("داخلی"),
    SATNA("ساتنا"),
    PAYA("پایا"),
    SHETAB("شبا");

    /**
     * Created once at class load from values(), so every getEntries call returns the same list.
     */
    private static final EnumEntries<AccountTransactionReportType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String persianText;

    AccountTransactionReportType(String persianText) {
        this.persianText = persianText;
    }

    public static EnumEntries<AccountTransactionReportType> getEntries() {
        return $ENTRIES;
    }

    public final String getPersianText() {
        return persianText;
    }
}
