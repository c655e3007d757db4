/*
 * Wraps a ProfileResetTransactionPinStep3Fragment and a callbackId into a no-argument
 * CallbackTypes.ActionCallback, so one class can stand for several of the fragment's handlers.
 * invoke picks the static handler by callbackId, passes it the stored fragment and returns its
 * result.
 */
package digital.neobank.features.profile.pin;

public final class ProfileResetTransactionPinStep3FragmentActionCallback implements CallbackTypes.ActionCallback {
    public final int callbackId;
    public final ProfileResetTransactionPinStep3Fragment fragment;

    public ProfileResetTransactionPinStep3FragmentActionCallback(ProfileResetTransactionPinStep3Fragment profileResetTransactionPinStep3Fragment, int i) {
        this.callbackId = i;
        this.fragment = profileResetTransactionPinStep3Fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.callbackId;
        ProfileResetTransactionPinStep3Fragment profileResetTransactionPinStep3Fragment = this.fragment;
        // 0 maps to onEmptyStatusEvent and 1 to onResetRequested; every other value, negative or
        // large, goes to onStep1Requested.
        switch (i) {
            case 0:
                return ProfileResetTransactionPinStep3Fragment.onEmptyStatusEvent(profileResetTransactionPinStep3Fragment);
            case 1:
                return ProfileResetTransactionPinStep3Fragment.onResetRequested(profileResetTransactionPinStep3Fragment);
            default:
                return ProfileResetTransactionPinStep3Fragment.onStep1Requested(profileResetTransactionPinStep3Fragment);
        }
    }
}
