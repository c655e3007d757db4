/*
 * Lists the five kinds of report request, with an entries list for Kotlin callers.
 */
package digital.neobank.features.myCards;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportRequestType {

    ACCOUNT_TRANSACTION_REPORT,
    ACCOUNT_TRANSACTION_REPORT_RETURNED,
    OPEN_ACCOUNT,
    RENEW_CARD_RETURNED,
    RENEW_CARD;

    /**
     * Built once from values(), so its order matches declaration order.
     */
    private static final EnumEntries<ReportRequestType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReportRequestType> getEntries() {
        return entries;
    }
}
