/*
 * Adapts six result callbacks of TermDepositWithdrawalTransactionPinFragment to a Kotlin
 * one-argument function. On each invoke, lambdaIndex picks the static method and the type the
 * incoming value is cast to. The three outcomes of the withdrawal call, success, failure and
 * server error, take indices 0 to 2. The biometric state updates take the rest.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.broker.termDeposit.DepositWithdrawalResponse;

import kotlin.jvm.functions.Function1;

public final class TransactionPinFragmentResultHandler implements Function1 {
    public final int lambdaIndex;
    public final TermDepositWithdrawalTransactionPinFragment fragment;

    public TransactionPinFragmentResultHandler(TermDepositWithdrawalTransactionPinFragment termDepositWithdrawalTransactionPinFragment, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.fragment = termDepositWithdrawalTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 4 each name one handler, and every other value falls to
        // onBiometricAvailable$lambda$42. A value that does not match the cast for its index
        // throws ClassCastException.
        switch (this.lambdaIndex) {
            case 0:
                return TermDepositWithdrawalTransactionPinFragment.onWithdrawalResponse$lambda$18(this.fragment, (DepositWithdrawalResponse) obj);
            case 1:
                return TermDepositWithdrawalTransactionPinFragment.onFailure$lambda$22(this.fragment, (Failure) obj);
            case 2:
                return TermDepositWithdrawalTransactionPinFragment.onServerError$lambda$24(this.fragment, (GeneralServerError) obj);
            case 3:
                return TermDepositWithdrawalTransactionPinFragment.onBiometricEnabled$lambda$38(this.fragment, (Boolean) obj);
            case 4:
                return TermDepositWithdrawalTransactionPinFragment.onBiometricToggled$lambda$40(this.fragment, (Boolean) obj);
            default:
                return TermDepositWithdrawalTransactionPinFragment.onBiometricAvailable$lambda$42(this.fragment, (Boolean) obj);
        }
    }
}
