/*
 * Four settlement-timing states, NOTHING among them. @Keep keeps the constant names intact under
 * code shrinking.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LoanSettlementTimeState {
    EARLY_SETTLEMENT,
    ONTIME_SETTLEMENT,
    DELAY_SETTLEMENT,
    NOTHING;

    /**
     * Built once from values() and returned as the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
