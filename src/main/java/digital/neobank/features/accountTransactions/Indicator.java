/*
 * Marks a transaction's direction, with each constant carrying a display string that getValue
 * returns.
 */
package digital.neobank.features.accountTransactions;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Indicator {
    CREDIT("واریز"),
    DEBIT("برداشت"),
    /**
     * These two carry an empty string, while CREDIT and DEBIT carry non-empty labels, so callers
     * showing getValue get no text for them.
     */
    CREDIT_DEBIT(""),
    POL_DEBIT("");

    private static final EnumEntries<Indicator> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Indicator(String value) {
        this.value = value;
    }

    public static EnumEntries<Indicator> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
