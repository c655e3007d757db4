/*
 * Builds the pointing system information screen's three argument-free actions: to the points
 * history, to how to get points and to how to use them. Each returns an ActionOnlyNavDirections
 * holding just the action id, so the target screen gets an empty argument bundle.
 */
package digital.neobank.features.pointingSystem;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import digital.neobank.R;

/** The information screen's actions (written from PointingSystemInformationFragment's calls). */
public class PointingSystemInformationFragmentDirections {
    /**
     * Private, so the class serves only as a holder of static factories.
     */
    private PointingSystemInformationFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPointingSystemInformationFragmentToPointingSystemHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.actionPointingSystemInformationFragmentToPointingSystemHistoryFragment);
    }

    @NonNull
    public static NavDirections actionPointingSystemInformationFragmentToPointingSystemHowToGetPointsFragment() {
        return new ActionOnlyNavDirections(R.id.actionPointingSystemInformationFragmentToPointingSystemHowToGetPointsFragment);
    }

    @NonNull
    public static NavDirections actionPointingSystemInformationFragmentToPointingSystemHowToUsePointsFragment() {
        return new ActionOnlyNavDirections(R.id.actionPointingSystemInformationFragmentToPointingSystemHowToUsePointsFragment);
    }
}
