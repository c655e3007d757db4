/*
 * Wraps one of five no-argument actions of a ProfileCreditAndCollateralsFragment as a Kotlin
 * Function0. The index fixed at construction picks which static PinFlowListener helper runs
 * against the stored fragment each time invoke is called.
 */
package digital.neobank.features.profile;

public final class ProfileCreditAndCollateralsInvoker implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ProfileCreditAndCollateralsFragment fragment;

    public ProfileCreditAndCollateralsInvoker(ProfileCreditAndCollateralsFragment profileCreditAndCollateralsFragment, int i) {
        this.index = i;
        this.fragment = profileCreditAndCollateralsFragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 3 pick explicit helpers. Index 4 and every other value, negatives included,
        // fall to hideLoadingState, so an out-of-range index is not rejected.
        switch (this.index) {
            case 0:
                return ProfileCreditAndCollateralsFragment.PinFlowListener.showDefaultMessageAction(this.fragment);
            case 1:
                return ProfileCreditAndCollateralsFragment.PinFlowListener.navigateToDetails(this.fragment);
            case 2:
                return ProfileCreditAndCollateralsFragment.PinFlowListener.hideEmptyState(this.fragment);
            case 3:
                return ProfileCreditAndCollateralsFragment.PinFlowListener.resetErrorState(this.fragment);
            default:
                return ProfileCreditAndCollateralsFragment.PinFlowListener.hideLoadingState(this.fragment);
        }
    }
}
