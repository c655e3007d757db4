package digital.neobank.features.profile.iranianCreditScore;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;
import resources.ResourceIds;

/**
 * Two argument-free actions out of the pre-pay screen.
 */
public class PrePayNavDirections {
    private PrePayNavDirections() {
    }

    public static NavDirections actionPrePayFirst() {
        return new ActionOnlyDirections(ResourceIds.actionPrePayFirst);
    }

    public static NavDirections actionPrePaySecond() {
        return new ActionOnlyDirections(ResourceIds.actionPrePaySecond);
    }
}
