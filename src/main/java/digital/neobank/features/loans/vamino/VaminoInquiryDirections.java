package digital.neobank.features.loans.vamino;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class VaminoInquiryDirections {
    private VaminoInquiryDirections() {
    }

    @NonNull
    public static NavDirections createActionUl() {
        return new ActionOnlyNavDirections(NavigationIds.actionUl);
    }

    @NonNull
    public static NavDirections createActionVl() {
        return new ActionOnlyNavDirections(NavigationIds.actionVl);
    }
}
