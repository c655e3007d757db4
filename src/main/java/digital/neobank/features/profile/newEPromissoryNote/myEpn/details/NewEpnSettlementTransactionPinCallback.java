/*
 * Routes one incoming value to one of six static handlers on the settlement PIN fragment, chosen
 * by caseIndex, after casting the value to the type that handler takes: a server error, a Boolean
 * result, a sign-submit response or a failure.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.SignSubmitEpnActionResponse;

public final class NewEpnSettlementTransactionPinCallback implements CallbackTypes.ValueCallback {
    public final int caseIndex;
    public final NewEpnSettlementTransactionPinFragment fragment;

    public NewEpnSettlementTransactionPinCallback(NewEpnSettlementTransactionPinFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Indexes 0 to 4 are explicit, and any other value sends the value to the failure handler.
        // A value of the wrong type for the chosen index throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return NewEpnSettlementTransactionPinFragment.invokeOnSubmitError(fragment, (GeneralServerError) value);
            case 1:
                // Cases 1, 2 and 4 all take a Boolean, so the value alone cannot show which
                // handler runs. Only caseIndex decides it.
                return NewEpnSettlementTransactionPinFragment.invokeOnPromptDismissed(fragment, (Boolean) value);
            case 2:
                return NewEpnSettlementTransactionPinFragment.invokeOnSignOrRetry(fragment, (Boolean) value);
            case 3:
                return NewEpnSettlementTransactionPinFragment.invokeNavigateToSignSuccess(fragment, (SignSubmitEpnActionResponse) value);
            case 4:
                return NewEpnSettlementTransactionPinFragment.invokeOnPinVerified(fragment, (Boolean) value);
            default:
                return NewEpnSettlementTransactionPinFragment.onFailureEvent(fragment, (Failure) value);
        }
    }
}
