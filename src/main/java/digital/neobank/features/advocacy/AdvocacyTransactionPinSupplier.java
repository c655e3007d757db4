/*
 * Wraps three static AdvocacyTransactionPinFragment calls behind a no-argument invoke, chosen by a
 * case number fixed at construction.
 */
package digital.neobank.features.advocacy;

public final class AdvocacyTransactionPinSupplier implements Z3.a_2 {
    public final int caseId;
    public final AdvocacyTransactionPinFragment fragment;

    public AdvocacyTransactionPinSupplier(AdvocacyTransactionPinFragment advocacyTransactionPinFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 calls callNavigateBackOrUp, case 1 calls callRetryBiometricAuth and any other
        // number calls callDeepLinkRequested. invoke returns the handler's result.
        switch (this.caseId) {
            case 0:
                return AdvocacyTransactionPinFragment.callNavigateBackOrUp(this.fragment);
            case 1:
                return AdvocacyTransactionPinFragment.callRetryBiometricAuth(this.fragment);
            default:
                return AdvocacyTransactionPinFragment.callDeepLinkRequested(this.fragment);
        }
    }
}
