package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

/**
 * Two argument-free actions out of the pre-pay screen.
 */
public class PrePayNavDirections {
    private PrePayNavDirections() {
    }

    public static NavDirections actionPrePayFirst() {
        return new ActionOnlyDirections(R.id.actionPrePayFirst);
    }

    public static NavDirections actionPrePaySecond() {
        return new ActionOnlyDirections(R.id.actionPrePaySecond);
    }
}
