package digital.neobank.features.loans.vamino;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** The Vamino product selection's action (as Safe Args writes it): the chosen amount's loan terms. */
public class VaminoSelectProductDirections {
    private VaminoSelectProductDirections() {
    }

    public static NavDirections actionVaminoSelectProductFragmentToVaminoProductDetailsFragment() {
        return new ActionOnlyNavDirections(R.id.action_vaminoSelectProductFragment_to_vaminoProductDetailsFragment);
    }
}
