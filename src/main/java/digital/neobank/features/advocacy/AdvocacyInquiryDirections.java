package digital.neobank.features.advocacy;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class AdvocacyInquiryDirections {
    private AdvocacyInquiryDirections() {
    }

    /**
     * Action without arguments; callers need not supply a bundle.
     */
    public static NavDirections inquiryAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyInquiry);
    }
}
