/*
 * Adapts a no-argument callback to one of three static actions on the transaction PIN fragment,
 * chosen by the index fixed at construction, and returns the action's result.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;

public final class TransactionPinSupplier implements NoArgCallback {

    public final InstallmentLoanGuarantorTransactionPinFragment fragment;
    public final int index;

    public TransactionPinSupplier(InstallmentLoanGuarantorTransactionPinFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 select the first two actions; every other value, out-of-range ones included,
        // reaches submitPinCallback.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorTransactionPinFragment.openTransactionPinCallback(fragment);
            case 1:
                return InstallmentLoanGuarantorTransactionPinFragment.retryBiometricIfVisibleCallback(fragment);
            default:
                return InstallmentLoanGuarantorTransactionPinFragment.submitPinCallback(fragment);
        }
    }
}
