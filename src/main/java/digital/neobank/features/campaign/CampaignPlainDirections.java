package digital.neobank.features.campaign;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

public class CampaignPlainDirections {
    private CampaignPlainDirections() {
    }

    /**
     * Carries no arguments; only the action id is sent to the navigator.
     */
    public static NavDirections buildDirections() {
        return new ActionOnlyNavDirections(ResourceIds.campaignPlainAction);
    }
}
