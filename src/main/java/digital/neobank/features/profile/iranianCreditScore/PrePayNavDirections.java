/*
 * Supplies the two argument-free navigation actions for the pre-pay flow, each a fresh
 * ActionOnlyNavDirections around a generated id; the private constructor keeps the class
 * static-only.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PrePayNavDirections {
    private PrePayNavDirections() {
    }

    public static NavDirections actionPrePayFirst() {
        return new ActionOnlyNavDirections(R.id.actionPrePayFirst);
    }

    public static NavDirections actionPrePaySecond() {
        return new ActionOnlyNavDirections(R.id.actionPrePaySecond);
    }
}
