package digital.neobank.features.campaign;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

public class CampaignNavigationDirections {
    private CampaignNavigationDirections() {
    }

    /**
     * Carries no arguments; only the action id is sent to the navigator.
     */
    public static NavDirections buildDirections() {
        return new ActionOnlyNavDirections(ResourceIds.campaignNavigationAction);
    }
}
