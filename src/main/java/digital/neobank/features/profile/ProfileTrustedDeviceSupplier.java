/*
 * Zero-argument callback for the add-trusted-device fragment that either requests the biometric
 * prompt or opens the transaction PIN settings, returning the dispatch method's result.
 */
package digital.neobank.features.profile;

public final class ProfileTrustedDeviceSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ProfileAddTrustedDeviceTransactionPinFragment fragment;

    public ProfileTrustedDeviceSupplier(ProfileAddTrustedDeviceTransactionPinFragment profileAddTrustedDeviceTransactionPinFragment, int i) {
        this.index = i;
        this.fragment = profileAddTrustedDeviceTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchRequestBiometricPrompt(this.fragment);
            // Every index except 0 opens the transaction PIN settings.
            default:
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchOpenTransactionPinSettings(this.fragment);
        }
    }
}
