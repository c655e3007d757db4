/*
 * Captures one BannerItem with its HomeFragment so a banner handler can run later as a Function0,
 * routing to HomeFragment.BannerListener.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BannerItem;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeBannerAction implements Function0 {
    /**
     * 0 dispatches to onBannerClick and any other value to onBannerActionClick; both receive the
     * item first and the fragment second.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ BannerItem bannerItem;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeBannerAction(BannerItem bannerItem, HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.bannerItem = bannerItem;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return HomeFragment.BannerListener.onBannerClick(this.bannerItem, this.fragment);
            default:
                return HomeFragment.BannerListener.onBannerActionClick(this.bannerItem, this.fragment);
        }
    }
}
