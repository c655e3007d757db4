/*
 * Runs one of two static actions of CarServiceTransactionPinFragment on the fragment captured at
 * construction, chosen by the number passed with it.
 */
package digital.neobank.features.carServices.payment;

public final class CarServiceTransactionPinFragmentRunnable implements Runnable {
    public final int switching_field;
    public final CarServiceTransactionPinFragment fragment;

    @Override
    public final void run() {
        // 0 starts the biometric entry callback; every other number runs the deferred action, so
        // an unexpected number is not an error.
        switch (switching_field) {
            case 0:
                CarServiceTransactionPinFragment.startBiometricEntryCallback(fragment);
                return;
            default:
                CarServiceTransactionPinFragment.runDeferredAction(fragment);
                return;
        }
    }

    public CarServiceTransactionPinFragmentRunnable(CarServiceTransactionPinFragment carServiceTransactionPinFragment, int i) {
        this.switching_field = i;
        this.fragment = carServiceTransactionPinFragment;
    }
}
