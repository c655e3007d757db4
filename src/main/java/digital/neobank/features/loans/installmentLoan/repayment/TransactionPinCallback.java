/*
 * Forwards a one-argument callback to one of six static dispatch methods on the settlement
 * transaction PIN fragment. The method is chosen by the index fixed at construction. Each case
 * casts the incoming value to the type its method expects and returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.SettleLoanResponse;

public final class TransactionPinCallback implements CallbackTypes.ValueCallback {
    // Selects which fragment callback is invoked.
    public final int index;
    public final InstallmentLoanSettlementTransactionPinFragment fragment;

    public TransactionPinCallback(InstallmentLoanSettlementTransactionPinFragment installmentLoanSettlementTransactionPinFragment, int index) {
        this.index = index;
        this.fragment = installmentLoanSettlementTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 and 3 both take a Boolean, 1 takes a PIN string, 2 a settle response and 4 a
        // server error. Any other index, negatives included, falls through to the failure handler.
        // A value of the wrong type for the chosen case throws ClassCastException.
        switch (this.index) {
            case 0:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchProcessingResult(this.fragment, (Boolean) obj);
            case 1:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchPinInput(this.fragment, (String) obj);
            case 2:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchSettleResponse(this.fragment, (SettleLoanResponse) obj);
            case 3:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchPinCheck(this.fragment, (Boolean) obj);
            case 4:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchServerError(this.fragment, (GeneralServerError) obj);
            default:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchFailure(this.fragment, (Failure) obj);
        }
    }
}
