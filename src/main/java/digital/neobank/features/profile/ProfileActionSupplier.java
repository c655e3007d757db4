/*
 * Zero-argument callback that returns one of two values from static
 * ProfileSettingsOwner.LoanTypesProvider methods, passing both the stored provider and the stored
 * owner to the chosen one.
 */
package digital.neobank.features.profile;

public final class ProfileActionSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ProfileSettingsOwner.LoanTypesProvider provider;
    public final ProfileSettingsOwner owner;

    public ProfileActionSupplier(ProfileSettingsOwner.LoanTypesProvider loanTypesProvider, ProfileSettingsOwner profileSettingsOwner, int i) {
        this.index = i;
        this.provider = loanTypesProvider;
        this.owner = profileSettingsOwner;
    }

    @Override
    public final Object invoke() {
        // Only index 0 selects firstProviderValue; every other index, negatives included, gets
        // secondProviderValue.
        if (this.index != 0) {
            return ProfileSettingsOwner.LoanTypesProvider.secondProviderValue(this.provider, this.owner);
        }
        return ProfileSettingsOwner.LoanTypesProvider.firstProviderValue(this.provider, this.owner);
    }
}
