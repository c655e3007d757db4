/*
 * Observes LiveData values for the profile screen's email verification. It forwards each Boolean
 * update, together with the captured notification action and fragment, to one of two
 * ProfileFragment static handlers chosen by the index.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.BaseNotificationAction;

public final class ProfileNotificationObserver implements Observer {
    public final int index;
    public final BaseNotificationAction action;
    public final ProfileFragment fragment;

    public ProfileNotificationObserver(BaseNotificationAction baseNotificationAction, ProfileFragment profileFragment, int i) {
        this.index = i;
        this.action = baseNotificationAction;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Index 0 handles the verify-email signal; every other index handles the verification
        // result. Both cast to Boolean, so the observed LiveData must emit Boolean values.
        switch (this.index) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                ProfileFragment.handleVerifyEmail(this.action, profileFragment, (Boolean) obj);
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                ProfileFragment.handleEmailVerifyResult(this.action, profileFragment2, (Boolean) obj);
                return;
        }
    }
}
