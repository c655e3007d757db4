/*
 * Wraps two actions of TermDepositWithdrawalTransactionPinFragment as a Runnable, so they can be
 * posted or scheduled. The lambdaIndex set at construction decides which static method runs with
 * the fragment when run is called.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

public final class TransactionPinFragmentTask implements Runnable {
    public final int lambdaIndex;
    public final TermDepositWithdrawalTransactionPinFragment fragment;

    public TransactionPinFragmentTask(TermDepositWithdrawalTransactionPinFragment termDepositWithdrawalTransactionPinFragment, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.fragment = termDepositWithdrawalTransactionPinFragment;
    }

    @Override
    public final void run() {
        // Index 0 runs onBiometricDelayed$lambda$12. Any other index runs
        // onRetryBiometricClick$lambda$8.
        switch (this.lambdaIndex) {
            case 0:
                TermDepositWithdrawalTransactionPinFragment.onBiometricDelayed$lambda$12(this.fragment);
                return;
            default:
                TermDepositWithdrawalTransactionPinFragment.onRetryBiometricClick$lambda$8(this.fragment);
                return;
        }
    }
}
