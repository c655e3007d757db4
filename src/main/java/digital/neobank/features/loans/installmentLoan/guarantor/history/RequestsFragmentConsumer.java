/*
 * Adapts callbacks of the requests fragment to the single-argument l_2 interface. Each instance
 * stores the fragment and a kind, and invoke casts its argument and passes it to one of three
 * static fragment methods.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history;

import R3.j_2;

import Z3.l_2;

import digital.neobank.features.advanceMoney.GuaranteeRequest;

// Forwards a one-argument callback to the fragment method selected by kind.
public final class RequestsFragmentConsumer implements l_2 {

    public final InstallmentLoanGuarantorRequestsFragment fragment;
    public final int kind;

    public RequestsFragmentConsumer(final InstallmentLoanGuarantorRequestsFragment instance, final int which) {
        kind = which;
        fragment = instance;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Kind 0 expects a Boolean and kind 1 a j_2. Any other kind, not just 2, falls through to
        // the GuaranteeRequest handler, and an argument of the wrong type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                return InstallmentLoanGuarantorRequestsFragment.onRequestsChangedCallback(fragment, (Boolean) arg);
            case 1:
                return InstallmentLoanGuarantorRequestsFragment.onPagingDataCallback(fragment, (j_2) arg);
            default:
                return InstallmentLoanGuarantorRequestsFragment.onGuaranteeRequestSelectedCallback(fragment, (GuaranteeRequest) arg);
        }
    }
}
