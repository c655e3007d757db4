/*
 * Adapts two callbacks of InstallmentLoanGuarantorConfirmationFragment to ValueCallback: kind 0
 * handles the guarantor request info response, and any other kind handles the guarantee flow flag.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.ValueCallback;
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse;

public final class InstallmentLoanGuarantorConfirmationCallback implements ValueCallback {
    public final int kind;

    public final InstallmentLoanGuarantorConfirmationFragment fragment;

    public InstallmentLoanGuarantorConfirmationCallback(InstallmentLoanGuarantorConfirmationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                // This handler takes the response first and the fragment second, and a value of
                // the wrong type throws ClassCastException at the cast.
                return InstallmentLoanGuarantorConfirmationFragment.guarantorRequestResponseCallback((GetGuarantorRequestInfoResponse) object, this.fragment);
            default:
                return InstallmentLoanGuarantorConfirmationFragment.guaranteeFlowCallback(this.fragment, (Boolean) object);
        }
    }
}
