package digital.neobank.features.mobileBankServices;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum TransactionType {
    BILL,
    INTERNAL,
    PAYA,
    POL,
    SATNA,
    SATNA_PLUS,
    SATNA_ULTRA,
    SHETAB;
    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
