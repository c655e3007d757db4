/*
 * Holds five flow categories: account opening, card renewal and transaction report, the last two
 * each with a returned variant. @Keep preserves their names, and getEntries lists them in
 * declaration order.
 */
package digital.neobank.features.accountTransactionReportExport;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WageFlowCategory {
    OPEN_ACCOUNT,
    RENEW_CARD,
    RENEW_CARD_RETURNED,
    ACCOUNT_TRANSACTION_REPORT,
    ACCOUNT_TRANSACTION_REPORT_RETURNED;

    private static final EnumEntries<WageFlowCategory> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WageFlowCategory> getEntries() {
       return entries;
    }
}
