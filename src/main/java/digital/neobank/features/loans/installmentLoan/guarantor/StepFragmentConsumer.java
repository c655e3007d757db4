/*
 * Routes a single-value callback to one of four static handlers on the guarantor step fragment,
 * chosen by the constructor's index, passing the fragment plus the value cast to that handler's
 * parameter type.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class StepFragmentConsumer implements ValueCallback {

    public final InstallmentLoanGuarantorStepFragment fragment;
    public final int index;

    public StepFragmentConsumer(InstallmentLoanGuarantorStepFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        // A value of the wrong type for its index throws ClassCastException before the handler
        // runs: 0 expects a GetLastRequestUserDigitalSignatureResponse, 1 a
        // GetSyncedGuaranteeFlowStepsResponse, 2 a Failure, and any other index a
        // GeneralServerError.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorStepFragment.onSignatureStatusReceived(fragment, (GetLastRequestUserDigitalSignatureResponse) p);
            case 1:
                return InstallmentLoanGuarantorStepFragment.onFlowStepsLoaded(fragment, (GetSyncedGuaranteeFlowStepsResponse) p);
            case 2:
                return InstallmentLoanGuarantorStepFragment.onFailureReceived(fragment, (Failure) p);
            default:
                return InstallmentLoanGuarantorStepFragment.onGuaranteeError(fragment, (GeneralServerError) p);
        }
    }
}
