package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum SejamChangeIbanStatus {
    INITIATED,
    WAIT_FOR_OTP,
    SUCCESS;

    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
