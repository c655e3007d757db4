package digital.neobank.features.advocacy;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class AdvocacyInfoDirections {
    private AdvocacyInfoDirections() {
    }

    /**
     * Action without arguments, built from a navigation id constant.
     */
    public static NavDirections infoAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyInfo);
    }
}
