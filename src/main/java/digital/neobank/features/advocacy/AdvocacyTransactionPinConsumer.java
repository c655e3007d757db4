/*
 * Routes results observed on the advocacy PIN screen to one of seven static
 * AdvocacyTransactionPinFragment methods, chosen by a fixed case number. Server errors, revoke
 * responses, failures, loading and PIN flags and a biometric string each have their own case.
 */
package digital.neobank.features.advocacy;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.directDebit.RevokeContractResponse;

public final class AdvocacyTransactionPinConsumer implements Z3.l_2 {
    public final int caseId;
    public final AdvocacyTransactionPinFragment fragment;

    public AdvocacyTransactionPinConsumer(AdvocacyTransactionPinFragment advocacyTransactionPinFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 5 each name their handler, and every other number reaches
        // callPinStatusChanged with a Boolean. The cast in each case must match the value
        // supplied, or ClassCastException is thrown.
        switch (this.caseId) {
            case 0:
                return AdvocacyTransactionPinFragment.callHandleServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                // Cases 1 and 2 both take a RevokeContractResponse but go to different handlers.
                // Two instances are needed to run both for the same response.
                return AdvocacyTransactionPinFragment.callContractRevoked(this.fragment, (RevokeContractResponse) obj);
            case 2:
                return AdvocacyTransactionPinFragment.callNavigateAfterRevoke(this.fragment, (RevokeContractResponse) obj);
            case 3:
                return AdvocacyTransactionPinFragment.callHandleFailure(this.fragment, (Failure) obj);
            case 4:
                // Case 4 and default both take a Boolean, so only the case number tells them
                // apart.
                return AdvocacyTransactionPinFragment.callLoadingFinished(this.fragment, (Boolean) obj);
            case 5:
                return AdvocacyTransactionPinFragment.callBiometricToggled(this.fragment, (String) obj);
            default:
                return AdvocacyTransactionPinFragment.callPinStatusChanged(this.fragment, (Boolean) obj);
        }
    }
}
