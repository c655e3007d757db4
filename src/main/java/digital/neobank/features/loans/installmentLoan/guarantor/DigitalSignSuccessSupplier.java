/*
 * Adapts a no-argument callback to one of two static handlers on the digital-sign success
 * fragment, selected by the constructor's index, and returns the handler's result unchanged.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;

public final class DigitalSignSuccessSupplier implements NoArgCallback {

    public final InstallmentLoanGuarantorDigitalSignSuccessFragment fragment;
    public final int index;

    public DigitalSignSuccessSupplier(InstallmentLoanGuarantorDigitalSignSuccessFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 goes to the dismissal handler; any other value goes to the confirm handler.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorDigitalSignSuccessFragment.onDismissed(fragment);
            default:
                return InstallmentLoanGuarantorDigitalSignSuccessFragment.onConfirmClicked(fragment);
        }
    }
}
