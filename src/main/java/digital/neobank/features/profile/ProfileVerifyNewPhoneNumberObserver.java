/*
 * Observes three LiveData streams for ProfileVerifyNewPhoneNumberFragment. Depending on the index,
 * each change is cast to a String phone number, a Failure or a Boolean completion flag and passed
 * to the matching static fragment handler.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;

public final class ProfileVerifyNewPhoneNumberObserver implements Observer {
    public final int index;
    public final ProfileVerifyNewPhoneNumberFragment fragment;

    public ProfileVerifyNewPhoneNumberObserver(ProfileVerifyNewPhoneNumberFragment profileVerifyNewPhoneNumberFragment, int i) {
        this.index = i;
        this.fragment = profileVerifyNewPhoneNumberFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Index 2 and every unlisted value cast to Boolean, so the index must match the stream
        // being observed or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                ProfileVerifyNewPhoneNumberFragment.onPhoneNumberReceived(this.fragment, (String) obj);
                return;
            case 1:
                ProfileVerifyNewPhoneNumberFragment.onVerificationFailed(this.fragment, (Failure) obj);
                return;
            default:
                ProfileVerifyNewPhoneNumberFragment.onVerificationCompleted(this.fragment, (Boolean) obj);
                return;
        }
    }
}
