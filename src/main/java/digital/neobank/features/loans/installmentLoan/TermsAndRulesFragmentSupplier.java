/*
 * No-argument callback over InstallmentLoanTermsAndRulesFragment that passes the fragment to a
 * static method chosen by classId and returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan;

public final class TermsAndRulesFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final InstallmentLoanTermsAndRulesFragment fragment;

    public TermsAndRulesFragmentSupplier(InstallmentLoanTermsAndRulesFragment installmentLoanTermsAndRulesFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanTermsAndRulesFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects d5; every other int, including negatives, calls c5.
        switch (this.classId) {
            case 0:
                return InstallmentLoanTermsAndRulesFragment.d5(this.fragment);
            default:
                return InstallmentLoanTermsAndRulesFragment.c5(this.fragment);
        }
    }
}
