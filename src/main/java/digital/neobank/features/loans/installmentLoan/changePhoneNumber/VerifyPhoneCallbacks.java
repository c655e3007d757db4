/*
 * Adapts nine verify-phone fragment handlers to a single ValueCallback type. The caseId chosen at
 * construction fixes which relay method receives the stored fragment and the argument. invoke()
 * casts the argument to the type that method expects and returns its result.
 */
package digital.neobank.features.loans.installmentLoan.changePhoneNumber;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class VerifyPhoneCallbacks implements ValueCallback {

    // Selects which fragment handler invoke() runs.
    public final int caseId;
    public final InstallmentLoanVerifyPhoneFragment fragment;

    public VerifyPhoneCallbacks(InstallmentLoanVerifyPhoneFragment installmentLoanVerifyPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = installmentLoanVerifyPhoneFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast must match what the caller supplies for that caseId. A wrong type throws
        // ClassCastException, and null passes through every cast unchanged.
        switch (this.caseId) {
            case 0:
                return InstallmentLoanVerifyPhoneFragment.relayShowFailure(this.fragment, (Failure) obj);
            case 1:
                // The Void cast means only null can arrive here, so this case acts as a signal
                // carrying no data.
                return InstallmentLoanVerifyPhoneFragment.relaySmsRetrieverStarted(this.fragment, (Void) obj);
            case 2:
                return InstallmentLoanVerifyPhoneFragment.relayConfirmationDialog(this.fragment, (String) obj);
            case 3:
                return InstallmentLoanVerifyPhoneFragment.relayServerError(this.fragment, (GeneralServerError) obj);
            case 4:
                return InstallmentLoanVerifyPhoneFragment.relayVerifyFailed(this.fragment, (Failure) obj);
            case 5:
                return InstallmentLoanVerifyPhoneFragment.relayTimerStarted(this.fragment, (Boolean) obj);
            case 6:
                return InstallmentLoanVerifyPhoneFragment.relayTimerFinished(this.fragment, (Boolean) obj);
            case 7:
                return InstallmentLoanVerifyPhoneFragment.relayTimerTick(this.fragment, (Long) obj);
            // Any caseId outside 0 to 7 lands here and is treated as a String for
            // relayShowPhoneNumber.
            default:
                return InstallmentLoanVerifyPhoneFragment.relayShowPhoneNumber(this.fragment, (String) obj);
        }
    }
}
