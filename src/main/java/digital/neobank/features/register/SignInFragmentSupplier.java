/*
 * Supplies a result from one of five static SignInFragment handlers, chosen by the id given at
 * construction and called with the stored fragment; the handler's return value is handed back
 * unchanged.
 */
package digital.neobank.features.register;

import callbacks.NoArgCallback;

public final class SignInFragmentSupplier implements NoArgCallback {
    public final int callbackId;
    public final SignInFragment fragment;

    public SignInFragmentSupplier(SignInFragment signInFragment, int i) {
        this.callbackId = i;
        fragment = signInFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return SignInFragment.onSignInRequested(this.fragment);
            case 1:
                return SignInFragment.onSignInAgain(this.fragment);
            case 2:
                return SignInFragment.onEnvironmentPickerStatic(this.fragment);
            case 3:
                return SignInFragment.onNavigateToMain(this.fragment);
            // Any id not in 0 to 3 calls onAccountPickerStatic.
            default:
                return SignInFragment.onAccountPickerStatic(this.fragment);
        }
    }
}
