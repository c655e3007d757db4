/*
 * Routes each LiveData update by the constructor's selector: 0 sends a Failure to the activity's
 * failure handler, and any other value sends a UserProfileDto to the birth-certificate fragment.
 */
package digital.neobank.platform;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.openAccount.UserProfileDto;
import digital.neobank.features.openAccount.birthCertificate.OpenAccountBirthCertificateTypeFragment;

public final class ActivityObserverDispatcher implements Observer {
    public final int selector;
    public final Object target;

    public ActivityObserverDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The casts are checked only here, so a target or value of the wrong type throws
        // ClassCastException when an update arrives, not when the observer is built.
        switch (this.selector) {
            case 0:
                BaseViewModelActivity.handleFailure((BaseViewModelActivity) this.target, (Failure) value);
                return;
            default:
                OpenAccountBirthCertificateTypeFragment.onUserProfileLoaded((OpenAccountBirthCertificateTypeFragment) this.target, (UserProfileDto) value);
        }
    }
}
