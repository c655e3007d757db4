/*
 * Wraps two no-argument actions of the summer fragment as Function0. Kind 0 runs the main-page
 * action and every other kind runs the increase-amount action.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function0;

// Runs one of the fragment's actions, chosen by kind.
public final class CampaignSummerSupplier implements Function0 {
    public final int kind;
    public final CampaignSummerMainFragment fragment;

    public CampaignSummerSupplier(CampaignSummerMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CampaignSummerMainFragment.openMainPageAction(fragment);
            default:
                return CampaignSummerMainFragment.navigateToIncreaseAmountAction(fragment);
        }
    }
}
