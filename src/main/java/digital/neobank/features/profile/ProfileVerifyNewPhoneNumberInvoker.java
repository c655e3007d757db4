/*
 * Exposes one of six user actions of ProfileVerifyNewPhoneNumberFragment as a no-argument Kotlin
 * Function0. The index chosen at construction decides whether invoke confirms the code, resends
 * it, edits the number, goes back, reacts to the timer ending or handles the success dialog
 * closing.
 */
package digital.neobank.features.profile;

public final class ProfileVerifyNewPhoneNumberInvoker implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ProfileVerifyNewPhoneNumberFragment fragment;

    public ProfileVerifyNewPhoneNumberInvoker(ProfileVerifyNewPhoneNumberFragment profileVerifyNewPhoneNumberFragment, int i) {
        this.index = i;
        this.fragment = profileVerifyNewPhoneNumberFragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 4 are explicit; 5 and any other value call onSuccessDialogDismissed.
        switch (this.index) {
            case 0:
                return ProfileVerifyNewPhoneNumberFragment.onConfirmCodeClicked(this.fragment);
            case 1:
                return ProfileVerifyNewPhoneNumberFragment.onResendCodeClicked(this.fragment);
            case 2:
                return ProfileVerifyNewPhoneNumberFragment.onEditPhoneNumberClicked(this.fragment);
            case 3:
                return ProfileVerifyNewPhoneNumberFragment.onBackClicked(this.fragment);
            case 4:
                return ProfileVerifyNewPhoneNumberFragment.onTimerFinished(this.fragment);
            default:
                return ProfileVerifyNewPhoneNumberFragment.onSuccessDialogDismissed(this.fragment);
        }
    }
}
