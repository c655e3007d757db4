/*
 * A single factory returns an argument-free ActionOnlyNavDirections from the settlement details to
 * the settlement summary. The private constructor leaves that static method as the only entry
 * point.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** The Vamino settlement details' way on to the settlement summary (vaminoGraph). */
public class VaminoSettlementDetailsFragmentDirections {
    private VaminoSettlementDetailsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionVaminoSettlementDetailsFragmentToVaminoSettlementSummeryFragment() {
        // The id must be an action of the current destination when navigated, or NavController
        // throws.
        return new ActionOnlyNavDirections(R.id.action_vaminoSettlementDetailsFragment_to_vaminoSettlementSummeryFragment);
    }
}
