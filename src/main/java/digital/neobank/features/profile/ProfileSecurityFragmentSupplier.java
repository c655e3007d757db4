/*
 * Zero-argument callback bound to a ProfileSecuritySettingFragment. Depending on index, it either
 * requests a contact sync or reports that biometric setup is done through SettingsItemListener.
 */
package digital.neobank.features.profile;

public final class ProfileSecurityFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ProfileSecuritySettingFragment fragment;

    public ProfileSecurityFragmentSupplier(ProfileSecuritySettingFragment profileSecuritySettingFragment, int i) {
        this.index = i;
        this.fragment = profileSecuritySettingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProfileSecuritySettingFragment.requestContactSync(this.fragment);
            // Any index other than 0 takes this branch.
            default:
                return SettingsItemListener.handleBiometricSetupDone(this.fragment);
        }
    }
}
