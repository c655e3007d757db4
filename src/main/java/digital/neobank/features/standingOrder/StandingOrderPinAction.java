/*
 * Parameterless callback for StandingOrderTransactionPinFragment. Index 0 calls forwardRetry and
 * any other index calls forwardOpenPinSettingsFromDialog; the handler's return value is passed
 * back unchanged.
 */
package digital.neobank.features.standingOrder;

import CallbackTypes.NoArgCallback;

public final class StandingOrderPinAction implements NoArgCallback {

    public final int callbackIndex;
    public final StandingOrderTransactionPinFragment fragment;

    public StandingOrderPinAction(StandingOrderTransactionPinFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackIndex) {
            case 0: return StandingOrderTransactionPinFragment.forwardRetry(fragment);
            default: return StandingOrderTransactionPinFragment.forwardOpenPinSettingsFromDialog(fragment);
        }
    }
}
