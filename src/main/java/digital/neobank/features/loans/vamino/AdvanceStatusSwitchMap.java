/*
 * Builds a lookup table from the ordinal of each listed AdvanceStatus constant to a fixed case
 * number from 1 to 4. Each listed constant keeps its number even if the enum's declaration order
 * changes.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.features.advanceMoney.AdvanceStatus;

public abstract class AdvanceStatusSwitchMap {
    /**
     * Indexed by ordinal. An entry left at 0 belongs to a constant that was given no case number.
     */
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$AdvanceStatus;

    // Each entry is skipped if the constant no longer exists at runtime.
    static {
        // Sized to the full constant count, so every ordinal is a valid index, including constants
        // that get no number here.
        int[] ordinals = new int[AdvanceStatus.values().length];
        try {
            ordinals[AdvanceStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdvanceStatus.NOT_SETTLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdvanceStatus.SETTLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdvanceStatus.WAIT_FOR_SETTLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$advanceMoney$AdvanceStatus = ordinals;
    }
}
