/*
 * Delays one of three BannerDetailsFragment handlers on a banner item until invoke() is called,
 * and chooses the handler by the type code given at construction.
 */
package digital.neobank.features.home.banner;

import Z3.a_2;

import digital.neobank.core.util.BannerItem;

// No-argument callback that forwards the banner item to the fragment handler picked by type.
public final class BannerDetailsAction implements a_2 {
    public final int type;
    public final BannerItem item;
    public final BannerDetailsFragment fragment;

    public BannerDetailsAction(BannerItem bannerItem, BannerDetailsFragment bannerDetailsFragment, int type) {
        this.type = type;
        this.item = bannerItem;
        this.fragment = bannerDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 runs the button action and type 1 the PIN check. Any other value, not only 2,
        // falls through to the signature check.
        switch (this.type) {
            case 0:
                return BannerDetailsFragment.onButtonActionStatic(this.item, this.fragment);
            case 1:
                return BannerDetailsFragment.onCheckPinItemBridge(this.item, this.fragment);
            default:
                return BannerDetailsFragment.onCheckSignatureBridge(this.item, this.fragment);
        }
    }
}
