/*
 * Adapts three no-argument callbacks of the requests fragment to the a_2 interface, choosing among
 * them by the kind stored with the fragment.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history;

import Z3.a_2;

// Forwards a no-argument callback to the fragment method selected by kind.
public final class RequestsFragmentInvoker implements a_2 {

    public final InstallmentLoanGuarantorRequestsFragment fragment;
    public final int kind;

    public RequestsFragmentInvoker(final InstallmentLoanGuarantorRequestsFragment instance, final int which) {
        kind = which;
        fragment = instance;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 have their own targets; every other value, negatives included, runs the
        // dismiss callback, and the fragment method's result is returned as is.
        switch (kind) {
            case 0:
                return InstallmentLoanGuarantorRequestsFragment.navigateToMainCallback(fragment);
            case 1:
                return InstallmentLoanGuarantorRequestsFragment.onFilterClickedCallback(fragment);
            default:
                return InstallmentLoanGuarantorRequestsFragment.dismissDialogCallback(fragment);
        }
    }
}
