/*
 * Three states for a pending advance request, NOTHING among them. @Keep preserves the names under
 * code shrinking.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PendingAdvanceRequestStatus {
    WAIT_FOR_VERIFY,
    REJECTED,
    NOTHING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
