/*
 * Adapts a no-argument callback to one of two static handlers on the digital-sign failure
 * fragment, picked by the index fixed at construction, and returns whatever that handler returns.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;

public final class DigitalSignFailedSupplier implements NoArgCallback {

    public final InstallmentLoanGuarantorDigitalSignFailedFragment fragment;
    public final int index;

    public DigitalSignFailedSupplier(InstallmentLoanGuarantorDigitalSignFailedFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 reaches the close handler; every other value, negative ones included, falls to
        // the back-navigation handler.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorDigitalSignFailedFragment.onCloseClicked(fragment);
            default:
                return InstallmentLoanGuarantorDigitalSignFailedFragment.navigateBackFromFailed(fragment);
        }
    }
}
