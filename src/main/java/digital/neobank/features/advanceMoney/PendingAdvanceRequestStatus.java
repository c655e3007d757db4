package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum PendingAdvanceRequestStatus {
    /**
     * Constants are read by name, so renaming one breaks matching of those values.
     */
    WAIT_FOR_VERIFY,
    REJECTED,
    NOTHING;

    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
