/*
 * The three point groups. A value fills the pointGroup path segment of the details request and
 * selects the title and icon resources.
 */
package digital.neobank.features.newPointingSystem;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PointStatus {
    ORGANIZATIONAL,
    DAILY_BALANCE,
    REWARDS;

    public static EnumEntries<PointStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<PointStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
