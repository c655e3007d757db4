/*
 * Lists the five statuses a standing order can have and exposes them as a Kotlin EnumEntries list.
 */
package digital.neobank.features.standingOrder;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
public enum StandingOrderStatus {
    ACTIVE,
    CANCELED,
    DISABLED,
    FINISHED,
    NEW;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
