/*
 * Routes a single value to one of seven StandingOrderTransactionPinFragment handlers chosen by the
 * index fixed at construction. It casts the value to Boolean, StandingOrderListItem,
 * GeneralServerError, Failure, String or StandingOrderTransactionClientResponse and returns the
 * handler's result.
 */
package digital.neobank.features.standingOrder;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import CallbackTypes.ValueCallback;

public final class StandingOrderPinFunction implements ValueCallback {

    public final int callbackIndex;
    public final StandingOrderTransactionPinFragment fragment;

    public StandingOrderPinFunction(StandingOrderTransactionPinFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indices 0 and 4 both take a Boolean, so a mixed-up index still passes the cast but
        // reaches the wrong handler. Index 6 and any unlisted value reach forwardCreateResponse.
        switch (this.callbackIndex) {
            case 0: return StandingOrderTransactionPinFragment.forwardTransactionStatus(fragment, (Boolean) p1);
            case 1: return StandingOrderTransactionPinFragment.forwardFirstTransactionDate(fragment, (StandingOrderListItem) p1);
            case 2: return StandingOrderTransactionPinFragment.forwardServerError(fragment, (GeneralServerError) p1);
            case 3: return StandingOrderTransactionPinFragment.forwardFailure(fragment, (Failure) p1);
            case 4: return StandingOrderTransactionPinFragment.forwardPinVerified(fragment, (Boolean) p1);
            // No branch unboxes, so a null value passes straight through to the handler in every
            // case.
            case 5: return StandingOrderTransactionPinFragment.forwardBiometricToggled(fragment, (String) p1);
            default: return StandingOrderTransactionPinFragment.forwardCreateResponse(fragment, (StandingOrderTransactionClientResponse) p1);
        }
    }
}
