/*
 * No-argument callback bound to a LoanGuaranteeFragment; invoke calls one of two static fragment
 * methods with that fragment.
 */
package digital.neobank.features.loans;

import callbacks.NoArgCallback;

// Dispatches to one of the guarantee fragment's callbacks, chosen by id.
public final class LoanGuaranteeAction implements NoArgCallback {
    /**
     * 0 selects onResume$lambda$0; every other value selects setupCallbacks$lambda$5$lambda$1.
     */
    public final int id;
    public final LoanGuaranteeFragment fragment;

    public LoanGuaranteeAction(LoanGuaranteeFragment loanGuaranteeFragment, int id) {
        this.id = id;
        this.fragment = loanGuaranteeFragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        LoanGuaranteeFragment loanGuaranteeFragment = this.fragment;
        switch (id) {
            case 0:
                return LoanGuaranteeFragment.onResume$lambda$0(loanGuaranteeFragment);
            default:
                return LoanGuaranteeFragment.setupCallbacks$lambda$5$lambda$1(loanGuaranteeFragment);
        }
    }
}
