package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum BrokerRequestType {
    ISSUE,
    CANCEL,
    NON;

    /**
     * Entries are cached once in declaration order.
     */
    private static final EnumSupport.EnumEntryList entries = EnumSupport.EnumEntriesFactory.of(values());

    public static EnumSupport.EnumEntryList getEntries() {
        return entries;
    }
}
