/*
 * Adapts one ForgotPasswordVerifyPhoneFragment to the no-argument callback interface, with
 * $swapping choosing the primary, secondary or cancel handler for codes 0 to 2.
 */
package digital.neobank.features.forgetPassword;

public final class VerifyPhoneSupplier implements CallbackTypes.NoArgCallback {
    public final int $swapping;
    public final ForgotPasswordVerifyPhoneFragment $viewModel;

    public VerifyPhoneSupplier(ForgotPasswordVerifyPhoneFragment forgotPasswordVerifyPhoneFragment, int i) {
        this.$swapping = i;
        this.$viewModel = forgotPasswordVerifyPhoneFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$swapping) {
            case 0:
                return ForgotPasswordVerifyPhoneFragment.onPrimaryAction(this.$viewModel);
            case 1:
                return ForgotPasswordVerifyPhoneFragment.onSecondaryAction(this.$viewModel);
            case 2:
                return ForgotPasswordVerifyPhoneFragment.onCancelAction(this.$viewModel);
            // Every other code, including negative ones, reaches the default handler.
            default:
                return ForgotPasswordVerifyPhoneFragment.onDefaultAction(this.$viewModel);
        }
    }
}
