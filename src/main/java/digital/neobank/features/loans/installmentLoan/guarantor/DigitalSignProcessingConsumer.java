/*
 * Routes a single-value callback to one of four static handlers on the digital-sign processing
 * fragment, chosen by the index given at construction, passing the fragment and the value cast to
 * the type that handler expects.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.SignSubmitContractResponse;

public final class DigitalSignProcessingConsumer implements ValueCallback {

    public final InstallmentLoanGuarantorDigitalSignProcessingFragment fragment;
    public final int index;

    public DigitalSignProcessingConsumer(InstallmentLoanGuarantorDigitalSignProcessingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast happens before the call, so a value of the wrong type for the index throws
        // ClassCastException: index 0 expects an Integer, 1 a SignSubmitContractResponse, 2 a
        // Failure, and any other index a GeneralServerError.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorDigitalSignProcessingFragment.onSignStatusChanged(fragment, (Integer) p);
            case 1:
                return InstallmentLoanGuarantorDigitalSignProcessingFragment.onSignSuccessRef(fragment, (SignSubmitContractResponse) p);
            case 2:
                return InstallmentLoanGuarantorDigitalSignProcessingFragment.onSignFailure(fragment, (Failure) p);
            default:
                return InstallmentLoanGuarantorDigitalSignProcessingFragment.onServerError(fragment, (GeneralServerError) p);
        }
    }
}
