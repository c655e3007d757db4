/*
 * LiveData observer for ProfileSmsSettingFragment that hands each emitted login SMS config
 * response to one of three fragment handlers, chosen by the index given at construction.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

public final class ProfileSmsSettingObserver implements Observer {
    public final int index;
    public final ProfileSmsSettingFragment fragment;

    public ProfileSmsSettingObserver(ProfileSmsSettingFragment profileSmsSettingFragment, int i) {
        this.index = i;
        this.fragment = profileSmsSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch casts to UpdateUserLoginSmsConfigResponse, so whatever the index, the
        // observed value must be that type or null. Any index above 1 reaches
        // onLoginSmsConfigUpdated.
        switch (this.index) {
            case 0:
                ProfileSmsSettingFragment.showLoginSmsDialog(this.fragment, (UpdateUserLoginSmsConfigResponse) obj);
                return;
            case 1:
                ProfileSmsSettingFragment.onLoginSmsConfigChanged(this.fragment, (UpdateUserLoginSmsConfigResponse) obj);
                return;
            default:
                ProfileSmsSettingFragment.onLoginSmsConfigUpdated(this.fragment, (UpdateUserLoginSmsConfigResponse) obj);
                return;
        }
    }
}
