package digital.neobank.features.loans;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds2;

public class LoanNavGraphDirections {
    private LoanNavGraphDirections() {
    }

    /**
     * Action with no arguments; the destination comes only from the resource id.
     */
    public static NavDirections getLoanNavAction() {
        return new ActionOnlyDirections(ResourceIds2.action_to_loan_nav);
    }
}
