/*
 * Runs one of two biometric dispatch methods on the settlement transaction PIN fragment, chosen by
 * the index fixed at construction. This lets a single Runnable type be posted for either action.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

public final class TransactionPinRunnable implements Runnable {
    // Selects which fragment action is run.
    public final int index;
    public final InstallmentLoanSettlementTransactionPinFragment fragment;

    public TransactionPinRunnable(InstallmentLoanSettlementTransactionPinFragment installmentLoanSettlementTransactionPinFragment, int index) {
        this.index = index;
        this.fragment = installmentLoanSettlementTransactionPinFragment;
    }

    @Override
    public final void run() {
        // Index 0 calls the retry dispatcher; every other index calls the authentication
        // dispatcher.
        switch (this.index) {
            case 0:
                InstallmentLoanSettlementTransactionPinFragment.dispatchBiometricRetry(this.fragment);
                break;
            default:
                InstallmentLoanSettlementTransactionPinFragment.dispatchBiometricAuth(this.fragment);
                break;
        }
    }
}
