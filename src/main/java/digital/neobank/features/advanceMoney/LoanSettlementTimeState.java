package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum LoanSettlementTimeState {
    /**
     * Declaration order gives the ordinals; reordering changes any ordinal-based switch map.
     */
    EARLY_SETTLEMENT,
    ONTIME_SETTLEMENT,
    DELAY_SETTLEMENT,
    NOTHING;

    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
