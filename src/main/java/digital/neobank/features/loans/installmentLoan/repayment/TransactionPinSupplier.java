/*
 * Supplies a no-argument callback that runs one of two dispatch methods on the settlement
 * transaction PIN fragment and returns its result. The method is chosen by the index fixed at
 * construction.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

public final class TransactionPinSupplier implements CallbackTypes.NoArgCallback {
    // Selects which fragment callback is invoked.
    public final int index;
    public final InstallmentLoanSettlementTransactionPinFragment fragment;

    public TransactionPinSupplier(InstallmentLoanSettlementTransactionPinFragment installmentLoanSettlementTransactionPinFragment, int index) {
        this.index = index;
        this.fragment = installmentLoanSettlementTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the biometric recheck; any other value selects PIN submission.
        switch (this.index) {
            case 0:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchRecheckBiometric(this.fragment);
            default:
                return InstallmentLoanSettlementTransactionPinFragment.dispatchSubmitPin(this.fragment);
        }
    }
}
