/*
 * Function with no arguments over one ProfileUpdateAppFragment. The variant picks the static
 * provider: 0 for the store owner, 1 for the view model, and any other value for the parameters.
 * Nothing is cached here; each invoke calls the provider again.
 */
package digital.neobank.features.profile;

/* Lazily supplies one of the fragment's values, chosen by variant. */
public final class ProfileUpdateAppFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ProfileUpdateAppFragment fragment;

    public ProfileUpdateAppFragmentSupplier(ProfileUpdateAppFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProfileUpdateAppFragment.provideStoreOwner(fragment);
            case 1:
                return ProfileUpdateAppFragment.provideViewModel(fragment);
            default:
                return ProfileUpdateAppFragment.provideParameters(fragment);
        }
    }
}
