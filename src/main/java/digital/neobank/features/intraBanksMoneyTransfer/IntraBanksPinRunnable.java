/*
 * Runnable that calls one of two biometric resume handlers on IntraBanksTransactionPinFragment:
 * kind 0 calls onBiometricResumeHandler and any other kind calls onResumeBiometricHandler.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

public final class IntraBanksPinRunnable implements Runnable {
    public final IntraBanksTransactionPinFragment fragment;
    public final int kind;

    public IntraBanksPinRunnable(IntraBanksTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Each branch returns right after its call, so exactly one handler runs per run().
        switch (this.kind) {
            case 0:
                IntraBanksTransactionPinFragment.onBiometricResumeHandler(this.fragment);
                return;
            default:
                IntraBanksTransactionPinFragment.onResumeBiometricHandler(this.fragment);
                return;
        }
    }
}
