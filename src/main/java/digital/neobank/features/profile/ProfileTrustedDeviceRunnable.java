/*
 * Runnable bound to the add-trusted-device fragment that, depending on index, either resumes the
 * biometric prompt or shows it immediately.
 */
package digital.neobank.features.profile;

public final class ProfileTrustedDeviceRunnable implements Runnable {
    public final int index;
    public final ProfileAddTrustedDeviceTransactionPinFragment fragment;

    public ProfileTrustedDeviceRunnable(ProfileAddTrustedDeviceTransactionPinFragment profileAddTrustedDeviceTransactionPinFragment, int i) {
        this.index = i;
        this.fragment = profileAddTrustedDeviceTransactionPinFragment;
    }

    @Override
    public final void run() {
        // Index 0 resumes the prompt; every other value shows it at once.
        if (this.index != 0) {
            ProfileAddTrustedDeviceTransactionPinFragment.dispatchShowBiometricPromptNow(this.fragment);
        } else {
            ProfileAddTrustedDeviceTransactionPinFragment.dispatchResumeBiometricPrompt(this.fragment);
        }
    }
}
