/*
 * Runs one of four no-argument actions on a ForgotPasswordReSetPasswordFragment, chosen by a
 * selector fixed at construction: submit the password, go back, finish with a result, or go to the
 * main page.
 */
package digital.neobank.features.forgetPassword;

public final class ForgotPasswordResetSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final ForgotPasswordReSetPasswordFragment fragment;

    public ForgotPasswordResetSupplier(ForgotPasswordReSetPasswordFragment forgotPasswordReSetPasswordFragment, int i) {
        this.classId = i;
        this.fragment = forgotPasswordReSetPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ForgotPasswordReSetPasswordFragment.onSubmitPassword(this.fragment);
            case 1:
                return ForgotPasswordReSetPasswordFragment.navigateBack(this.fragment);
            case 2:
                return ForgotPasswordReSetPasswordFragment.finishWithResult(this.fragment);
            // Selector 3 and any unlisted value, negatives included, navigate to the main page.
            default:
                return ForgotPasswordReSetPasswordFragment.navigateToMainPage(this.fragment);
        }
    }
}
