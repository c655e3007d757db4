package digital.neobank.features.standingOrder;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum StandingOrderStatus {
    ACTIVE,
    CANCELED,
    DISABLED,
    FINISHED,
    NEW;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
