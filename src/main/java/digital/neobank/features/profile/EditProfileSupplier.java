/*
 * Wraps EditProfileFragment's no-argument actions in a common Function0 form, so a listener can
 * hold one object and run it later. The caseIndex chosen at construction picks the action in
 * invoke. The fragment reference is the only other state and is passed to the static helper
 * unchanged.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;

/**
 * Runs the fragment action selected by caseIndex.
 */
public final class EditProfileSupplier
        implements Function0 {

    /**
     * Mapping used by invoke: 0 address, 1 email, 2 occupation, 3 and 4 the two disability-toggle
     * refreshes, 5 security, 6 profile refresh, 7 main page, 8 disability screen, 9 name screen.
     * Any other value opens the phone screen.
     */
    public final int caseIndex;

    public final EditProfileFragment fragment;
    public EditProfileSupplier(
            EditProfileFragment fragment,

            int type
    ) {
        this.caseIndex = type;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        // Out-of-range values do not fail; they take the phone-screen branch. A new action
        // therefore needs its own case placed before default, or it will open the phone screen
        // instead.
        switch (caseIndex) {

            case 0:
                return EditProfileFragment.invokeNavigateToAddressScreen(
                        this.fragment
                );
            case 1:
                return EditProfileFragment.invokeNavigateToEmailScreen(
                        this.fragment
                );
            case 2:
                return EditProfileFragment.invokeNavigateToOccupationScreen(
                        this.fragment
                );
            case 3:
                return EditProfileFragment.invokeRefreshDisabilityToggle(
                        this.fragment
                );
            case 4:
                return EditProfileFragment.invokeRefreshDisabilityToggleOnChange(
                        this.fragment
                );
            case 5:
                return EditProfileFragment.invokeNavigateToSecurityScreen(
                        this.fragment
                );
            case 6:
                return EditProfileFragment.invokeRefreshUserProfile(
                        this.fragment
                );
            case 7:
                return EditProfileFragment.invokeNavigateToMainPage(
                        this.fragment
                );
            case 8:
                return EditProfileFragment.invokeNavigateToDisabilityScreen(
                        this.fragment
                );
            case 9:
                return EditProfileFragment.invokeNavigateToNameScreen(
                        this.fragment
                );
            default:
                // Index 10 and every value outside 0 to 9 land here.
                return EditProfileFragment.invokeNavigateToPhoneScreen(
                        this.fragment
                );
        }
    }
}
