/*
 * Offers one static factory giving argument-free directions for the advocacy inquiry action. The
 * class cannot be instantiated.
 */
package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvocacyInquiryDirections {
    private AdvocacyInquiryDirections() {
    }

    public static NavDirections inquiryAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyInquiry);
    }
}
