/*
 * Exposes one static factory returning the argument-free actionSingleRoot navigation directions;
 * the private constructor stops outside code from creating instances.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SingleNavDirections {
    private SingleNavDirections() {
    }

    public static NavDirections actionSingleRoot() {
        return new ActionOnlyNavDirections(R.id.actionSingleRoot);
    }
}
