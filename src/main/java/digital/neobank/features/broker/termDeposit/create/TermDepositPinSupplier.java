/*
 * Exposes three no-argument TermDepositTransactionPinFragment handlers as NoArgCallback objects,
 * one per selector value, and returns whatever the chosen handler returns.
 */
package digital.neobank.features.broker.termDeposit.create;

public final class TermDepositPinSupplier implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final TermDepositTransactionPinFragment fragment;

    public TermDepositPinSupplier(TermDepositTransactionPinFragment termDepositTransactionPinFragment, int i) {
        this.selector = i;
        this.fragment = termDepositTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onDepositListNavigateCallback and 1 calls onBiometricAvailableCallback.
        // Any other value calls onOpenSettingsCallback as the default.
        switch (this.selector) {
            case 0:
                return TermDepositTransactionPinFragment.onDepositListNavigateCallback(this.fragment);
            case 1:
                return TermDepositTransactionPinFragment.onBiometricAvailableCallback(this.fragment);
            default:
                return TermDepositTransactionPinFragment.onOpenSettingsCallback(this.fragment);
        }
    }
}
