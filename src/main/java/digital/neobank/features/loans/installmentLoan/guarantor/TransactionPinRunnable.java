/*
 * Runnable that calls one of two biometric retry routines on the transaction PIN fragment, picked
 * by the index set at construction; unlike the callback dispatchers it returns nothing.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

public final class TransactionPinRunnable implements Runnable {

    public final InstallmentLoanGuarantorTransactionPinFragment fragment;
    public final int index;

    public TransactionPinRunnable(InstallmentLoanGuarantorTransactionPinFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Index 0 runs retryBiometricWithoutCheck; every other value, out-of-range ones included,
        // runs retryBiometricCallback.
        switch (index) {
            case 0:
                InstallmentLoanGuarantorTransactionPinFragment.retryBiometricWithoutCheck(fragment);
                return;
            default:
                InstallmentLoanGuarantorTransactionPinFragment.retryBiometricCallback(fragment);
        }
    }
}
