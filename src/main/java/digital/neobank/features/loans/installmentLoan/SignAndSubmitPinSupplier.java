/*
 * No-argument callback over InstallmentLoanSignAndSubmitTransactionPinFragment: invoke() passes
 * the fragment to a static method chosen by classId and returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan;

public final class SignAndSubmitPinSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final InstallmentLoanSignAndSubmitTransactionPinFragment fragment;

    public SignAndSubmitPinSupplier(InstallmentLoanSignAndSubmitTransactionPinFragment installmentLoanSignAndSubmitTransactionPinFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanSignAndSubmitTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // 0 selects g5 and 1 selects e5. Any other int falls through to c5, so an unexpected
        // selector still calls a method instead of throwing.
        switch (this.classId) {
            case 0:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.g5(this.fragment);
            case 1:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.e5(this.fragment);
            default:
                return InstallmentLoanSignAndSubmitTransactionPinFragment.c5(this.fragment);
        }
    }
}
