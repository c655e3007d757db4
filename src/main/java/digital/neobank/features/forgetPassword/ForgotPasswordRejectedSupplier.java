/*
 * Runs one of two no-argument actions on a ForgotPasswordRejectedFragment, retry or cancel, chosen
 * by a selector fixed at construction.
 */
package digital.neobank.features.forgetPassword;

public final class ForgotPasswordRejectedSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final ForgotPasswordRejectedFragment fragment;

    public ForgotPasswordRejectedSupplier(ForgotPasswordRejectedFragment forgotPasswordRejectedFragment, int i) {
        this.classId = i;
        this.fragment = forgotPasswordRejectedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ForgotPasswordRejectedFragment.onRetry(this.fragment);
            // Any selector other than 0 runs the cancel action.
            default:
                return ForgotPasswordRejectedFragment.onCancelClicked(this.fragment);
        }
    }
}
