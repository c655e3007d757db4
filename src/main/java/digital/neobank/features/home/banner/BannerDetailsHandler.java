/*
 * Binds a banner ID and the fragment into a one-argument callback, whose invoke forwards to one of
 * two fragment handlers. Type 0 forwards a String argument and type 1 a UserProfileDto. Each
 * handler is given the stored bannerId as well.
 */
package digital.neobank.features.home.banner;

import Z3.l_2;

import digital.neobank.features.profile.UserProfileDto;

// The constructor's argument order selects which fragment handler is called.
public final class BannerDetailsHandler implements l_2 {
    public final int type;
    public final long bannerId;
    public final BannerDetailsFragment fragment;

    public BannerDetailsHandler(long bannerId, BannerDetailsFragment bannerDetailsFragment) {
        this.type = 0;
        this.bannerId = bannerId;
        this.fragment = bannerDetailsFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            case 0:
                return BannerDetailsFragment.onNumberEnteredBridge(this.bannerId, this.fragment, (String) object);
            default:
                // Reached only through the (fragment, bannerId) constructor, because the two
                // constructors are the only places type is set, to 0 or 1.
                return BannerDetailsFragment.onProfilePhoneBridge(this.fragment, this.bannerId, (UserProfileDto) object);
        }
    }

    public BannerDetailsHandler(BannerDetailsFragment bannerDetailsFragment, long bannerId) {
        this.type = 1;
        this.fragment = bannerDetailsFragment;
        this.bannerId = bannerId;
    }
}
