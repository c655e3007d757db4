/*
 * Adapts one of two rejected-screen handlers to a NoArgCallback. invoke() passes the stored
 * fragment to onBackToMain when caseId is 0, and to onDismissToMain otherwise, returning whatever
 * that handler returns.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.NoArgCallback;

public final class RejectedFragmentCallback implements NoArgCallback {

    // Selects which fragment handler invoke() runs.
    public final int caseId;
    public final InstallmentLoanInquiryRejectedFragment fragment;

    public RejectedFragmentCallback(InstallmentLoanInquiryRejectedFragment installmentLoanInquiryRejectedFragment, int i) {
        this.caseId = i;
        this.fragment = installmentLoanInquiryRejectedFragment;
    }

    @Override
    public final Object invoke() {
        // Any caseId other than 0, including negative values, falls to the default branch.
        switch (this.caseId) {
            case 0:
                return InstallmentLoanInquiryRejectedFragment.onBackToMain(this.fragment);
            default:
                return InstallmentLoanInquiryRejectedFragment.onDismissToMain(this.fragment);
        }
    }
}
