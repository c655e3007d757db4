/*
 * Adapts six verify-phone fragment actions to a single NoArgCallback type. The caseId chosen at
 * construction fixes which static relay method invoke() calls with the stored fragment, and
 * invoke() returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan.changePhoneNumber;

import callbacks.NoArgCallback;

public final class VerifyPhoneAction implements NoArgCallback {

    // Selects which fragment handler invoke() runs.
    public final int caseId;
    public final InstallmentLoanVerifyPhoneFragment fragment;

    public VerifyPhoneAction(InstallmentLoanVerifyPhoneFragment installmentLoanVerifyPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = installmentLoanVerifyPhoneFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return InstallmentLoanVerifyPhoneFragment.relayResendClick(this.fragment);
            case 1:
                return InstallmentLoanVerifyPhoneFragment.relaySendCodeByCall(this.fragment);
            case 2:
                return InstallmentLoanVerifyPhoneFragment.relayBackClicked(this.fragment);
            case 3:
                return InstallmentLoanVerifyPhoneFragment.relayErrorHidden(this.fragment);
            case 4:
                return InstallmentLoanVerifyPhoneFragment.relayResendRequested(this.fragment);
            // Every caseId outside 0 to 4, including negative values, routes to
            // relayOtpEntryChanged.
            default:
                return InstallmentLoanVerifyPhoneFragment.relayOtpEntryChanged(this.fragment);
        }
    }
}
