/*
 * Captures the main campaign fragment and one TopUpWinCampaignDetailsResponse so a no-argument
 * Function0 can later hand that response to one of three fragment methods.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function0;

// Hands the stored response to one of the main fragment's handlers, chosen by kind.
public final class CampaignMainSupplier implements Function0 {
    public final int kind;
    public final CampaignMainFragment fragment;
    public final TopUpWinCampaignDetailsResponse response;

    public CampaignMainSupplier(CampaignMainFragment fragment, TopUpWinCampaignDetailsResponse response, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick their own methods. Every other kind, negatives included, falls
        // through to storeCampaignResponse.
        switch (kind) {
            case 0:
                return CampaignMainFragment.storeCampaignInfo(fragment, response);
            case 1:
                return CampaignMainFragment.storeCampaignDetails(fragment, response);
            default:
                return CampaignMainFragment.storeCampaignResponse(fragment, response);
        }
    }
}
