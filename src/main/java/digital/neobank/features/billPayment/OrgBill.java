package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

/**
 * Kept from renaming so constant names still match their textual form.
 */
@Keep
public enum OrgBill {
    BRANCH,
    HAMRAHE_AVAL,
    IRANCELL,
    NIGC,
    OTHER,
    RIGHTEL,
    SHAHRDARI,
    TELECOM,
    WATER;

    /**
     * Entries mirror values(), in declaration order.
     */
    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
