package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Kept so constant names stay unchanged when serialized; the constant chooses whether a save
 * creates, updates or deletes an auto payment.
 */
@Keep
public enum AutoPaymentState {
    UPDATE,
    DELETE,
    CREATE;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
