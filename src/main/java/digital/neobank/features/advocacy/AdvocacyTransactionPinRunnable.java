/*
 * Runs one of two biometric steps on AdvocacyTransactionPinFragment when executed, chosen by a
 * fixed case number.
 */
package digital.neobank.features.advocacy;

public final class AdvocacyTransactionPinRunnable implements Runnable {
    public final int caseId;
    public final AdvocacyTransactionPinFragment fragment;

    public AdvocacyTransactionPinRunnable(AdvocacyTransactionPinFragment advocacyTransactionPinFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyTransactionPinFragment;
    }

    @Override
    public final void run() {
        // Case 0 calls callRunBiometricPrompt and every other number calls callRunBiometricCheck.
        // run discards any result.
        switch (this.caseId) {
            case 0:
                AdvocacyTransactionPinFragment.callRunBiometricPrompt(this.fragment);
                return;
            default:
                AdvocacyTransactionPinFragment.callRunBiometricCheck(this.fragment);
                return;
        }
    }
}
