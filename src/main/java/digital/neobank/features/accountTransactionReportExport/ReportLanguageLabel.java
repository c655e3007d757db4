/*
 * Pairs each report language constant with Persian-script display text, which getLabel returns;
 * getEntries lists both constants in declaration order.
 */
package digital.neobank.features.accountTransactionReportExport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportLanguageLabel {
    ENGLISH("انگلیسی"),
    PERSIAN("فارسی");

    private static final EnumEntries<ReportLanguageLabel> entries = EnumEntriesKt.enumEntries(values());
    /**
     * This holds display text only; Enum.valueOf matches the constant name, never this label.
     */
    private final String label;

    ReportLanguageLabel(String label) {
        this.label = label;
    }

    public static EnumEntries<ReportLanguageLabel> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
