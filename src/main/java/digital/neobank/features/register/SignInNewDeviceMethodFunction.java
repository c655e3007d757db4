/*
 * Passes a one-argument callback to one of two static SignInNewDeviceMethodFragment handlers,
 * chosen by the id given at construction, with the stored fragment and the argument cast to that
 * handler's type.
 */
package digital.neobank.features.register;

import callbacks.ValueCallback;

public final class SignInNewDeviceMethodFunction implements ValueCallback {
    public final int callbackId;
    public final SignInNewDeviceMethodFragment fragment;

    public SignInNewDeviceMethodFunction(SignInNewDeviceMethodFragment signInNewDeviceMethodFragment, int i) {
        this.callbackId = i;
        fragment = signInNewDeviceMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return SignInNewDeviceMethodFragment.handleLastTrustedDevice(this.fragment, (GetLastTrustedDeviceResponse) obj);
            // Every id but 0 expects a RequestTrustedDeviceResult.
            default:
                return SignInNewDeviceMethodFragment.navigateToSecurePhone(this.fragment, (RequestTrustedDeviceResult) obj);
        }
    }
}
