/*
 * Returns the result of one of two static SignInNewDeviceMethodFragment handlers, chosen by the
 * constructor's id and called with the stored fragment.
 */
package digital.neobank.features.register;

import callbacks.NoArgCallback;

public final class SignInNewDeviceMethodSupplier implements NoArgCallback {
    public final int callbackId;
    public final SignInNewDeviceMethodFragment fragment;

    public SignInNewDeviceMethodSupplier(SignInNewDeviceMethodFragment signInNewDeviceMethodFragment, int i) {
        this.callbackId = i;
        fragment = signInNewDeviceMethodFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return SignInNewDeviceMethodFragment.onSignInCompleted(this.fragment);
            // Every id but 0 calls onResetPhoneRequired.
            default:
                return SignInNewDeviceMethodFragment.onResetPhoneRequired(this.fragment);
        }
    }
}
