/*
 * Holds two report language constants, PERSIAN then ENGLISH, kept by @Keep; unlike
 * ReportLanguageLabel it carries no display text and declares them in the reverse order.
 */
package digital.neobank.features.accountTransactionReportExport;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionReportLanguage {
    PERSIAN,
    ENGLISH;

    private static final EnumEntries<TransactionReportLanguage> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionReportLanguage> getEntries() {
       return entries;
    }
}
