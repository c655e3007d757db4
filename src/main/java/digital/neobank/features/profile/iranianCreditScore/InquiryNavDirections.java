package digital.neobank.features.profile.iranianCreditScore;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;
import resources.ResourceIds;

/**
 * Action-only directions; neither action passes arguments to its destination.
 */
public class InquiryNavDirections {
    private InquiryNavDirections() {
    }

    public static NavDirections actionInquiryFirst() {
        return new ActionOnlyDirections(ResourceIds.actionInquiryFirst);
    }

    public static NavDirections actionInquirySecond() {
        return new ActionOnlyDirections(ResourceIds.actionInquirySecond);
    }
}
