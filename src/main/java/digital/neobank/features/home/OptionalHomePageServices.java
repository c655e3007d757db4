/*
 * Names four optional home-page services; getEntries returns a read-only EnumEntries list built
 * once from values().
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OptionalHomePageServices {
    ADVOCACY_POPUP,
    CAMPAIGN_POPUP,
    SYNC_BROKER_FUND,
    SYNC_LOANS;

    /**
     * Created once when the class loads and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
