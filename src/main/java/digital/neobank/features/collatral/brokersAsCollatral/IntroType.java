/*
 * Four intro content kinds for the fund collateral feature. @Keep stops code shrinking from
 * removing or renaming the constants.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum IntroType {
    FUND_COLLATERAL_MORE_INFO,
    FUND_COLLATERAL_INTRODUCTION,
    FUND_COLLATERAL_SELECTION_DETAILS,
    FUND_INTRO;

    /**
     * Built once from values(), so getEntries returns the same immutable list each time instead of
     * a fresh array per call.
     */
    private static final EnumEntries<IntroType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IntroType> getEntries() {
        return $ENTRIES;
    }
}
