/*
 * Adapts six argument-free providers of InstallmentLoanGuarantorInfoFragment to NoArgCallback, and
 * invoke returns whatever the chosen provider returns on each call.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.NoArgCallback;

public final class InstallmentLoanGuarantorInfoSupplier implements NoArgCallback {
    public final int kind;

    public final InstallmentLoanGuarantorInfoFragment fragment;

    public InstallmentLoanGuarantorInfoSupplier(InstallmentLoanGuarantorInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 name the first five providers in order, and any other kind, including
        // negatives and values above 4, gets the sixth, so one fragment can back six distinct
        // callbacks.
        switch (kind) {
            case 0:
                return InstallmentLoanGuarantorInfoFragment.disposablesFirstProvider(this.fragment);
            case 1:
                return InstallmentLoanGuarantorInfoFragment.disposablesSecondProvider(fragment);
            case 2:
                return InstallmentLoanGuarantorInfoFragment.disposablesThirdProvider(fragment);
            case 3:
                return InstallmentLoanGuarantorInfoFragment.disposablesFourthProvider(fragment);
            case 4:
                return InstallmentLoanGuarantorInfoFragment.disposablesFifthProvider(fragment);
            default:
                return InstallmentLoanGuarantorInfoFragment.disposablesSixthProvider(fragment);
        }
    }
}
