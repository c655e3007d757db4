/*
 * Routes a single-argument callback to one of six ProfileFragment handlers chosen by the
 * constructor index, so one Function1 class serves updates carrying lists, Unit, profile data and
 * boolean flags.
 */
package digital.neobank.features.profile;

import java.util.List;

public final class ProfileFragmentCallback implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileFragment fragment;

    public ProfileFragmentCallback(ProfileFragment profileFragment, int i) {
        this.index = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type its handler expects, so the index must match
        // the source it is attached to. Index 5 and any unlisted value go to handleFinishAccepted.
        switch (this.index) {
            case 0:
                return ProfileFragment.handleNotificationsChanged(this.fragment, (List) obj);
            case 1:
                return ProfileFragment.handleNavigationResult(this.fragment, (kotlin.Unit) obj);
            case 2:
                return ProfileFragment.handleProfileLoaded(this.fragment, (R3.o_2) obj);
            case 3:
                return ProfileFragment.handleBusyChanged(this.fragment, (Boolean) obj);
            case 4:
                return ProfileFragment.handleBottomBarChanged(this.fragment, (Boolean) obj);
            default:
                return ProfileFragment.handleFinishAccepted(this.fragment, (Boolean) obj);
        }
    }
}
