package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Kept for serialized matching; only SETTLED exists, so any other status has no constant to parse
 * to.
 */
@Keep
public enum BillPaymentStatus {
    SETTLED;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
