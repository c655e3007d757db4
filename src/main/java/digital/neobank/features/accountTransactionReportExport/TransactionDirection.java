/*
 * Pairs credit and debit with Persian-script display text that getLabel returns, and exposes both
 * constants through a list built once.
 */
package digital.neobank.features.accountTransactionReportExport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionDirection {
    CREDIT("واریز"),
    DEBIT("برداشت");

    private static final EnumEntries<TransactionDirection> entries = EnumEntriesKt.enumEntries(values());
    /**
     * This holds display text only, so lookup by name through valueOf ignores it.
     */
    private final String label;

    TransactionDirection(String label) {
        this.label = label;
    }

    public static EnumEntries<TransactionDirection> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
