/*
 * No-argument callback over InstallmentLoanStepsFragment: invoke() passes the fragment to one of
 * nine static methods chosen by classId and returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan;

public final class StepsFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final InstallmentLoanStepsFragment fragment;

    public StepsFragmentSupplier(InstallmentLoanStepsFragment installmentLoanStepsFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanStepsFragment;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 7 each have their own branch. Every other int, such as 8 or -1, falls to
        // the default and calls e5, so an out-of-range selector is not rejected.
        switch (this.classId) {
            case 0:
                return InstallmentLoanStepsFragment.i5(this.fragment);
            case 1:
                return InstallmentLoanStepsFragment.n5(this.fragment);
            case 2:
                return InstallmentLoanStepsFragment.j5(this.fragment);
            case 3:
                return InstallmentLoanStepsFragment.d5(this.fragment);
            case 4:
                return InstallmentLoanStepsFragment.o5(this.fragment);
            case 5:
                return InstallmentLoanStepsFragment.b5(this.fragment);
            case 6:
                return InstallmentLoanStepsFragment.g5(this.fragment);
            case 7:
                return InstallmentLoanStepsFragment.m5(this.fragment);
            default:
                return InstallmentLoanStepsFragment.e5(this.fragment);
        }
    }
}
