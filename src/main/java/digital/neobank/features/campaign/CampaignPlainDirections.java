/*
 * Supplies one navigation action without arguments. Each call returns a new
 * ActionOnlyNavDirections for campaignPlainAction, with an empty argument Bundle.
 */
package digital.neobank.features.campaign;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class CampaignPlainDirections {
    private CampaignPlainDirections() {
    }

    public static NavDirections buildDirections() {
        return new ActionOnlyNavDirections(R.id.campaignPlainAction);
    }
}
