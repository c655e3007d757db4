/*
 * Wraps an InstallmentLoanSignAndSubmitTransactionPinFragment as a one-argument callback.
 * invoke(obj) casts obj to the type the chosen branch expects and hands it, with the fragment, to
 * a static method picked by classId.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class SignAndSubmitPinResultConsumer implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InstallmentLoanSignAndSubmitTransactionPinFragment fragment;

    public SignAndSubmitPinResultConsumer(InstallmentLoanSignAndSubmitTransactionPinFragment installmentLoanSignAndSubmitTransactionPinFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanSignAndSubmitTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a GeneralServerError, 1 a Failure, and 2, 3 and every other int a
        // Boolean. A non-null value of another type throws ClassCastException before the fragment
        // method is reached.
        switch (this.classId) {
            case 0:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.j5(this.fragment, (GeneralServerError) obj);
            case 1:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.d5(this.fragment, (Failure) obj);
            case 2:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.h5(this.fragment, (Boolean) obj);
            case 3:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.k5(this.fragment, (Boolean) obj);
            default:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.f5(this.fragment, (Boolean) obj);
        }
    }
}
