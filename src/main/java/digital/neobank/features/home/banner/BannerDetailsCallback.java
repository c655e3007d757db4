/*
 * Wraps one of six BannerDetailsFragment handlers as a one-argument callback. The type code fixed
 * at construction chooses the handler, and invoke casts its argument to the class that handler
 * takes.
 */
package digital.neobank.features.home.banner;

import R3.z_2;

import Z3.l_2;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.features.splash.CheckVersionDto;

import java.util.List;

// Single-argument callback that forwards to the fragment handler picked by type.
public final class BannerDetailsCallback implements l_2 {
    public final int type;
    public final BannerDetailsFragment fragment;

    public BannerDetailsCallback(BannerDetailsFragment bannerDetailsFragment, int type) {
        this.type = type;
        this.fragment = bannerDetailsFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Each cast is unchecked, so an argument of the wrong class for the type throws
        // ClassCastException, while null passes. Types 0, 4 and any value outside 0 to 4 expect a
        // BankCardDto, 1 expects a List, 2 a z_2 and 3 a CheckVersionDto.
        switch (this.type) {
            case 0:
                return BannerDetailsFragment.navigateWithFinishBridge(this.fragment, (BankCardDto) object);
            case 1:
                return BannerDetailsFragment.showCardListBridge(this.fragment, (List) object);
            case 2:
                return BannerDetailsFragment.openStoryBridge(this.fragment, (z_2) object);
            case 3:
                return BannerDetailsFragment.onVersionCheckedBridge(this.fragment, (CheckVersionDto) object);
            case 4:
                return BannerDetailsFragment.navigateWithBankCardBridge(this.fragment, (BankCardDto) object);
            default:
                return BannerDetailsFragment.navigateCardToCardBridge(this.fragment, (BankCardDto) object);
        }
    }
}
