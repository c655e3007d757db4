package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum LastActionHistory {
    WAIT_FOR_ISSUANCE,
    WAIT_FOR_REDEMPTION,
    WAIT_FOR_BOTH,
    WAIT_FOR_NONE;

    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
