/*
 * Adapts two callbacks of TermDepositSelectWithdrawalTypeFragment to a Kotlin one-argument
 * function. The lambdaIndex fixed at construction chooses which static method of that fragment
 * receives the fragment and the incoming value.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import digital.neobank.features.broker.termDeposit.WithdrawOverviewResponse;

import kotlin.jvm.functions.Function1;

public final class TermDepositWithdrawalTypeCallback implements Function1 {
    public final int lambdaIndex;
    public final TermDepositSelectWithdrawalTypeFragment fragment;

    public TermDepositWithdrawalTypeCallback(TermDepositSelectWithdrawalTypeFragment termDepositSelectWithdrawalTypeFragment, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.fragment = termDepositSelectWithdrawalTypeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 casts the value to String. Every other index casts it to
        // WithdrawOverviewResponse, so a value of the wrong type for the chosen index fails with
        // ClassCastException.
        switch (this.lambdaIndex) {
            case 0:
                return TermDepositSelectWithdrawalTypeFragment.onUserInput$lambda$10(this.fragment, (String) obj);
            default:
                return TermDepositSelectWithdrawalTypeFragment.navigateToDetails$lambda$2(this.fragment, (WithdrawOverviewResponse) obj);
        }
    }
}
