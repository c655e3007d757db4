/*
 * Builds, once at class load, an array that turns a MandateTypeStatus ordinal into a small case
 * number for switch statements.
 */
package digital.neobank.features.advocacy.history;

import digital.neobank.features.advocacy.MandateTypeStatus;

public abstract class MandateTypeStatusSwitchMap {
    // Maps each MandateTypeStatus ordinal to its switch case label.
    public static final int[] $SwitchMap$digital$neobank$features$advocacy$MandateTypeStatus;

    static {
        // Sized by the current constant count, so any ordinal fits; slots not set below stay 0,
        // which matches no case.
        int[] labels = new int[MandateTypeStatus.values().length];
        // Each slot is guarded on its own, so a constant missing at run time loses only its own
        // slot.
        try {
            labels[MandateTypeStatus.DIRECT_DEBIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[MandateTypeStatus.PROXY_FUND_BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labels[MandateTypeStatus.PROXY_MINIMUM_BALANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$advocacy$MandateTypeStatus = labels;
    }
}
