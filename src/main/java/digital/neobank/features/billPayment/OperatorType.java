package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

/**
 * Constant names are kept intact because they may be matched against text elsewhere.
 */
@Keep
public enum OperatorType {
    IRANCELL,
    HAMRAHE_AVAL,
    RIGHTEL,
    TALIA;

    /**
     * Entry order follows declaration order; reordering constants changes indexes.
     */
    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
