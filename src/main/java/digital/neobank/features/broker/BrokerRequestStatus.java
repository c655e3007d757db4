package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum BrokerRequestStatus {
    WAIT_FOR_VERIFY,
    VERIFIED,
    ADMIN_REJECTED,
    SYSTEM_REJECTED,
    REMOVED,
    NON;

    /**
     * Entry order follows declaration; NON is last and marks the case with no known status.
     */
    private static final EnumSupport.EnumEntryList entries = EnumSupport.EnumEntriesFactory.of(values());

    public static EnumSupport.EnumEntryList getEntries() {
        return entries;
    }
}
