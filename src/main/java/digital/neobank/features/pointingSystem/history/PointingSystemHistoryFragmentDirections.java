/*
 * Builds the points history's single action, to the how-to-use-points screen, with only an action
 * id and no arguments.
 */
package digital.neobank.features.pointingSystem.history;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import digital.neobank.R;

/** The points history's actions (written from PointingSystemHistoryFragment's calls). */
public class PointingSystemHistoryFragmentDirections {
    /**
     * Private, because the class only holds the static factory.
     */
    private PointingSystemHistoryFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPointingSystemHistoryFragmentToHowToUsePointsFragment() {
        return new ActionOnlyNavDirections(R.id.actionPointingSystemHistoryFragmentToHowToUsePointsFragment);
    }
}
