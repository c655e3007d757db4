/*
 * Turns SignUpTrustedDeviceVerifyPhoneNumberFragment into a no-argument callback. The caseId fixed
 * at construction picks one of seven static fragment methods: confirm, resend, change number,
 * back, timer end, dialog dismissal or retry.
 */
package digital.neobank.features.register;

import CallbackTypes.NoArgCallback;

public final class SignUpTrustedDeviceActionHandler implements NoArgCallback {
    public final int caseId;
    public final SignUpTrustedDeviceVerifyPhoneNumberFragment fragment;

    public SignUpTrustedDeviceActionHandler(SignUpTrustedDeviceVerifyPhoneNumberFragment signUpTrustedDeviceVerifyPhoneNumberFragment, int i) {
        this.caseId = i;
        this.fragment = signUpTrustedDeviceVerifyPhoneNumberFragment;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        // Ids 0 to 5 map one to one. Any other id, 6 or above or negative, calls onRetryClicked.
        // Adding a case means taking a number from the default range.
        switch (this.caseId) {
            case 0:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onConfirmClicked(this.fragment);
            case 1:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onResendClicked(this.fragment);
            case 2:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onChangePhoneNumberClicked(this.fragment);
            case 3:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onBackClicked(this.fragment);
            case 4:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onTimerFinished(this.fragment);
            case 5:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onDialogDismissed(this.fragment);
            // Returns whatever onRetryClicked returns, as in every branch.
            default:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onRetryClicked(this.fragment);
        }
    }
}
