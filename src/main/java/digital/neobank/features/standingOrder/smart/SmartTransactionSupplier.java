/*
 * Wraps three argument-free actions of StandingOrderSmartTransactionFragment in one NoArgCallback
 * class. The case index fixed at construction chooses the action, and invoke returns that
 * handler's result.
 */
package digital.neobank.features.standingOrder.smart;

import CallbackTypes.NoArgCallback;

public final class SmartTransactionSupplier implements NoArgCallback {
    public SmartTransactionSupplier(StandingOrderSmartTransactionFragment standingOrderSmartTransactionFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderSmartTransactionFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls onSubmitClicked and 1 calls onContactSyncTriggered. Every other value
        // falls through to onDestinationChecked.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderSmartTransactionFragment.onSubmitClicked(this.target);
            case 1:
                return StandingOrderSmartTransactionFragment.onContactSyncTriggered(this.target);
            default:
                return StandingOrderSmartTransactionFragment.onDestinationChecked(this.target);
        }
    }

    public final StandingOrderSmartTransactionFragment target;

    public final int caseIndex;
}
