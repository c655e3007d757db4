package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum BrokerActionSubType {
    ISSUE,
    CANCEL_BY_UNIT,
    CANCEL_BY_AMOUNT;

    /**
     * Built once from values(), so the list follows declaration order; reordering constants
     * changes entry indexes.
     */
    private static final EnumSupport.EnumEntryList entries = EnumSupport.EnumEntriesFactory.of(values());

    public static EnumSupport.EnumEntryList getEntries() {
        return entries;
    }
}
