/*
 * Runnable adapter for InstallmentLoanSignAndSubmitTransactionPinFragment: run() passes the
 * fragment to a static method chosen by classId and returns nothing.
 */
package digital.neobank.features.loans.installmentLoan;

public final class SignAndSubmitPinRunnable implements Runnable {
    public final int classId;
    public final InstallmentLoanSignAndSubmitTransactionPinFragment fragment;

    public SignAndSubmitPinRunnable(InstallmentLoanSignAndSubmitTransactionPinFragment installmentLoanSignAndSubmitTransactionPinFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanSignAndSubmitTransactionPinFragment;
    }

    @Override
    public final void run() {
        // Only 0 selects i5; every other value, including negatives, runs b5.
        switch (this.classId) {
            case 0:
                InstallmentLoanSignAndSubmitTransactionPinFragment.i5(this.fragment);
                break;
            default:
                InstallmentLoanSignAndSubmitTransactionPinFragment.b5(this.fragment);
                break;
        }
    }
}
