/*
 * Adapts a no-argument callback to one of four static actions on the request cancellation
 * fragment, picked by the index fixed at construction, and hands back whatever the action returns.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;

public final class RequestCancellationSupplier implements NoArgCallback {

    public final InstallmentLoanGuarantorRequestCancellationFragment fragment;
    public final int index;

    public RequestCancellationSupplier(InstallmentLoanGuarantorRequestCancellationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 2 map to confirmCancel, onBackRequested and askForCancelConfirmation; any
        // other value, out-of-range ones included, reaches notifyUnavailable.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorRequestCancellationFragment.confirmCancel(fragment);
            case 1:
                return InstallmentLoanGuarantorRequestCancellationFragment.onBackRequested(fragment);
            case 2:
                return InstallmentLoanGuarantorRequestCancellationFragment.askForCancelConfirmation(fragment);
            default:
                return InstallmentLoanGuarantorRequestCancellationFragment.notifyUnavailable(fragment);
        }
    }
}
