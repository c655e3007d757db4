/*
 * Adapts NewEPNVerifyPhoneFragment's six no-argument handlers to a callback, one instance per
 * handler, chosen by id: 0 confirm, 1 resend code, 2 back, 3 timer finished, 4 edit phone.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class NewEPNVerifyPhoneCallable implements CallbackTypes.NoArgCallback {
    public final int id;
    public final NewEPNVerifyPhoneFragment fragment;

    public NewEPNVerifyPhoneCallable(NewEPNVerifyPhoneFragment newEPNVerifyPhoneFragment, int id) {
        this.id = id;
        this.fragment = newEPNVerifyPhoneFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NewEPNVerifyPhoneFragment.onConfirmClick(this.fragment);
            case 1:
                return NewEPNVerifyPhoneFragment.onResendCodeClick(this.fragment);
            case 2:
                return NewEPNVerifyPhoneFragment.onBackClick(this.fragment);
            case 3:
                return NewEPNVerifyPhoneFragment.onTimerFinished(this.fragment);
            case 4:
                return NewEPNVerifyPhoneFragment.onEditPhoneClick(this.fragment);
            // Id 5 and any id outside 0 to 4 run the dismiss handler.
            default:
                return NewEPNVerifyPhoneFragment.onDismissClick(this.fragment);
        }
    }
}
