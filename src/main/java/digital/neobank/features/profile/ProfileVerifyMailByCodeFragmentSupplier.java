/*
 * Function with no arguments over one ProfileVerifyMailByCodeFragment. Variant 0 returns the
 * fragment's view model, and any other value returns its parameters. Each invoke calls the static
 * provider again.
 */
package digital.neobank.features.profile;

/* Lazily supplies one of the fragment's values, chosen by variant. */
public final class ProfileVerifyMailByCodeFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final ProfileVerifyMailByCodeFragment fragment;

    public ProfileVerifyMailByCodeFragmentSupplier(ProfileVerifyMailByCodeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProfileVerifyMailByCodeFragment.provideViewModel(fragment);
            default:
                return ProfileVerifyMailByCodeFragment.provideParameters(fragment);
        }
    }
}
