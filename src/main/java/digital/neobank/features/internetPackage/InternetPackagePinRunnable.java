/*
 * Runs one of two static biometric handlers of InternetPackageTransactionPinFragment on the stored
 * fragment, chosen by an index fixed at construction. This lets either step be passed wherever a
 * Runnable is accepted.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackagePinRunnable implements Runnable {
    public final int index;
    public final InternetPackageTransactionPinFragment fragment;

    public InternetPackagePinRunnable(InternetPackageTransactionPinFragment internetPackageTransactionPinFragment, int i) {
        this.index = i;
        this.fragment = internetPackageTransactionPinFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only index 0 selects onBiometricRetry; every other value runs onBiometricLaunchCallback.
        switch (this.index) {
            case 0:
                InternetPackageTransactionPinFragment.onBiometricRetry(this.fragment);
                return;
            default:
                InternetPackageTransactionPinFragment.onBiometricLaunchCallback(this.fragment);
                return;
        }
    }
}
