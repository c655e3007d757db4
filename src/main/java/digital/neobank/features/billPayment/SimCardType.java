package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

/**
 * Kept so POSTPAID and PREPAID keep their exact names.
 */
@Keep
public enum SimCardType {
    POSTPAID,
    PREPAID;

    /**
     * Entry order follows declaration order of values().
     */
    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
