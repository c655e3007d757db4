/*
 * Exposes the main campaign fragment's four single-argument handlers as one Function1 type, with
 * the handler picked by the kind given at construction.
 */
package digital.neobank.features.campaign;

import R3.j_2;

import kotlin.jvm.functions.Function1;

// Runs one of the main fragment's callbacks, chosen by kind.
public final class CampaignMainCallback implements Function1 {
    public final int kind;
    public final CampaignMainFragment fragment;

    public CampaignMainCallback(CampaignMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // Kind 0 unboxes the Boolean, so a null argument throws NullPointerException here.
                // Kind 1 passes the boxed Boolean through unchanged, null included.
                return CampaignMainFragment.setLoadingVisible(fragment, ((Boolean) arg).booleanValue());
            case 1:
                return CampaignMainFragment.onRefreshRequested(fragment, (Boolean) arg);
            case 2:
                return CampaignMainFragment.bindCampaignDetails(fragment, (GeneralBaseInfo) arg);
            default:
                return CampaignMainFragment.openCampaignDetailsScreen(fragment, (j_2) arg);
        }
    }
}
