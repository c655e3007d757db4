/*
 * Runs one of five static SignInFragment actions on the stored fragment; the id passed at
 * construction fixes which action every run performs.
 */
package digital.neobank.features.register;

public final class SignInFragmentRunnable implements Runnable {
    public final int callbackId;
    public final SignInFragment fragment;

    public SignInFragmentRunnable(SignInFragment signInFragment, int i) {
        this.callbackId = i;
        fragment = signInFragment;
    }

    @Override
    public final void run() {
        switch (this.callbackId) {
            case 0:
                SignInFragment.onSignInRetryAgain(this.fragment);
                return;
            case 1:
                SignInFragment.onRetryAfterDelay(this.fragment);
                return;
            case 2:
                SignInFragment.onBiometricRequested(this.fragment);
                return;
            case 3:
                SignInFragment.onSignInRetry(this.fragment);
                return;
            // Ids outside 0 to 3, negative ones included, all run onSignInRetryLater.
            default:
                SignInFragment.onSignInRetryLater(this.fragment);
                return;
        }
    }
}
