/*
 * Runs one of two static biometric actions on BillPaymentTransactionPinFragment, chosen by the id
 * given at construction. Id 0 retries on resume, and any other id reinitializes.
 */
package digital.neobank.features.billPayment.payment;

public final class BillPaymentTransactionPinFragmentRunnable implements Runnable {
    public final int id;
    public final BillPaymentTransactionPinFragment fragment;

    public BillPaymentTransactionPinFragmentRunnable(BillPaymentTransactionPinFragment billPaymentTransactionPinFragment, int i) {
        this.id = i;
        this.fragment = billPaymentTransactionPinFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                BillPaymentTransactionPinFragment.onBiometricResumeRetry(this.fragment);
                return;
            default:
                BillPaymentTransactionPinFragment.reinitBiometricAction(this.fragment);
                return;
        }
    }
}
