package digital.neobank.features.mobileBankServices;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum TransactionLimitType {
    DAILY,
    MONTHLY;
    /**
     * The entries are built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
