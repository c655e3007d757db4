/*
 * Routes a one-argument callback to one of six static SignInFragment handlers, picked by the id
 * given at construction, passing the stored fragment and the argument cast to that handler's type.
 */
package digital.neobank.features.register;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import java.security.PublicKey;

public final class SignInFragmentFunction implements ValueCallback {
    public final int callbackId;
    public final SignInFragment fragment;

    public SignInFragmentFunction(SignInFragment signInFragment, int i) {
        this.callbackId = i;
        fragment = signInFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return SignInFragment.onLocaleChanged(this.fragment, (Boolean) obj);
            case 1:
                return SignInFragment.onFinishRequested(this.fragment, (Boolean) obj);
            case 2:
                return SignInFragment.onSignInFailure(this.fragment, (GeneralServerError) obj);
            case 3:
                return SignInFragment.onFailure(this.fragment, (Failure) obj);
            case 4:
                return SignInFragment.onPublicKeyReady(this.fragment, (PublicKey) obj);
            // Any id other than 0 to 4 ends here; an argument that is not a
            // RequestTrustedDeviceResult then throws ClassCastException.
            default:
                return SignInFragment.onTrustedDeviceResult(this.fragment, (RequestTrustedDeviceResult) obj);
        }
    }
}
