/*
 * Routes a single-value callback to one of five static handlers on the guarantor transaction PIN
 * fragment, chosen by the constructor's index, with the value cast to each handler's parameter
 * type.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class TransactionPinConsumer implements ValueCallback {

    public final InstallmentLoanGuarantorTransactionPinFragment fragment;
    public final int index;

    public TransactionPinConsumer(InstallmentLoanGuarantorTransactionPinFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        // Casts happen before each call, so the index fixes the type: 0 needs a
        // GeneralServerError, 1 a Failure, and 2, 3 and any other value a Boolean; a null passes
        // the cast and reaches the handler as null.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorTransactionPinFragment.submitErrorCallback(fragment, (GeneralServerError) p);
            case 1:
                return InstallmentLoanGuarantorTransactionPinFragment.failureCallback(fragment, (Failure) p);
            case 2:
                return InstallmentLoanGuarantorTransactionPinFragment.dismissAndNavigateCallback(fragment, (Boolean) p);
            case 3:
                return InstallmentLoanGuarantorTransactionPinFragment.contractGeneratedCallback(fragment, (Boolean) p);
            default:
                return InstallmentLoanGuarantorTransactionPinFragment.biometricResultCallback(fragment, (Boolean) p);
        }
    }
}
