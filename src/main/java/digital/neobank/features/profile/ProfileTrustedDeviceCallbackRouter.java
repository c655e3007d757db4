/*
 * Routes one-argument results from the add-trusted-device PIN screen to static
 * ProfileAddTrustedDeviceTransactionPinFragment dispatch methods. The index picks among three
 * Boolean state changes, the device-added result, a submit error and a general failure.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ProfileTrustedDeviceCallbackRouter implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileAddTrustedDeviceTransactionPinFragment fragment;

    public ProfileTrustedDeviceCallbackRouter(ProfileAddTrustedDeviceTransactionPinFragment profileAddTrustedDeviceTransactionPinFragment, int i) {
        this.index = i;
        this.fragment = profileAddTrustedDeviceTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Cases 0 to 2 all take a Boolean, so only the index tells a PIN state change from
                // a biometric toggle or a biometric auth result.
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchPinStateChanged(this.fragment, (Boolean) obj);
            case 1:
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchBiometricToggled(this.fragment, (Boolean) obj);
            case 2:
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchBiometricAuthResult(this.fragment, (Boolean) obj);
            case 3:
                // A successful add delivers an kotlin.Unit payload, not a Boolean.
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchTrustedDeviceAdded(this.fragment, (kotlin.Unit) obj);
            case 4:
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchSubmitError(this.fragment, (GeneralServerError) obj);
            default:
                // Index 5 and any unmatched index treat obj as a Failure.
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchFailure(this.fragment, (Failure) obj);
        }
    }
}
