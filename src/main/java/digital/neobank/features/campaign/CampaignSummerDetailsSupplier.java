/*
 * Captures a summer campaign fragment and its Details for a no-argument Function0 that either
 * opens the guide URL or observes enrollment. Fragment first gives kind 0 and openGuideUrl;
 * details first gives kind 1 and observeEnrollment. Swapping the constructor arguments therefore
 * changes the action instead of failing to compile.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function0;

// The constructor used decides which action runs: (fragment, details) or (details, fragment).
public final class CampaignSummerDetailsSupplier implements Function0 {
    public final int kind;
    public final CampaignSummerMainFragment fragment;
    public final Details details;

    public CampaignSummerDetailsSupplier(CampaignSummerMainFragment fragment, Details details) {
        this.kind = 0;
        this.fragment = fragment;
        this.details = details;
    }

    public CampaignSummerDetailsSupplier(Details details, CampaignSummerMainFragment fragment) {
        this.kind = 1;
        this.details = details;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CampaignSummerMainFragment.openGuideUrl(fragment, details);
            default:
                return CampaignSummerMainFragment.observeEnrollment(fragment, details);
        }
    }
}
