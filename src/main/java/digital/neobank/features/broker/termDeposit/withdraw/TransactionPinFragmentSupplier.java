/*
 * Adapts two no-argument actions of TermDepositWithdrawalTransactionPinFragment to a Kotlin
 * Function0. The lambdaIndex fixed at construction picks which static method runs with the
 * fragment, and its return value is passed back to the caller.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import kotlin.jvm.functions.Function0;

public final class TransactionPinFragmentSupplier implements Function0 {
    public final int lambdaIndex;
    public final TermDepositWithdrawalTransactionPinFragment fragment;

    public TransactionPinFragmentSupplier(TermDepositWithdrawalTransactionPinFragment termDepositWithdrawalTransactionPinFragment, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.fragment = termDepositWithdrawalTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs the biometric retry action. Every other index runs the forgot-PIN action.
        switch (this.lambdaIndex) {
            case 0:
                return TermDepositWithdrawalTransactionPinFragment.onBiometricRetryRequested$lambda$36(this.fragment);
            default:
                return TermDepositWithdrawalTransactionPinFragment.onForgotPinClick$lambda$14(this.fragment);
        }
    }
}
