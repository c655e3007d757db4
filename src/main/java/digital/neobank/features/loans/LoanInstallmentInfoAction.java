package digital.neobank.features.loans;

import callbacks.NoArgCallback;

// Dispatches to one of the installment info fragment's callbacks, chosen by id.
public final class LoanInstallmentInfoAction implements NoArgCallback {
    public final int id;
    public final LoanInstallmentInfoFragment fragment;

    public LoanInstallmentInfoAction(LoanInstallmentInfoFragment loanInstallmentInfoFragment, int id) {
        this.id = id;
        this.fragment = loanInstallmentInfoFragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        LoanInstallmentInfoFragment loanInstallmentInfoFragment = this.fragment;
        switch (id) {
            case 0:
                return LoanInstallmentInfoFragment.onResume$lambda$1(loanInstallmentInfoFragment);
            case 1:
                return LoanInstallmentInfoFragment.setupActionCallbacks$lambda$4$lambda$3(loanInstallmentInfoFragment);
            default:
                // Any id other than 0 or 1 lands here, so a fourth action needs its own case.
                return LoanInstallmentInfoFragment.setupActionCallbacks$lambda$6$lambda$5(loanInstallmentInfoFragment);
        }
    }
}
