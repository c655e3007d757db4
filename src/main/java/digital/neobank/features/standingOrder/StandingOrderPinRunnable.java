/*
 * Runnable for StandingOrderTransactionPinFragment. Index 0 calls restartBiometricAuth and any
 * other index calls forwardVisibleRetry; nothing is returned.
 */
package digital.neobank.features.standingOrder;

public final class StandingOrderPinRunnable implements Runnable {

    /**
     * Fixed at construction, so repeated run() calls always take the same branch.
     */
    public final int callbackIndex;
    public final StandingOrderTransactionPinFragment fragment;

    public StandingOrderPinRunnable(StandingOrderTransactionPinFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.callbackIndex) {
            case 0: StandingOrderTransactionPinFragment.restartBiometricAuth(fragment); return;
            default: StandingOrderTransactionPinFragment.forwardVisibleRetry(fragment); return;
        }
    }
}
