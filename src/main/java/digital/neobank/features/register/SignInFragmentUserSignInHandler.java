/*
 * Binds a fragment, a trust flag and a sign-up response at construction. On invoke it passes them,
 * with the incoming value, to one of two static handlers, so the handler sees earlier captured
 * state next to the new value.
 */
package digital.neobank.features.register;

import callbacks.ValueCallback;

public final class SignInFragmentUserSignInHandler implements ValueCallback {
    public final int callbackId;
    public final SignInFragment fragment;
    /**
     * Captured once and passed unchanged on every invoke; nothing here rejects null.
     */
    public final Boolean isTrusted;
    public final SignUpResposeModel signUpResponse;

    public SignInFragmentUserSignInHandler(SignInFragment signInFragment, Boolean bool, SignUpResposeModel signUpResposeModel, int i) {
        this.callbackId = i;
        fragment = signInFragment;
        isTrusted = bool;
        signUpResponse = signUpResposeModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                UserSignInFields fields = (UserSignInFields) obj;
                return SignInFragment$BiometricAuthCallback.signInWithFields(this.fragment, this.isTrusted, this.signUpResponse, fields);
            // Every id but 0 treats the argument as a Boolean.
            default:
                Boolean trust = (Boolean) obj;
                return SignInFragment$BiometricAuthCallback.handleBiometricUpdate(this.fragment, this.isTrusted, this.signUpResponse, trust);
        }
    }
}
