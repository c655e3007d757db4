/*
 * Adapts the details fragment's failure and server-error handlers to the l_2 interface, casting
 * the argument according to the kind set at construction.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail;

import Z3.l_2;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

// Forwards a one-argument callback to the fragment method selected by kind.
public final class DetailsFragmentConsumer implements l_2 {

    public final InstallmentLoanGuarantorDetailsFragment fragment;
    public final int kind;

    public DetailsFragmentConsumer(final InstallmentLoanGuarantorDetailsFragment instance, final int which) {
        kind = which;
        fragment = instance;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Only kind 0 reaches the Failure handler; every other kind casts to GeneralServerError,
        // so an argument that isn't one throws ClassCastException.
        switch (kind) {
            case 0:
                return InstallmentLoanGuarantorDetailsFragment.handleFailureResult(fragment, (Failure) arg);
            default:
                return InstallmentLoanGuarantorDetailsFragment.handleServerError(fragment, (GeneralServerError) arg);
        }
    }
}
