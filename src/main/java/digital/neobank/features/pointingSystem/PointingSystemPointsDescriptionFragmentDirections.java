/*
 * Builds the description screen's single action, to the increase amount screen, as an
 * ActionOnlyNavDirections with no arguments. The private constructor leaves only the static
 * factory.
 */
package digital.neobank.features.pointingSystem;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import digital.neobank.R;

/** The description screen's loan repayment link (written from PointingSystemPointsDescriptionFragment's call). */
public class PointingSystemPointsDescriptionFragmentDirections {
    private PointingSystemPointsDescriptionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPointingSystemPointsDescriptionFragmentToIncreaseAmountFragment() {
        return new ActionOnlyNavDirections(R.id.actionPointingSystemPointsDescriptionFragmentToIncreaseAmountFragment);
    }
}
