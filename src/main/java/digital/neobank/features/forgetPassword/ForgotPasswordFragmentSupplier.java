/*
 * Runs one of two no-argument ForgotPasswordFragment actions, chosen by a selector fixed at
 * construction, and returns that action's result.
 */
package digital.neobank.features.forgetPassword;

public final class ForgotPasswordFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordFragmentSupplier(ForgotPasswordFragment forgotPasswordFragment, int i) {
        this.classId = i;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ForgotPasswordFragment.onExitRequested(this.fragment);
            // Any selector other than 0 runs the submit action.
            default:
                return ForgotPasswordFragment.onSubmitClicked(this.fragment);
        }
    }
}
