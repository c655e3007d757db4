/*
 * Lists the request kinds the feature handles, with a list of constants built once from values()
 * and a reason accessor that returns the same fixed string whichever constant it is called on.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum RequestType {
    ISSUE,
    GUARANTEE,
    REDEMPTION,
    ISSUE_FOR_GUARANTEE,
    LEGAL_DEMAND,
    GRADUAL_SETTLEMENT,
    COMPLETE_SETTLEMENT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getEpnReason() {
        return "";
    }
}
