/*
 * Lists seven request kinds; the trailing comma before the semicolon is legal and adds no
 * constant.
 */
package digital.neobank.features.profile.ePromissoryNote;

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
    COMPLETE_SETTLEMENT,;

    private static final EnumEntries<RequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RequestType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Takes no per-constant branch, so every request kind yields the same string.
     */
    public final String getEpnReason() {
        return "";
    }
}
