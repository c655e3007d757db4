/*
 * Wraps an InstallmentLoanRequestCancellationFragment as a no-argument callback. invoke() passes
 * the fragment to one of its static methods, picked by the classId given at construction, and
 * returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan;

public final class RequestCancellationFragmentCallable implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final InstallmentLoanRequestCancellationFragment fragment;

    public RequestCancellationFragmentCallable(InstallmentLoanRequestCancellationFragment installmentLoanRequestCancellationFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanRequestCancellationFragment;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1 and 2 have their own branches; any other int, negatives included, goes to
        // c5.
        switch (this.classId) {
            case 0:
                return InstallmentLoanRequestCancellationFragment.e5(this.fragment);
            case 1:
                return InstallmentLoanRequestCancellationFragment.f5(this.fragment);
            case 2:
                return InstallmentLoanRequestCancellationFragment.b5(this.fragment);
            default:
                return InstallmentLoanRequestCancellationFragment.c5(this.fragment);
        }
    }
}
