/*
 * Maps settlement time state ordinals to case numbers. Only the delayed-settlement state is set,
 * to 1, and every other ordinal stays 0.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import digital.neobank.features.advanceMoney.SettlementTimeState;

// Ordinal lookup table used by switch statements over SettlementTimeState.
public abstract class SettlementTimeStateMap {
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$SettlementTimeState;

    static {
        int[] iArr = new int[SettlementTimeState.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, so the table still initializes.
        try {
            iArr[SettlementTimeState.DELAY_SETTLEMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$advanceMoney$SettlementTimeState = iArr;
    }
}
