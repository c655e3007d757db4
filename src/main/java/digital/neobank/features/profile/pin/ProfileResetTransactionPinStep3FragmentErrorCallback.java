/*
 * Adapts a ProfileResetTransactionPinStep3Fragment and a callbackId into a one-argument
 * CallbackTypes.ValueCallback that forwards an error value to one of two static handlers on the
 * fragment.
 */
package digital.neobank.features.profile.pin;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ProfileResetTransactionPinStep3FragmentErrorCallback implements CallbackTypes.ValueCallback {
    public final int callbackId;
    public final ProfileResetTransactionPinStep3Fragment fragment;

    public ProfileResetTransactionPinStep3FragmentErrorCallback(ProfileResetTransactionPinStep3Fragment profileResetTransactionPinStep3Fragment, int i) {
        this.callbackId = i;
        this.fragment = profileResetTransactionPinStep3Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 casts the value to GeneralServerError for onServerErrorEvent, and any other id casts
        // it to Failure for onFailureEvent, so a value of the wrong type throws ClassCastException
        // before the handler runs.
        switch (this.callbackId) {
            case 0:
                return ProfileResetTransactionPinStep3Fragment.onServerErrorEvent(this.fragment, (GeneralServerError) obj);
            default:
                return ProfileResetTransactionPinStep3Fragment.onFailureEvent(this.fragment, (Failure) obj);
        }
    }
}
