package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum PeriodUnit {
    /**
     * The only unit; values needing any other unit have no constant to match.
     */
    MONTHS;

    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
