/*
 * Routes a one-argument callback to one of three handlers for ProfileSecuritySettingFragment,
 * chosen by index: a contact-sync switch value, the contact sync response, or a transaction PIN
 * check result.
 */
package digital.neobank.features.profile;

import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

public final class ProfileSecurityCallbackRouter implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileSecuritySettingFragment fragment;

    public ProfileSecurityCallbackRouter(ProfileSecuritySettingFragment profileSecuritySettingFragment, int i) {
        this.index = i;
        this.fragment = profileSecuritySettingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Unboxing with booleanValue throws NullPointerException on a null obj, so this
                // branch needs a non-null Boolean.
                return ProfileSecuritySettingFragment.syncContactsIfEnabled(this.fragment, ((Boolean) obj).booleanValue());
            case 1:
                return ProfileSecuritySettingFragment.handleSyncResponse(this.fragment, (SyncCustomerContactsResponse) obj);
            // Every index other than 0 and 1 lands here.
            default:
                return SettingsItemListener.onPinCheckResult(this.fragment, (TransactionPinCheckResultDto) obj);
        }
    }
}
