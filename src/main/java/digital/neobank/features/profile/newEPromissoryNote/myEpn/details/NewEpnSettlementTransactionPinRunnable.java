/*
 * Runnable that either retries or starts the biometric prompt on the settlement PIN fragment:
 * index 0 retries, and any other index starts it.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

public final class NewEpnSettlementTransactionPinRunnable implements Runnable {
    public final int caseIndex;
    public final NewEpnSettlementTransactionPinFragment fragment;

    public NewEpnSettlementTransactionPinRunnable(NewEpnSettlementTransactionPinFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // run returns nothing, so any outcome of the prompt has to come back through the fragment
        // itself rather than through this object.
        switch (caseIndex) {
            case 0:
                NewEpnSettlementTransactionPinFragment.invokeRetryBiometricPrompt(fragment);
                return;
            default:
                NewEpnSettlementTransactionPinFragment.invokeStartBiometricPrompt(fragment);
                return;
        }
    }
}
