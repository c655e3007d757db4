package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

/**
 * Keep stops shrinking from renaming constants, since their names may be matched as text.
 */
@Keep
public enum ImgSizes {
    small,
    medium,
    large;

    /**
     * Built once from values(), so the list order follows declaration order.
     */
    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
