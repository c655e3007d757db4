/*
 * Routes one value-callback shape to three static handlers on
 * StandingOrderAddDestinationsNumberFragment. The case index fixed at construction picks the
 * handler, so one class serves the validation result, back navigation and submit events.
 */
package digital.neobank.features.standingOrder.smart;

import CallbackTypes.ValueCallback;

import common.Unit;

import digital.neobank.features.smartTransaction.ValidateSmartDestinationNumberResponse;

public final class AddDestinationsNumberCallback implements ValueCallback {
    public AddDestinationsNumberCallback(StandingOrderAddDestinationsNumberFragment standingOrderAddDestinationsNumberFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderAddDestinationsNumberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a ValidateSmartDestinationNumberResponse and 1 expects a Unit. Every
        // other index, negatives included, goes to onSubmitRequested. A value of the wrong type
        // throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderAddDestinationsNumberFragment.onValidationResult(this.target, (ValidateSmartDestinationNumberResponse) obj);
            case 1:
                return StandingOrderAddDestinationsNumberFragment.onBackNavigation(this.target, (Unit) obj);
            default:
                return StandingOrderAddDestinationsNumberFragment.onSubmitRequested(this.target, (Unit) obj);
        }
    }

    public final StandingOrderAddDestinationsNumberFragment target;

    public final int caseIndex;
}
