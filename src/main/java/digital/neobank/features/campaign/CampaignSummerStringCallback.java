/*
 * Adapts the summer fragment's two enrollment listeners to Function1. Kind 0 calls
 * onEnrolledChanged and every other kind calls onEnrolledChangedAgain, both with the argument cast
 * to String.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function1;

// Runs one of the fragment's string callbacks, chosen by kind.
public final class CampaignSummerStringCallback implements Function1 {
    public final int kind;
    public final CampaignSummerMainFragment fragment;

    public CampaignSummerStringCallback(CampaignSummerMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object enrolled) {
        switch (kind) {
            case 0:
                return CampaignSummerMainFragment.onEnrolledChanged(fragment, (String) enrolled);
            default:
                return CampaignSummerMainFragment.onEnrolledChangedAgain(fragment, (String) enrolled);
        }
    }
}
