/*
 * Adapts a no-argument callback into a call on one of two static InstallmentLoanTypeInfoFragment
 * methods. Each method is passed the fragment captured at construction.
 */
package digital.neobank.features.loans;

import callbacks.NoArgCallback;

// Dispatches to one of the fragment's action callbacks, chosen by id.
public final class InstallmentLoanTypeInfoAction implements NoArgCallback {
    /**
     * Only 0 selects setupActionCallbacks$lambda$8$lambda$1; every other value, negatives
     * included, selects setupActionCallbacks$lambda$10.
     */
    public final int id;
    public final InstallmentLoanTypeInfoFragment fragment;

    public InstallmentLoanTypeInfoAction(InstallmentLoanTypeInfoFragment installmentLoanTypeInfoFragment, int id) {
        this.id = id;
        this.fragment = installmentLoanTypeInfoFragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        InstallmentLoanTypeInfoFragment installmentLoanTypeInfoFragment = this.fragment;
        switch (id) {
            case 0:
                return InstallmentLoanTypeInfoFragment.setupActionCallbacks$lambda$8$lambda$1(installmentLoanTypeInfoFragment);
            default:
                return InstallmentLoanTypeInfoFragment.setupActionCallbacks$lambda$10(installmentLoanTypeInfoFragment);
        }
    }
}
