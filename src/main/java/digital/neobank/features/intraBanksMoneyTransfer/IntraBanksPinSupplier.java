/*
 * No-argument callback for IntraBanksTransactionPinFragment that returns the result of
 * onBiometricRetryHandler for kind 0 and of onRedirectHandler for any other kind.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.NoArgCallback;

public final class IntraBanksPinSupplier implements NoArgCallback {
    public final IntraBanksTransactionPinFragment fragment;
    public final int kind;

    public IntraBanksPinSupplier(IntraBanksTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 1 or any larger value selects the redirect handler, since it is the default branch.
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionPinFragment.onBiometricRetryHandler(this.fragment);
            default:
                return IntraBanksTransactionPinFragment.onRedirectHandler(this.fragment);
        }
    }
}
