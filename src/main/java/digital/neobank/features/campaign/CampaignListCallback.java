/*
 * Wraps each single-argument callback of the all-campaigns list fragment as one Function1 type.
 * The expected argument type depends on kind: Content for 0, a paging value for 1, GeneralBaseInfo
 * for 4, and CampaignBaseDetails for 2, 3 and every other kind.
 */
package digital.neobank.features.campaign;

import kotlin.jvm.functions.Function1;

import androidx.paging.Y_2;

// Runs one of the list fragment's callbacks, chosen by kind.
public final class CampaignListCallback implements Function1 {
    public final int kind;
    public final CampaignAllCampaignListFragment fragment;

    public CampaignListCallback(CampaignAllCampaignListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument that does not match the kind's cast fails with ClassCastException when
        // invoke runs, not when the object is constructed.
        switch (kind) {
            case 0:
                return CampaignAllCampaignListFragment.onContentSelectedCallback(fragment, (Content) arg);
            case 1:
                return CampaignAllCampaignListFragment.onPagingDataLoaded(fragment, (Y_2) arg);
            case 2:
                return CampaignAllCampaignListFragment.onCampaignDetailsClick(fragment, (CampaignBaseDetails) arg);
            case 3:
                return CampaignAllCampaignListFragment.onSummerExpiredClick(fragment, (CampaignBaseDetails) arg);
            case 4:
                return CampaignAllCampaignListFragment.onBaseInfoLoaded(fragment, (GeneralBaseInfo) arg);
            default:
                return CampaignAllCampaignListFragment.onExpiredClick(fragment, (CampaignBaseDetails) arg);
        }
    }
}
